/*
 * Checks HomeActivity's cards and drawer items by the intent each tap starts. It also checks the
 * toasts shown when nothing can handle an intent, the back flow through the drawer and
 * ExitActivity, and the app guide. The local click extension taps a view, runs the looper and then
 * takes the next started intent, so an intent from one tap never reaches the next assertion.
 * ScreensTest keeps the API unreachable and the user unpaid throughout.
 */
package com.galriza.jawlineexcercise

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import com.galriza.jawlineexcercise.ui.exit.ExitActivity
import com.galriza.jawlineexcercise.ui.favorite.FavoriteActivity
import com.galriza.jawlineexcercise.ui.guideline.GuidelinesActivity
import com.galriza.jawlineexcercise.ui.history.HistoryActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.language.LanguageActivity
import com.galriza.jawlineexcercise.ui.onboarding.OnboardingActivity
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import com.galriza.jawlineexcercise.ui.plans.WorkoutPlansActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home and its drawer, the exit screen it opens, and the app guide from the drawer. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : ScreensTest() {

    /**
     * Idling after setup lets work posted during startup finish before the first click.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /**
     * Returns null when the tap started nothing; the drawer-button check depends on this.
     */
    private fun HomeActivity.click(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachCardAndDrawerItemOpensItsScreenOrIntent() {
        val home = home()
        val screens = mapOf(
            R.id.aciv_premium to InAppPurchaseScreen::class.java, R.id.mcv_my_plan to MyPlansActivity::class.java,
            R.id.mcv_favorite to FavoriteActivity::class.java, R.id.mcv_jawline_exercise to DaysActivity::class.java,
            R.id.mcv_jawline_workout_plans to WorkoutPlansActivity::class.java,
            R.id.mcv_jawline_guideline to GuidelinesActivity::class.java, R.id.llc_language to LanguageActivity::class.java,
            R.id.llc_history to HistoryActivity::class.java, R.id.llc_app_guide to OnboardingActivity::class.java
        )
        // Every mapped id must start exactly its screen. The next two lines check that the
        // exercise type and the guide's homese flag travel with the intent.
        screens.forEach { (id, type) -> assertEquals(type.name, home.click(id)?.component?.className) }
        assertEquals("Jawline Exercise", home.click(R.id.mcv_jawline_exercise)!!.getStringExtra("exercise_type"))
        assertTrue(home.click(R.id.llc_app_guide)!!.getBooleanExtra("homese", false))

        // Share sends text that ends with the store listing, feedback is a chooser wrapping a
        // message/rfc822 intent, and rate us uses the market scheme.
        val share = home.click(R.id.llc_share)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.galriza.jawlineexcercise"))
        val feedback = home.click(R.id.llc_feedback)!!
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        // The untyped getParcelableExtra is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("message/rfc822", feedback.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        assertEquals("market://details?id=com.galriza.jawlineexcercise", home.click(R.id.llc_rate_us)!!.dataString)
        assertEquals("https://privacy-policy.example/jawlineworkout", home.click(R.id.llc_privacy_policy)!!.dataString)
        assertEquals(Intent.ACTION_VIEW, home.click(R.id.llc_more_apps)!!.action)
        // The consent stand-in reports no privacy options required, so the item is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.llc_consent_form).visibility)
    }

    @Test
    fun missingHandlerShowsTheItemsToast() {
        val home = home()
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves, so each item falls back to its toast.
        shadowOf(home.application).checkActivities(true)
        home.click(R.id.llc_share)
        assertEquals(home.getString(R.string.there_are_no_apps_available_to_perform_this_action), ShadowToast.getTextOfLatestToast())
        home.click(R.id.llc_feedback)
        assertEquals(home.getString(R.string.there_are_no_email_clients_installed), ShadowToast.getTextOfLatestToast())
        // Resetting first makes the privacy check see a fresh toast, not the feedback toast left
        // from the previous tap.
        ShadowToast.reset()
        home.click(R.id.llc_privacy_policy)
        assertEquals(home.getString(R.string.there_are_no_apps_available_to_perform_this_action), ShadowToast.getTextOfLatestToast())
        // With neither the store app nor a browser, the store links open nothing and the items stay usable.
        for (id in listOf(R.id.llc_more_apps, R.id.llc_rate_us)) {
            home.click(id)
            assertTrue(home.findViewById<View>(id).hasOnClickListeners())
        }
        // Rate us on the exit screen is tapped with no handler available; the test only requires
        // that the tap does not throw.
        Robolectric.buildActivity(ExitActivity::class.java).setup().get().findViewById<View>(R.id.cvRateUs).performClick()
    }

    @Test
    fun backClosesTheOpenDrawerElseOpensExitWhereNoReturnsAndYesLeaves() {
        val home = home()
        val drawer = home.findViewById<DrawerLayout>(R.id.dl_home)
        // Opening the drawer starts no activity.
        assertNull(home.click(R.id.aciv_navigation_drawer))
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        home.onBackPressedDispatcher.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(shadowOf(home).nextStartedActivity)

        // With the drawer closed, back opens ExitActivity instead of finishing Home.
        home.onBackPressedDispatcher.onBackPressed()
        val exit = next(home, ExitActivity::class.java)
        idle()
        // With no ad the area holds nothing and takes no height.
        assertEquals(0, exit.findViewById<FrameLayout>(R.id.adFrame).childCount)
        assertEquals(0, exit.findViewById<View>(R.id.adContainer).height)
        // No finishes only the exit screen and leaves Home running; Yes on a fresh exit screen
        // finishes that screen too.
        exit.findViewById<View>(R.id.cvNo).performClick()
        assertTrue(exit.isFinishing)
        assertFalse(home.isFinishing)
        val again = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        again.findViewById<View>(R.id.cvYes).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun appGuideFromTheDrawerTurnsPagesAndSkipGoesHome() {
        // The guide opened from the drawer turns one page on next. Skip then goes to Home and
        // saves onboarding as shown.
        val guide = Robolectric.buildActivity(OnboardingActivity::class.java, home().click(R.id.llc_app_guide)).setup().get()
        guide.findViewById<View>(R.id.mb_next).performClick()
        assertEquals(1, guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_onboarding).currentItem)
        guide.findViewById<View>(R.id.btnSkip).performClick()
        next(guide, HomeActivity::class.java)
        assertTrue(JawlinePrefs.getBoolean(guide, "isOnboardingScreenShown", false))
    }

    /** Robolectric draws no frames, so the drawer's slide is run to its end by hand. */
    private fun settle(drawer: DrawerLayout) {
        idle(1000)
        // computeScroll moves the drawer's scroller to where the advanced clock puts it; the idle
        // that follows runs the resulting callbacks.
        drawer.computeScroll()
        idle()
    }
}
