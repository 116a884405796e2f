/*
 * Logs named Firebase Analytics events with no parameters; the analytics instance is fetched
 * lazily on the first logEvent call.
 */
package com.galriza.jawlineexcercise.funnel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object FirebaseEvent {
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event) {
        }
    }
}
