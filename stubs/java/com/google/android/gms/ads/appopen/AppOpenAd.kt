// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: the app open ad.
// There is no ad network here, so every load fails with a no-fill error, posted to the main thread.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            val error = LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill: there is no ad network here")
            Handler(Looper.getMainLooper()).post { loadCallback.onAdFailedToLoad(error) }
        }
    }
}
