// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served here. No analytics
// service is reached: each event only goes to android.util.Log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name ${params ?: ""}")
    }
}
