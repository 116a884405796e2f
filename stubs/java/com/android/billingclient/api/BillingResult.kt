// Stand-in for the Play Billing library (com.android.billingclient): the result of a call.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
