/*
 * Wraps a Play Billing client for twelve fixed subscription products. setupBillingClient builds
 * the client and connects. A successful connection triggers a product-details query, and the
 * results go to the context when it is a PremiumScreenAtStart. startPurchaseFlow opens checkout on
 * the given activity. Finished purchases come back through the client's listener to
 * handlePurchases, which stores a label in SharedPreferences, acknowledges the purchase and sends
 * a local PURCHASE_SUCCESS broadcast. setupBillingClient must run before any other method.
 */
package com.galriza.jawlineexcercise.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.galriza.jawlineexcercise.PremiumScreenAtStart

/**
 * context supplies preferences and broadcasts and receives the setup and product callbacks;
 * activity only hosts the purchase screen.
 */
class SubscriptionManager(private val context: Context, private val activity: Activity) {
    /**
     * Assigned only in setupBillingClient, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds one key, SubscriptionType, written by handlePurchases and read by
     * getSubscriptionStatus and isSubscribed; it persists across launches until a later purchase
     * overwrites it.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("SubscriptionPrefs", Context.MODE_PRIVATE)

    fun setupBillingClient() {
        // A non-OK result or a null list, such as a cancelled checkout, is dropped without logging
        // and leaves the stored label unchanged.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    handlePurchases(purchases)
                }
            }
            .build()

        // Connecting is asynchronous; the product query runs only from the setup callback below.
        connectToGooglePlay()
    }

    private fun connectToGooglePlay() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("Billing", "Billing setup finished: ${billingResult.responseCode}")
                // Only a context implementing BillingSetupListener learns the setup outcome, as a
                // simple success boolean.
                if (context is BillingSetupListener) {
                    context.onBillingSetupFinished(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryAvailableProducts()
                } else {
                    Log.e("Billing", "Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                // Try to reconnect
                Log.d("Billing", "Billing service disconnected")
                // Reconnects right away; every successful reconnect runs queryAvailableProducts
                // again, so the context may receive product details more than once.
                connectToGooglePlay()
            }
        })
    }

    private fun queryAvailableProducts() {
        // Three families with weekly, monthly, six-month and yearly terms; these IDs must match
        // the keys of the when in handlePurchases, or a purchase stores an empty label.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("chin_week")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("remove_double_chin")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("double_chin_6months")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("double_chin_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("jawline_reduce_weekly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("jawline_reduce_workout_plan")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("jawline_reduce_6months")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("jawline_reduce_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("sharp_jawline_weekly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("sharp_jawline")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("sharp_jawline_6months")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("sharp_jawline_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // IDs that Play does not know are simply missing from the result, so an OK response with
        // an empty list means none of them matched.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("Billing", "Fetched products jee: ${billingResult.responseCode}")
                if (productDetailsList.isEmpty()){
                    Log.d("Billing", "List is empty")
                }
                for (productDetails in productDetailsList) {
                    Log.d("BillingQeemat", "Product ID: ${productDetails.productId}")
                    Log.d("BillingQeemat", "Title: ${productDetails.title}")
                    Log.d("BillingQeemat", "Description: ${productDetails.description}")
                    // Subscription products have no one-time offer, so this prints N/A for them;
                    // the next line logs the real prices.
                    Log.d("BillingQeemat", "Price: ${productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "N/A"}")
                    // Only the first offer's pricing phases are joined; a trial phase followed by
                    // a recurring phase logs as two comma-separated prices.
                    Log.d("BillingQeemat", "Subscription Pricing: ${productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.joinToString { it.formattedPrice }}")}
                (context as? PremiumScreenAtStart)?.updateProductDetails(productDetailsList)
            } else {
                Log.d("Billing", "Failed to query products: ${billingResult.debugMessage}")
            }
        }

    }

    fun startPurchaseFlow(productDetails: ProductDetails) {
        // Checkout always uses the first subscription offer; a product without subscription offers
        // returns here and no screen opens.
        val offerToken =
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // The immediate result is ignored; the outcome arrives later through the listener set in
        // setupBillingClient.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases are neither stored nor acknowledged here.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Only the first product ID is mapped, which matches the single-product flows
                // built by startPurchaseFlow.
                val productId = purchase.skus[0]
                // For example "sharp_jawline" becomes "Sharp_Monthly" and "chin_week" becomes
                // "Chin_Weekly"; any other ID becomes an empty string.
                val subscriptionType = when (productId) {
                    "chin_week" -> "Chin_Weekly"
                    "remove_double_chin" -> "Chin_Monthly"
                    "double_chin_6months" -> "Chin_SixMonth"
                    "double_chin_yearly" -> "Chin_Yearly"
                    "jawline_reduce_weekly" -> "Reduce_Weekly"
                    "jawline_reduce_workout_plan" -> "Reduce_Monthly"
                    "jawline_reduce_6months" -> "Reduce_SixMonth"
                    "jawline_reduce_yearly" -> "Reduce_Yearly"
                    "sharp_jawline_weekly" -> "Sharp_Weekly"
                    "sharp_jawline" -> "Sharp_Monthly"
                    "sharp_jawline_6months" -> "Sharp_SixMonth"
                    "sharp_jawline_yearly" -> "Sharp_Yearly"
                    else -> ""
                }
                // Each purchased entry overwrites the key, so when several arrive in one update
                // the last one in the list wins.
                sharedPreferences.edit().putString("SubscriptionType", subscriptionType).apply()
                if (!purchase.isAcknowledged) {
                    // Play Billing refunds subscriptions that stay unacknowledged, so new
                    // purchases are acknowledged right after the label is saved.
                    acknowledgePurchase(purchase)
                }
                // Sent once per purchased entry, after the label is written, so receivers calling
                // getSubscriptionStatus see the new value.
                val intent = Intent("PURCHASE_SUCCESS")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // No state changes on either result; the outcome is not retried or recorded.
        billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Purchase acknowledged
            }
        }
    }
    /**
     * Reads only the stored label, falling back to "None" when nothing has been recorded; the
     * billing client is not consulted.
     */
    fun getSubscriptionStatus(): String {
        return sharedPreferences.getString("SubscriptionType", "None") ?: "None"
    }

    fun endConnection() {
        // After this the client cannot be reused; setupBillingClient must be called again before
        // any other method.
        billingClient.endConnection()
    }

    /**
     * Any stored value other than "None" counts as subscribed, including the empty string stored
     * for an unmapped product ID.
     */
    fun isSubscribed(): Boolean {
        val status = sharedPreferences.getString("SubscriptionType", "None")
        return status != "None"
    }
    /**
     * Queries Play directly and reports raw product IDs rather than the stored labels, e.g.
     * ["sharp_jawline"] instead of "Sharp_Monthly"; the callback runs exactly once.
     */
    fun getActiveSubscriptions(callback: (List<String>) -> Unit) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Log the raw list of purchases if available
                Log.d("kiaResponseSabka", purchases.toString())
                Log.d("kiaResponseSabka", "Purchases: ${purchases.joinToString { it.skus.toString() }}")

                // Flattens the IDs of every returned purchase, so duplicates stay if two purchases
                // share a product.
                val subscriptionTypes = mutableListOf<String>()
                for (purchase in purchases) {
                    // Add each SKU to the subscriptionTypes list
                    subscriptionTypes.addAll(purchase.skus)
                }

                callback(subscriptionTypes)
            } else {
                Log.e("kiaResponseSabka", "Error retrieving subscriptions: ${billingResult.debugMessage}")
                // A failed query gives the same empty list as having no subscriptions, so callers
                // cannot tell the two apart.
                callback(emptyList())
            }
        }
    }


}
