/*
 * Initializes PRDownloader with its database disabled and forces light mode across the app when
 * the Hilt application starts.
 */
package com.galriza.jawlineexcercise

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App(){
    override fun onCreate() {
        super.onCreate()
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(false)
            .build()
        PRDownloader.initialize(this, config)
        // Light mode is forced whatever the device's dark theme setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
