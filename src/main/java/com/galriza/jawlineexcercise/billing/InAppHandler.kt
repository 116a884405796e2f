/*
 * Drives a single one-time in-app product ("jaw_1") through Google Play Billing. initPurchase must
 * run first, because every later use of the stored client dereferences it with !!. Its connection
 * callback queries the product's details, caches them and posts the formatted price to price;
 * onItemClick then launches checkout with the cached details. Finished purchases return through
 * the client listener to handlePurchase, which acknowledges them and updates the premium flag.
 * verifyInApp stands apart: it opens its own client, looks up owned purchases and reports premium
 * status through a callback.
 */
package com.galriza.jawlineexcercise.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gracetech.ads.utils.AdsUtil
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.utils.EventsLogger

class InAppHandler(private val activity: Activity, private val context: Context) {
    private var billingClient: BillingClient? = null
    /**
     * Retry budget for verifyInApp reconnections; as a field, its attempts add up across every
     * call on this instance.
     */
    private var retryCountInApp: Int = 0
    /**
     * Retry budget for reconnections started by initPurchase, capped at 10.
     */
    private var retryCountInConnection = 0
    private val productDetailsList = ArrayList<ProductDetails>()
    private var productId = "jaw_1"
    /**
     * Private mutable backing for price, written from billing callbacks; observers only get the
     * read-only view below.
     */
    private val _price = MutableLiveData<String>()

    val price: LiveData<String>
        get() = _price

    fun initPurchase() {
        billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                    purchases.forEach { handlePurchase(it) }
                }
            }
            .build()
        establishConnection()
    }

    private fun establishConnection() {
        // Recurses on disconnect, so at most 10 reconnects follow the first attempt; a non-OK
        // setup leaves the product cache empty.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                if (retryCountInConnection < 10) {
                    retryCountInConnection++
                    establishConnection()
                }
            }
        })
    }

    private fun showProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The callback replaces the cache wholesale, so a repeated query leaves no stale or
        // duplicate entries.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsMutableList ->
            productDetailsList.clear()
            if (productDetailsMutableList != null) {
                productDetailsList.addAll(productDetailsMutableList)
            }
            if (productDetailsList.isNotEmpty()) {
                // Only one product is queried, so index 0 is it; a missing one-time offer posts
                // null, and postValue works from any thread.
                val price = productDetailsList[0].oneTimePurchaseOfferDetails?.formattedPrice
                _price.postValue(price)
            }
        }
    }

    /**
     * Opens Play's checkout over the stored activity; the outcome arrives later in the listener
     * set in initPurchase.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient!!.launchBillingFlow(activity, billingFlowParams)
    }

    private fun handlePurchase(purchases: Purchase) {
        // Pending purchases and ones already acknowledged trigger nothing here, so HomeActivity
        // opens only on a first acknowledgement.
        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED && !purchases.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken)
                .build()

            billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Premium is granted only when the acknowledged purchase covers productId; a
                    // failed acknowledgement changes nothing.
                    if (purchases.products.contains(productId)) {
                        EventsLogger.logEvent("InApp_Purchased")
                        AdsUtil.setPremium(true)
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                    }else{
                        AdsUtil.setPremium(false)
                    }
                }
            }
        }
    }

    /**
     * An empty cache means setup failed, the query returned nothing, or the query has not finished
     * yet.
     */
    fun onItemClick() {
        if (productDetailsList.isNotEmpty()) {
            launchPurchaseFlow(productDetailsList[0])
        } else {
            Toast.makeText(context, "Service not available! Try again later", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The callback fires only after the purchases query answers; if setup fails or retries run
     * out, it is never called.
     */
    fun verifyInApp(isPremium: (Boolean) -> Unit) {
        Log.d("verifyInApp", "Initializing BillingClient")

        // Local client shadowing the field, so clear() does not end it; its update listener only
        // logs.
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { billingResult2: BillingResult, list: MutableList<Purchase>? ->
                Log.d("verifyInApp", "BillingClient purchase update listener triggered")
            }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.e("verifyInApp", "Billing service disconnected")
                // Each retry calls verifyInApp again, building a fresh client rather than
                // reconnecting this one.
                if (retryCountInApp < 5) {
                    retryCountInApp++
                    Log.d("verifyInApp", "Retrying connection, attempt $retryCountInApp")
                    verifyInApp(isPremium)
                } else {
                    Log.e("verifyInApp", "Exceeded retry attempts for BillingClient connection")
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("verifyInApp", "Billing setup finished with response code: ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.d("verifyInApp", "BillingClient connected successfully. Querying purchases.")
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    ) { billingResult2: BillingResult, list: MutableList<Purchase> ->
                        if (billingResult2.responseCode == BillingResponseCode.OK) {
                            // Example: a list holding only a PENDING jaw_1 purchase gives false; a
                            // PURCHASED purchase listing jaw_1 gives true.
                            val isUserPremium = list.any {
                                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(productId)
                            }
                            Log.d("verifyInApp", "QueryPurchasesAsync successful, isPremium: $isUserPremium")
                            isPremium(isUserPremium)
                            AdsUtil.setPremium(isUserPremium)
                        } else {
                            Log.e("verifyInApp", "QueryPurchasesAsync failed with response code: ${billingResult2.responseCode}")
                            // A failed query counts as not premium and also clears the stored
                            // premium flag.
                            isPremium(false)
                            AdsUtil.setPremium(false)
                        }
                    }
                } else {
                    Log.e("verifyInApp", "Billing setup failed with response code: ${billingResult.responseCode}")
                }
            }
        })
    }

    /**
     * Does nothing if initPurchase never ran, since the field is still null.
     */
    fun clear() {
        billingClient?.endConnection()
    }
}
