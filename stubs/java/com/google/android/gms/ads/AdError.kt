// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: the errors its
// callbacks report.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
