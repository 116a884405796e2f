// Stand-in for PRDownloader's configuration (see PRDownloader.kt). Downloads are never kept in a
// database here, so the database setting is only recorded.
package com.downloader

class PRDownloaderConfig private constructor(val databaseEnabled: Boolean) {

    class Builder {
        private var databaseEnabled = false

        fun setDatabaseEnabled(databaseEnabled: Boolean): Builder = apply { this.databaseEnabled = databaseEnabled }

        fun build(): PRDownloaderConfig = PRDownloaderConfig(databaseEnabled)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
