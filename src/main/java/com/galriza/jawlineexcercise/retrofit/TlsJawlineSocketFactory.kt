/*
 * Wraps the platform TLS socket factory: every createSocket overload asks the delegate for a
 * socket and passes it through enableTls before returning it. trustManager is declared first
 * because the delegate's context is initialised with it, so the order of the two properties
 * matters. Cipher suites come straight from the delegate.
 */
package com.galriza.jawlineexcercise.retrofit

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Sockets from a TLS context that trusts the system's certificate authorities, with TLS 1.2 and
 * 1.3 enabled on each socket where the platform supports them. OkHttp gets [trustManager] with it.
 */
class TlsJawlineSocketFactory : SSLSocketFactory() {

    /**
     * Initialising with a null KeyStore loads the platform's default CA set; first() throws during
     * construction if no X509 manager comes back.
     */
    val trustManager: X509TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    /**
     * Null key managers mean no client certificate is offered, and null randomness uses the
     * platform default.
     */
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS")
        .apply { init(null, arrayOf(trustManager), null) }
        .socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Keeps only those of the two versions that the socket supports. For example, a socket
            // supporting TLSv1, TLSv1.1 and TLSv1.2 gets TLSv1.2 alone; if it supports neither,
            // the socket keeps its defaults.
            val wanted = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }
            if (wanted.isNotEmpty()) socket.enabledProtocols = wanted.toTypedArray()
        }
        return socket
    }
}
