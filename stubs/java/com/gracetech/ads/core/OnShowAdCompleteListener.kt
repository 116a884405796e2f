// Stand-in for the com.gracetech.ads wrapper library (private, not served): its show listener.
package com.gracetech.ads.core

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
