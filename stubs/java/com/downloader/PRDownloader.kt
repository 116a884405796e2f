// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by any registry): the
// members this app calls, downloading for real over HTTP on background threads and reporting each
// result on the main thread.
package com.downloader

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PRDownloader {

    internal val executor: ExecutorService = Executors.newFixedThreadPool(3)

    /** Nothing to set up: no download database is kept and each request carries its timeouts. */
    fun initialize(context: Context, config: PRDownloaderConfig) {
    }

    /** Saves [url] as [fileName] in [dirPath] once the built request is started. */
    fun download(url: String?, dirPath: String, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName)
}
