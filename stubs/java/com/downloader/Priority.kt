// Stand-in for PRDownloader's request priority (see PRDownloader.kt). Every request here is
// queued in the order started.
package com.downloader

/**
 * PRDownloader also has LOW, MEDIUM and HIGH.
 */
enum class Priority {
    IMMEDIATE
}
