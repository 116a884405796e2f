// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: the callback of a
// full screen ad.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
