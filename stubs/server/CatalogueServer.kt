// Stand-in for the exercise API server behind the app's base URL (not reachable from here): on
// 127.0.0.1 it answers GET /jawline with {"jawline": [...], "message": "Success"} built from
// catalogue.json beside this file, and serves the placeholder files in media/ under /media/.
// The catalogue names its media as {base}/media/..., and {base} becomes this server's own address.
package com.galriza.jawlineexcercise

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class CatalogueServer private constructor(private val server: HttpServer) {

    /** The value for the app's jawline.api.url system property. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    private fun catalogue(exchange: HttpExchange) {
        val exercises = File(ROOT, "catalogue.json").readText().replace("{base}", baseUrl)
        send(exchange, 200, "application/json", """{"jawline": $exercises, "message": "Success"}""".toByteArray())
    }

    private fun media(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/media/")
        val file = File(ROOT, "media/$name")
        if (name.contains('/') || !file.isFile) return notFound(exchange)
        val type = if (name.endsWith(".png")) "image/png" else "video/mp4"
        send(exchange, 200, type, file.readBytes())
    }

    private fun notFound(exchange: HttpExchange) = send(exchange, 404, "text/plain", "Not found".toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** The folder of the data file and media, from the project root (the working directory). */
        private val ROOT = File("stubs/server")

        /** Starts serving on 127.0.0.1:[port]; 0 takes a free port. */
        fun start(port: Int = 0): CatalogueServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = CatalogueServer(http)
            http.createContext("/jawline") { if (it.requestURI.path == "/jawline") server.catalogue(it) else server.notFound(it) }
            http.createContext("/media/") { server.media(it) }
            http.start()
            return server
        }

        /** From the project root; the one argument is the port (default: a free one). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Exercise API replacement at ${server.baseUrl} (run the app with -Djawline.api.url=${server.baseUrl})")
        }
    }
}
