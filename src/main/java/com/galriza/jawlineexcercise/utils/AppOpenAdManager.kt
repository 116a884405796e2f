package com.galriza.jawlineexcercise.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.gracetech.ads.core.OnShowAdCompleteListener
import com.gracetech.ads.utils.AdsUtil
import java.util.Date

/**
 * Holds at most one loaded app open ad. The loading flag stops a second request while one is
 * running, and the showing flag stops overlapping shows.
 */
class AppOpenAdManager() {

    var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    var appOpenAdId = "ca-app-pub-3940256099942544/9257395921"

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private var loadTime: Long = 0

    /**
     * Load an ad.
     *
     * @param context the context to be used when loading the ad
     */
    fun loadAd(context: Context, callback: (isLoaded: Boolean) -> Unit) {

        // Premium users never send a request; the callback gets false without any load.
        if (AdsUtil.isPremiumUser()) {
            callback(false)
            return
        }

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            // False here can also mean a fresh ad is already cached, so false does not always mean
            // no ad is available.
            callback(false)
            return
        }

        EventsLogger.logEvent("splash_app_Open_ad_requested")

        // Set before the request so that a call made while it is in flight returns early.
        isLoadingAd = true
        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            context,
            appOpenAdId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    appOpenAd = ad
                    isLoadingAd = false
                    // Starts the 4-hour freshness window checked by isAdAvailable().
                    loadTime = Date().time
                    callback(true)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    isLoadingAd = false
                    callback(false)
                }
            },
        )
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // loadTime is 0 before the first load, but the null check keeps that from counting as
        // fresh.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long = 4): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example: 4 hours is 14,400,000 ms, so an ad loaded 14,400,001 ms ago counts as expired.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }

        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            // The listener still fires when there is nothing to show, so the caller can continue.
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        // Non-null is guaranteed by the isAdAvailable() check above. The callback must be attached
        // before show().
        appOpenAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    // State is cleared before notifying, so the listener can call loadAd() again
                    // and it will not be rejected.
                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }
            }
        // Set before show() so that a call during presentation returns at the isShowingAd check.
        isShowingAd = true
        appOpenAd!!.show(activity)
    }
}
