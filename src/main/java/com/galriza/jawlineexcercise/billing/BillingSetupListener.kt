/*
 * Callback contract that reports, as one boolean, whether billing setup succeeded.
 */
package com.galriza.jawlineexcercise.billing

interface BillingSetupListener {
    fun onBillingSetupFinished(success: Boolean)
}
