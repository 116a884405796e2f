// Stand-in for the Play Billing library (com.android.billingclient): a purchase. Only a test makes
// one, through BillingClient.addPurchaseForTest.
package com.android.billingclient.api

/**
 * The library's Purchase is built from JSON and a signature instead.
 */
class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    isAcknowledged: Boolean = false
) {
    var isAcknowledged: Boolean = isAcknowledged
        internal set

    /** The older name of [products]. */
    val skus: List<String>
        get() = products

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
