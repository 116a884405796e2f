package com.galriza.jawlineexcercise.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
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

/**
 * Starts [intent] as a fallback link; when nothing can open it either, the failure is only logged
 * under [caller].
 */
fun Context.startActivityOrLog(intent: Intent, caller: String) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(Util.TAG, "$caller: ${e.message}", e)
    }
}
