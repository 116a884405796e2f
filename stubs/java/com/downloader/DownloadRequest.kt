// Stand-in for PRDownloader's request and its builder (see PRDownloader.kt): a GET with
// java.net.HttpURLConnection into a temporary file, renamed to the target name when complete.
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadRequestBuilder internal constructor(
    private val url: String?,
    private val dirPath: String,
    private val fileName: String
) {
    private var connectTimeout = 20000
    private var readTimeout = 20000

    fun setConnectTimeout(connectTimeout: Int): DownloadRequestBuilder = apply { this.connectTimeout = connectTimeout }

    fun setReadTimeout(readTimeout: Int): DownloadRequestBuilder = apply { this.readTimeout = readTimeout }

    /** Requests run in the order started, whatever their priority. */
    fun setPriority(priority: Priority): DownloadRequestBuilder = this

    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName, connectTimeout, readTimeout)
}

class DownloadRequest internal constructor(
    private val url: String?,
    private val dirPath: String,
    private val fileName: String,
    private val connectTimeout: Int,
    private val readTimeout: Int
) {
    /** Queues the download; [listener] hears of completion or failure on the main thread. */
    fun start(listener: OnDownloadListener): Int {
        val mainHandler = Handler(Looper.getMainLooper())
        PRDownloader.executor.execute {
            val error = download()
            mainHandler.post { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
        }
        // The id is this object's hash code, while PRDownloader derives it from the url, folder
        // and file name, so the same file gets the same id there but not here.
        return hashCode()
    }

    private fun download(): Error? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            val code = connection.responseCode
            if (code !in 200..299) {
                return Error(isServerError = true, responseCode = code, serverErrorMessage = connection.responseMessage)
            }
            val target = File(dirPath, fileName)
            val temp = File(dirPath, "$fileName.temp")
            File(dirPath).mkdirs()
            connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            if (!temp.renameTo(target)) throw IOException("cannot rename $temp to $target")
            null
        } catch (e: Exception) {
            Error(connectionException = e)
        } finally {
            connection?.disconnect()
        }
    }
}
