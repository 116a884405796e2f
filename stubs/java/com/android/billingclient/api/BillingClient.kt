// Stand-in for the Play Billing library (com.android.billingclient), playing a Play Store that
// sells nothing: there is no Play Store on these machines. Connecting, querying purchases (none
// until a test adds one), querying products (none) and acknowledging answer OK; a billing flow
// answers BILLING_UNAVAILABLE. A purchase a test adds is also reported to the purchases listener
// of each connected client, as Play reports purchases made outside the app. Every listener is
// called on the main thread, as Play's client does.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases(): Builder = this

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * Build accepts a missing listener and never checks enablePendingPurchases, while the
         * library's Builder.build throws IllegalArgumentException in both cases.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        connected.add(this)
        // onBillingServiceDisconnected is never called here, while the library calls it when the
        // connection to the Play Store service drops.
        onMain { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected.remove(this)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = purchases.filter { it.first == params.productType }.mapTo(mutableListOf()) { it.second }
        onMain { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        onMain { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), mutableListOf()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "There is no Play Store here")
        purchasesUpdatedListener?.let { onMain { it.onPurchasesUpdated(result, null) } }
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        purchases.forEach { if (it.second.purchaseToken == params.purchaseToken) it.second.isAcknowledged = true }
        onMain { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    companion object {
        /** Purchases the store holds, each with its product type. Empty at start. */
        private val purchases = mutableListOf<Pair<String, Purchase>>()

        /** Clients between startConnection and endConnection. */
        private val connected = mutableSetOf<BillingClient>()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        /**
         * For tests only: the store now holds [purchase] of [productType] (ProductType.INAPP or
         * SUBS), bought outside the app, and each connected client's listener hears of it.
         */
        @JvmStatic
        fun addPurchaseForTest(productType: String, purchase: Purchase) {
            purchases.add(productType to purchase)
            connected.forEach { client ->
                client.purchasesUpdatedListener?.let {
                    onMain { it.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
                }
            }
        }

        /** For tests only: the store holds no purchase again and forgets the clients of past tests. */
        @JvmStatic
        fun clearPurchasesForTest() {
            purchases.clear()
            connected.clear()
        }

        private fun onMain(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
