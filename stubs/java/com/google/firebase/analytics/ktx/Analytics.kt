// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics.ktx), not
// served here: the analytics instance, the parameters builder and the logEvent builder. Events
// only go to android.util.Log.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

/**
 * The library's ParametersBuilder also has param(key, value) setters; this one has none.
 */
class ParametersBuilder {
    val bundle = Bundle()
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
