// Stand-in for the com.gracetech.ads wrapper library (private, not served): the premium flag and
// the view helper the app calls. Premium starts false; only setPremium changes it.
package com.gracetech.ads.utils

import android.view.View

object AdsUtil {
    @Volatile
    private var premium = false

    fun isPremiumUser(): Boolean = premium

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
    }
}

fun View.beGone() {
    visibility = View.GONE
}
