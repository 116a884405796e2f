/*
 * Tests the subscription screen and SubscriptionManager, using purchases added to the billing
 * client for the test. premiumFromHome walks from Home to the plans screen and then through the
 * plan's card, asserting each intent on the way. The first test opens the preview dialog, which
 * fills from the catalogue server, then selects each period card and checks that buying starts
 * nothing while the store lists no product. The second reports a purchase and expects a single
 * move to My plans, and the third maps every product id to the subscription type stored in
 * SubscriptionPrefs.
 */
package com.galriza.jawlineexcercise

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.galriza.jawlineexcercise.billing.SubscriptionManager
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.exercises.adapter.PreViewExerciseAdapter
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import com.galriza.jawlineexcercise.ui.plans.WorkoutPlansActivity
import com.galriza.jawlineexcercise.ytDemo.YtPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Opens the subscription screen of [type] as a person does: Home, the plans, the plan's card. */
internal fun premiumFromHome(type: String, server: CatalogueServer? = null): PremiumScreenAtStart {
    // Home asks the given server for the catalogue, or no server when none is given.
    val home = startHome(server)
    val plans = open(WorkoutPlansActivity::class.java, home.startedBy(home.findViewById(R.id.mcv_jawline_workout_plans)))
    // getValue throws for a type that is not one of the three plan names.
    val card = mapOf(SHARP to plans.binding.mcvSharpJawline, CHIN to plans.binding.mcvRemoveDouble, REDUCE to plans.binding.mcvJawlineReduce)
    return open(PremiumScreenAtStart::class.java, plans.startedBy(card.getValue(type)))
}

/** The subscription screen with SubscriptionManager; the store sells nothing. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest : ScreensTest() {

    @Test
    fun planPreviewsItsExercisesMarksEachPeriodFindsNoProductAndOpensItsDemo() {
        val server = CatalogueServer.start()
        val premium = premiumFromHome(CHIN, server)
        assertEquals(CHIN, premium.binding.tvTitle.text.toString())
        // "List is empty" under the Billing tag shows that the product query came back with
        // nothing.
        assertTrue(ShadowLog.getLogsForTag("Billing").any { it.msg == "List is empty" })

        premium.binding.cvInfoDialog.performClick()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_exercise)
        // Polls up to 200 times, 50 ms apart, about ten seconds, because the list fills from a
        // network fetch; idling the looper each round delivers the posted result to the adapter.
        repeat(200) { if (rv.adapter?.itemCount != 8) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // The server stays up until the preview list has arrived.
        server.stop()
        val shown = (rv.adapter as PreViewExerciseAdapter).currentList.map(JawlineExercise::title)
        assertEquals(listOf("Chin Tuck", "Ball Squeeze", "Neck Stretch", "Pucker Up", "Tongue Twist", "Head Tilt", "Platysma Pull", "Jaw Circle"), shown)

        with(premium.binding) {
            // Pairs each period card with the product id that selecting it chooses.
            val periods = listOf(cvMonthly to "remove_double_chin", cvSixMonths to "double_chin_6months",
                cvYearly to "double_chin_yearly", cvWeekly to "chin_week")
            // Each click must turn the card clicked before it pale; starting from weekly also
            // checks that weekly is pale once monthly is chosen.
            var before = cvWeekly
            for ((card, product) in periods) {
                card.performClick()
                assertEquals(Color.parseColor("#ED6C93"), card.cardBackgroundColor.defaultColor)
                assertEquals(Color.parseColor("#FFD0DE"), before.cardBackgroundColor.defaultColor)
                before = card
                // With no product from the store, buying the chosen period starts nothing.
                cvBuyNow.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The lowercase billing tag, apart from Billing, logs the product of the selected
                // card.
                assertEquals("selected card: $product", ShadowLog.getLogsForTag("billing").last().msg)
                // No activity starts, so no purchase flow opened.
                assertNull(shadowOf(premium).nextStartedActivity)
            }
            // With no product details from the store, the price text stays empty.
            assertEquals("", tvMonthlyPrice.text.toString())
            val demo = premium.startedBy(cvDemoYt)
            assertEquals(YtPlayActivity::class.java.name, demo?.component?.className)
            assertEquals("cpOywE_s8nA", demo?.getStringExtra("link"))
        }
    }

    @Test
    fun onlyAPurchaseTheStoreReportsLeadsOnceToMyPlans() {
        val premium = premiumFromHome(SHARP)
        // The purchase is reported after the screen is open; the billing listener runs once the
        // looper is idled.
        val purchase = Purchase(listOf("sharp_jawline"), "token-1")
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, purchase)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(purchase.isAcknowledged)
        assertEquals("Purchase successful!", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity takes the intent off the record, so a second read returning null
        // proves My plans was started exactly once.
        assertEquals(MyPlansActivity::class.java.name, shadowOf(premium).nextStartedActivity?.component?.className)
        assertNull(shadowOf(premium).nextStartedActivity)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun eachProductMapsToItsSubscriptionTypeAndAPendingOneToNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The manager connects its billing client before any purchase is added, so the listener is
        // in place.
        val manager = SubscriptionManager(activity, activity).apply { setupBillingClient() }
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = activity.getSharedPreferences("SubscriptionPrefs", Context.MODE_PRIVATE)

        // A pending purchase is not acknowledged, and the status stays None.
        val pending = Purchase(listOf("chin_week"), "p", Purchase.PurchaseState.PENDING)
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, pending)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pending.isAcknowledged)
        assertEquals("None", manager.getSubscriptionStatus())
        assertFalse(manager.isSubscribed())

        // Four periods for each of the three plans: weekly, monthly, six months and yearly.
        val types = mapOf(
            "chin_week" to "Chin_Weekly", "remove_double_chin" to "Chin_Monthly",
            "double_chin_6months" to "Chin_SixMonth", "double_chin_yearly" to "Chin_Yearly",
            "jawline_reduce_weekly" to "Reduce_Weekly", "jawline_reduce_workout_plan" to "Reduce_Monthly",
            "jawline_reduce_6months" to "Reduce_SixMonth", "jawline_reduce_yearly" to "Reduce_Yearly",
            "sharp_jawline_weekly" to "Sharp_Weekly", "sharp_jawline" to "Sharp_Monthly",
            "sharp_jawline_6months" to "Sharp_SixMonth", "sharp_jawline_yearly" to "Sharp_Yearly"
        )
        for ((product, type) in types) {
            // The product id doubles as the token, so every purchase has its own.
            BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, Purchase(listOf(product), product))
            shadowOf(Looper.getMainLooper()).idle()
            // Each purchase overwrites SubscriptionType, so after each one the type of that
            // product is stored.
            assertEquals(type, prefs.getString("SubscriptionType", null))
        }
        assertTrue(manager.isSubscribed())
    }
}
