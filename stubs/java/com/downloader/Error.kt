// Stand-in for PRDownloader's failure report (see PRDownloader.kt): an HTTP status outside 2xx is
// a server error, anything thrown while connecting or writing is a connection error.
package com.downloader

data class Error(
    val isServerError: Boolean = false,
    val responseCode: Int = 0,
    val serverErrorMessage: String? = null,
    val connectionException: Throwable? = null
)
