// Stand-in for PRDownloader's result callback (see PRDownloader.kt); called on the main thread.
package com.downloader

interface OnDownloadListener {
    fun onDownloadComplete()

    fun onError(error: Error?)
}
