// Stand-in for the com.gracetech.ads wrapper library (private, not served), which loads and shows
// AdMob ads. There is no ad network here: every load answers "failed / no ad" through the
// caller's callback, posted to the main thread, and nothing calls the network.
package com.gracetech.ads.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

private const val TAG = "AdsStandIn"
private const val NO_AD = "No ad: there is no ad network here"

private fun noAd(adId: String, callback: () -> Unit) {
    Log.d(TAG, "$NO_AD ($adId)")
    Handler(Looper.getMainLooper()).post(callback)
}

/** [onLoaded] gets false: no interstitial is ever loaded. */
fun loadInterstitial(activity: Activity, bannerId: String, onLoaded: (Boolean) -> Unit) {
    noAd(bannerId) { onLoaded(false) }
}

/** [onComplete] gets false: no interstitial is shown. */
fun showInterstitial(activity: Activity, bannerId: String, mustShow: Boolean, onComplete: (Boolean) -> Unit) {
    noAd(bannerId) { onComplete(false) }
}

fun preLoadNative(
    context: Context,
    adId: String,
    onNativeAdLoaded: (NativeAd) -> Unit,
    onNativeAdFailed: () -> Unit
) {
    noAd(adId, onNativeAdFailed)
}

fun showAdmobBanner(
    activity: Activity,
    bannerId: String,
    frameLayout: FrameLayout,
    adOnLoaded: () -> Unit,
    adOnFailed: (String) -> Unit
) {
    noAd(bannerId) { adOnFailed(NO_AD) }
}

/** No banner is loaded, so [frameLayout] stays as it is. */
fun Activity.showAdmobCollapseAbleBanner(bannerId: String, frameLayout: FrameLayout, position: String) {
    Log.d(TAG, "$NO_AD ($bannerId, $position)")
}

/** Puts the native ad template [layoutId] into [frameLayout]. */
fun Activity.populateNativeAdView(nativeAd: NativeAd, frameLayout: FrameLayout, layoutId: Int) {
    frameLayout.removeAllViews()
    frameLayout.addView(layoutInflater.inflate(layoutId, frameLayout, false))
}
