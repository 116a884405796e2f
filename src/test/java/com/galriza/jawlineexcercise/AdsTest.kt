/*
 * Drives DaysActivity's start button, pausing on the wall clock before each press, and reads the
 * next activity the press asked for. Each assertion therefore sees whether a press went straight
 * on, showed the ad loading screen or was ignored. The Robolectric main looper is advanced by hand
 * so that the ad step can end with no ad loaded. Premium mode is checked on the same button and on
 * the exit screen's ad container.
 */
package com.galriza.jawlineexcercise

import android.content.Intent
import android.view.View
import com.galriza.jawlineexcercise.ui.adLoading.AdLoadingIndicator
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.exit.ExitActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.gracetech.ads.utils.AdsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Interstitials between screens, counted on the 28-day program's start button as Home opens it. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : ScreensTest() {

    private fun days() = Robolectric.buildActivity(DaysActivity::class.java,
        Intent().putExtra("exercise_type", "Jawline Exercise")).setup().get()

    /** Presses start a second after the last press, past its throttle, and returns the short name of the screen asked for at once. */
    private fun DaysActivity.start(wait: Long = 1000): String? {
        Thread.sleep(wait)
        findViewById<View>(R.id.mb_start_exercise).performClick()
        // Null when the press started nothing; otherwise the class name after its last dot, for
        // example ExercisesActivity.
        return shadowOf(this).nextStartedActivity?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun thirdClickShowsTheLoadingScreenThenGoesOnAfterNoAdAndTheNextClickTriesAgain() {
        val days = days()
        assertEquals("ExercisesActivity", days.start())
        // A second press at once is throttled and not counted.
        assertNull(days.start(wait = 0))
        assertEquals("ExercisesActivity", days.start())
        // Presses 1 and 2 were counted and went straight on, so press 3 opens the loading screen;
        // because no ad shows, press 4 tries again, hence two rounds.
        repeat(2) {
            assertEquals("AdLoadingIndicator", days.start())
            idle()
            assertNull(shadowOf(days).nextStartedActivity)
            // A press while the ad step runs is dropped.
            assertNull(days.start())
            // 1300 ms of looper time lets the ad step give up and send the user on.
            idle(1300)
            next(days, ExercisesActivity::class.java)
        }
        // Creating the loading screen on its own checks that its layout inflates without an ad
        // step around it.
        Robolectric.buildActivity(AdLoadingIndicator::class.java).setup()
    }

    @Test
    fun aGuideTapWhileItsAdStepRunsIsDropped() {
        val days = days()
        // The guide count outlasts a screen: tap until a tap tries the ad; with no ad, the next tap tries again.
        repeat(3) { if (shadowOf(days).peekNextStartedActivity() == null) AdsHelper.showInterstitialAdGuide(days) {} }
        idle(1300)
        var done = 0
        repeat(2) { AdsHelper.showInterstitialAdGuide(days) { done++ } }
        assertEquals(0, done)
        idle(1300)
        assertEquals(1, done)
    }

    @Test
    fun premiumShowsNoLoadingScreenAndNoExitAd() {
        AdsUtil.setPremium(true)
        val days = days()
        repeat(3) { assertEquals("ExercisesActivity", days.start()) }
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        assertEquals(View.GONE, exit.findViewById<View>(R.id.adContainer).visibility)
    }
}
