package com.galriza.jawlineexcercise.utils

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

fun AppCompatActivity.setStatusBarColor(color: Int, isStatusColorLight: Boolean) {
    window.apply {
        // This flag is required for statusBarColor to be applied.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // True gives dark status bar icons, meant for light colors.
        isAppearanceLightStatusBars = isStatusColorLight
    }

}
