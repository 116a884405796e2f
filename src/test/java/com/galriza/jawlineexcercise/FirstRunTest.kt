/*
 * Walks the first-run path from the splash screen. IntroActivity reads JawlinePrefs flags and
 * sends the user to the first of gender, language and onboarding not yet shown, and after those to
 * the purchase screen. Each step is followed through next, which takes the intent the last screen
 * started and builds the target activity from it, so the screens chain in order. ScreensTest,
 * defined below, clears the API override, premium state, test purchases and ad click count around
 * every test, and points the API at a server that has already been stopped.
 */
package com.galriza.jawlineexcercise

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.ui.gender.GenderActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.intro.IntroActivity
import com.galriza.jawlineexcercise.ui.language.LanguageActivity
import com.galriza.jawlineexcercise.ui.onboarding.OnboardingActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.gracetech.ads.utils.AdsUtil
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The splash's first-run routing, locale and consent, and the gender, language and onboarding steps. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest : ScreensTest() {

    @Test
    fun freshInstallWalksEachStepAndLaterLaunchGoesStraightToPurchaseWithoutConsent() {
        val splash = launchSplash()
        // A fresh install shows the ad message on the splash, then gender, language and onboarding
        // in that order.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvAdMessage).visibility)
        val gender = next(splash, GenderActivity::class.java)
        gender.findViewById<View>(R.id.mb_next).performClick()
        val language = next(gender, LanguageActivity::class.java)
        language.findViewById<View>(R.id.mb_apply).performClick()
        val onboarding = next(language, OnboardingActivity::class.java)
        // The first two onboarding taps only turn pages and start nothing; the third tap leaves
        // for the purchase screen.
        repeat(2) {
            onboarding.findViewById<View>(R.id.mb_next).performClick()
            assertNull(shadowOf(onboarding).nextStartedActivity)
        }
        onboarding.findViewById<View>(R.id.mb_next).performClick()
        next(onboarding, InAppPurchaseScreen::class.java)
        // The consent manager logs the stand-in's answer (no form to show) under this tag.
        assertTrue(ShadowLog.getLogsForTag("consentResult").isNotEmpty())

        // Logs are cleared so the second launch is judged only by its own output. With every step
        // now saved as shown, it goes straight to purchase and logs no consent result.
        ShadowLog.clear()
        next(launchSplash(), InAppPurchaseScreen::class.java)
        assertTrue(ShadowLog.getLogsForTag("consentResult").isEmpty())
    }

    @Test
    fun splashGoesToTheFirstStepNotYetShownInOrderGenderLanguageOnboarding() {
        // Each call sets all three flags, so only the named step is unshown, and the splash must
        // pick that step even when the steps after it are marked shown.
        shown(gender = false)
        next(launchSplash(), GenderActivity::class.java)
        shown(language = false)
        next(launchSplash(), LanguageActivity::class.java)
        shown(onboarding = false)
        next(launchSplash(), OnboardingActivity::class.java)
    }

    @Test
    fun savedLocaleIsAppliedToTheSplashLayout() {
        val app = RuntimeEnvironment.getApplication()
        // isFirstTime false skips the first-run path. The saved locale must reach both the view's
        // resources and the JVM default Locale.
        JawlinePrefs.setBoolean(app, "isFirstTime", false)
        JawlinePrefs.setString(app, "selectedLocale", "de")
        val splash = launchSplash()
        assertEquals("de", splash.findViewById<View>(R.id.tvAdMessage).resources.configuration.locales[0].language)
        assertEquals("de", Locale.getDefault().language)
    }

    @Test
    fun languageBackGoesHomeAndClosesTheScreen() {
        // Opened directly without extras, back finishes the language screen and starts Home.
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        language.onBackPressedDispatcher.onBackPressed()
        assertTrue(language.isFinishing)
        next(language, HomeActivity::class.java)
    }

    @Test
    fun languageFirstGoesToGenderThenGenderGoesHome() {
        // With no flags saved, apply on the language screen goes to gender. Gender then goes to
        // Home, and picking female shows its check and hides the male one.
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        language.findViewById<View>(R.id.mb_apply).performClick()
        val gender = next(language, GenderActivity::class.java)
        gender.findViewById<View>(R.id.civ_female).performClick()
        assertEquals(View.VISIBLE, gender.findViewById<View>(R.id.aciv_selected_female).visibility)
        assertEquals(View.GONE, gender.findViewById<View>(R.id.aciv_selected_male).visibility)
        gender.findViewById<View>(R.id.mb_next).performClick()
        next(gender, HomeActivity::class.java)
    }

    @Test
    fun languageSearchFiltersAndApplyChangesTheLocaleShownOnTheNextScreen() {
        // Only the language flag is false, so gender counts as shown and apply goes straight to
        // Home.
        shown(language = false)
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = language.findViewById<RecyclerView>(R.id.rv_language)
        val search = language.findViewById<EditText>(R.id.acet_find_language)
        // Fourteen languages are listed. Searching for "zzz" matches none and "ger" matches only
        // German. Clearing the text restores all 14, and the German pick made from the filtered
        // list stays selected.
        assertEquals(14, list.adapter!!.itemCount)
        row(list, 3).performClick()
        search.setText("zzz")
        assertEquals(0, list.adapter!!.itemCount)
        search.setText("ger")
        assertEquals(1, list.adapter!!.itemCount)
        row(list, 0).performClick()
        search.setText("")
        assertEquals(14, list.adapter!!.itemCount)
        language.findViewById<View>(R.id.mb_apply).performClick()

        val home = next(language, HomeActivity::class.java)
        assertEquals("de", home.resources.configuration.locales[0].language)
        assertEquals("German", home.findViewById<TextView>(R.id.mtv_selected_language).text)
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out at 480 by
     * 2000 px to bind rows before a view holder is looked up.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

/** What every screen test shares: no network, unpaid with no purchases, click count reset. */
abstract class ScreensTest {
    @Before
    fun pointApiAtStoppedServer() {
        // Runs the after-test reset first as well, so state left in the process by an earlier run
        // is cleared before the API is set up.
        resetStandIns()
        // The server is stopped before its URL is stored, so the app is pointed at an address that
        // no longer answers.
        val server = CatalogueServer.start(0)
        server.stop()
        System.setProperty("jawline.api.url", server.baseUrl)
        AdsHelper.resetClickCount()
    }

    @After
    fun resetStandIns() {
        System.clearProperty("jawline.api.url")
        AdsUtil.setPremium(false)
        BillingClient.clearPurchasesForTest()
    }

    /** Marks the first-run steps shown or not, as each step's own screen saves it. */
    fun shown(gender: Boolean = true, language: Boolean = true, onboarding: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        JawlinePrefs.setBoolean(app, "isGenderScreenShown", gender)
        JawlinePrefs.setBoolean(app, "isLanguageScreenShown", language)
        JawlinePrefs.setBoolean(app, "isOnboardingScreenShown", onboarding)
    }

    /** Starts the splash and runs the main looper, with its clock, past its purchase, consent and ad steps. */
    fun launchSplash(): Activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get().also { idle(4000) }

    /**
     * idleFor advances the main looper's clock by ms and runs every task that comes due. With the
     * default of zero it runs only tasks already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the activity that [from] asked for last, which must be [type]. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Idles first so a start posted to the looper has happened before nextStartedActivity is
        // read. Reading it consumes the intent, so each started screen is checked once.
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
