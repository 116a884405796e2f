// Stand-in for the com.gracetech.ads wrapper library (private, not served): its ad state listener.
package com.gracetech.ads.core

interface AdStateListener {
    fun adLoaded()
    fun adFailed()
}
