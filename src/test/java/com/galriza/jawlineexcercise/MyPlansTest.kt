/*
 * Checks what My plans shows for the stored subscription, reaching the screen from Home through
 * the card a person taps, as in the ScreensTest flow. With no purchase the no-plan view shows and
 * the plan list is hidden. With one subscription product, only that product's plan card is
 * visible, and tapping it starts the days screen for that plan.
 */
package com.galriza.jawlineexcercise

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My plans from Home, with no subscription and with one. */
@RunWith(RobolectricTestRunner::class)
class MyPlansTest : ScreensTest() {
    /**
     * open fails the test unless Home's card started My plans.
     */
    private fun myPlansFromHome(): MyPlansActivity {
        val home = startHome()
        return open(MyPlansActivity::class.java, home.startedBy(home.findViewById(R.id.mcv_my_plan)))
    }

    @Test
    fun unsubscribedShowsTheNoPlanView() {
        val plans = myPlansFromHome()
        assertEquals(View.VISIBLE, plans.binding.llNoPlans.visibility)
        assertEquals(View.GONE, plans.binding.llAllPlans.visibility)
    }

    @Test
    fun aSubscribedPlanShowsAloneAndOpensItsDays() {
        // The purchase is registered before Home is built, so every screen on the way starts with
        // it.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, Purchase(listOf("jawline_reduce_6months"), "t1"))
        val plans = myPlansFromHome()
        with(plans.binding) {
            assertEquals(View.GONE, llNoPlans.visibility)
            assertEquals(View.VISIBLE, llAllPlans.visibility)
            // The cards are listed sharp, chin, reduce; only the reduce card, the plan this
            // product belongs to, is visible.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
                listOf(mcvSharpJawline, mcvRemoveDouble, mcvJawlineReduce).map { it.visibility })
            val days = plans.startedBy(mcvJawlineReduce)
            assertEquals(DaysActivity::class.java.name, days?.component?.className)
            // The days screen receives the plan name as its exercise_type extra.
            assertEquals(REDUCE, days?.getStringExtra("exercise_type"))
        }
    }
}
