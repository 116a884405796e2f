/*
 * Holds the navigation helpers that the screen tests share, and tests the plans screen reached
 * from Home. startHome builds Home, pointed at a catalogue server when one is given; startedBy
 * clicks a view and takes off the intent that the click started; open asserts that an intent names
 * a screen and then builds that screen from it. The three plan names are the exercise_type values
 * that the screens pass between each other. Unpaid, every plan card opens the subscription screen
 * with its type, while a subscription sends only its own plan to My plans.
 */
package com.galriza.jawlineexcercise

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import com.galriza.jawlineexcercise.ui.plans.WorkoutPlansActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home as the app starts it, its catalogue asked of [server] if given, else of no server. */
internal fun startHome(server: CatalogueServer? = null): HomeActivity {
    // The property is only set when a server is given.
    server?.let { System.setProperty("jawline.api.url", it.baseUrl) }
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** Clicks [view], runs the main looper for [wait] and gives the last intent this screen started. */
internal fun Activity.startedBy(view: View, wait: Duration = Duration.ZERO): Intent? {
    view.performClick()
    // With the default of zero, only tasks already due on the main looper are run.
    shadowOf(Looper.getMainLooper()).idleFor(wait)
    // The intent is taken off the recorded starts, so a later call on the same screen does not
    // return it again.
    return shadowOf(this).nextStartedActivity
}

/** Starts [screen] from [intent] as Android would, after checking that the intent names it. */
internal fun <T : Activity> open(screen: Class<T>, intent: Intent?): T {
    // A null intent fails here, since its class name is null.
    assertEquals(screen.name, intent?.component?.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/**
 * Compared exactly, case included, with the exercise_type extras, so CHIN must keep its lowercase
 * "workout".
 */
internal const val SHARP = "Sharp Jawline Workout Plan"
internal const val CHIN = "Remove Double Chin workout Plan"
internal const val REDUCE = "Jawline Reduce Workout Plan"

/** The plans screen from Home, and its routing to the subscription screen or my plans. */
@RunWith(RobolectricTestRunner::class)
class WorkoutPlansTest : ScreensTest() {
    private fun plansFromHome(): WorkoutPlansActivity {
        val home = startHome()
        return open(WorkoutPlansActivity::class.java, home.startedBy(home.findViewById(R.id.mcv_jawline_workout_plans)))
    }

    @Test
    fun unpaidEachOfTheThreePlansOpensTheSubscriptionScreenWithItsType() {
        val plans = plansFromHome()
        val cards = with(plans.binding) { listOf(mcvSharpJawline to SHARP, mcvRemoveDouble to CHIN, mcvJawlineReduce to REDUCE) }
        for ((card, type) in cards) {
            assertEquals(View.VISIBLE, card.visibility)
            // Each click's intent is taken off the record, so every loop pass reads only its own
            // card's start.
            val intent = plans.startedBy(card)
            assertEquals(PremiumScreenAtStart::class.java.name, intent?.component?.className)
            assertEquals(type, intent?.getStringExtra("exercise_type"))
        }
        plans.binding.acivBack.performClick()
        // The back button finishes the plans screen.
        assertEquals(true, plans.isFinishing)
    }

    @Test
    fun aSubscriptionRoutesOnlyItsOwnPlanToMyPlans() {
        // double_chin_yearly belongs to the chin plan, so only the chin card goes to My plans
        // while the other two still carry their type to the subscription screen.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, Purchase(listOf("double_chin_yearly"), "t1"))
        val plans = plansFromHome()
        with(plans.binding) {
            assertEquals(MyPlansActivity::class.java.name, plans.startedBy(mcvRemoveDouble)?.component?.className)
            assertEquals(SHARP, plans.startedBy(mcvSharpJawline)?.getStringExtra("exercise_type"))
            assertEquals(REDUCE, plans.startedBy(mcvJawlineReduce)?.getStringExtra("exercise_type"))
        }
    }
}
