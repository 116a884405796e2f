/*
 * Tests the one-time purchase screen and the check that the splash makes on start. When the store
 * holds no purchase, the screen shows no price, buying shows the unavailable toast and continuing
 * goes Home. An in-app purchase of jaw_1 recorded before the splash starts makes the splash skip
 * the ad message and go Home as premium, with the premium button and the ads hidden. A pending
 * purchase leaves the user unpaid and sends the splash to the purchase screen.
 */
package com.galriza.jawlineexcercise

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.gracetech.ads.utils.AdsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The one-time purchase screen with the unpaid billing stand-in, and the splash's purchase check. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest : ScreensTest() {

    @Test
    fun unpaidScreenHasNoPriceBuyingSaysServiceNotAvailableAndContinueGoesHome() {
        val screen = Robolectric.buildActivity(InAppPurchaseScreen::class.java).setup().get()
        idle()
        // No product details arrive, so the price text is empty.
        assertEquals("", screen.findViewById<TextView>(R.id.tvPrice).text.toString())
        screen.findViewById<View>(R.id.cvBuyNow).performClick()
        idle()
        assertEquals("Service not available! Try again later", ShadowToast.getTextOfLatestToast())
        // The failed purchase leaves the premium flag off.
        assertFalse(AdsUtil.isPremiumUser())
        screen.findViewById<View>(R.id.cvContinuewithAds).performClick()
        next(screen, HomeActivity::class.java)
    }

    @Test
    fun purchaseInTheStoreMakesTheSplashGoHomeWithoutAdsOrPremiumButton() {
        // Added before the splash launches, so its check on start finds the purchase.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.INAPP, Purchase(listOf("jaw_1"), "token"))
        shown()
        val splash = launchSplash()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.tvAdMessage).visibility)
        val home = next(splash, HomeActivity::class.java)
        // Home reads the flag that the splash set, and hides the premium button and the ad
        // container.
        assertTrue(AdsUtil.isPremiumUser())
        assertEquals(View.GONE, home.findViewById<View>(R.id.aciv_premium).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.adContainer).visibility)
    }

    @Test
    fun pendingPurchaseStaysUnpaid() {
        BillingClient.addPurchaseForTest(BillingClient.ProductType.INAPP,
            Purchase(listOf("jaw_1"), "token", Purchase.PurchaseState.PENDING))
        shown()
        val splash = launchSplash()
        // With the purchase still pending, the ad message shows and the splash moves to the
        // purchase screen instead of Home.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvAdMessage).visibility)
        next(splash, InAppPurchaseScreen::class.java)
        assertFalse(AdsUtil.isPremiumUser())
    }
}
