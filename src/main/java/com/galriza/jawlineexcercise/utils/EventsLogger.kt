/*
 * Sends named events to Firebase Analytics through one shared instance, each with an empty
 * parameter bundle, so only the event name is recorded.
 */
package com.galriza.jawlineexcercise.utils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object EventsLogger {
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logEvent(msg: String) {
        firebaseAnalytics.logEvent(msg, ParametersBuilder().bundle)
    }
}
