/*
 * Runs the home screen of a jawline exercise app: three cards, a navigation drawer with app
 * actions, and an ad or premium area chosen by premium status. onCreate sets up the views, then
 * the ads, then the listeners, and that order matters because the listener step reads the lazily
 * built consent manager and registers the back callback. The activity itself is the only click and
 * drawer listener, and onClick routes each tap by comparing the tapped view with the binding's
 * views. Opening and closing the drawer animate the status bar between purple and white, and the
 * back callback uses the drawer's open state to decide whether back closes it or goes to the exit
 * screen.
 */
package com.galriza.jawlineexcercise.ui.home

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gracetech.ads.utils.AdsUtil
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityHomeBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import com.galriza.jawlineexcercise.ui.exit.ExitActivity
import com.galriza.jawlineexcercise.ui.favorite.FavoriteActivity
import com.galriza.jawlineexcercise.ui.guideline.GuidelinesActivity
import com.galriza.jawlineexcercise.ui.history.HistoryActivity
import com.galriza.jawlineexcercise.ui.language.LanguageActivity
import com.galriza.jawlineexcercise.ui.language.data.Language
import com.galriza.jawlineexcercise.ui.onboarding.OnboardingActivity
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import com.galriza.jawlineexcercise.ui.plans.WorkoutPlansActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.ConsentFormManager
import com.galriza.jawlineexcercise.utils.EventsLogger
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.Util
import com.galriza.jawlineexcercise.utils.download.JawlineExerciseDownloadHelper
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import com.galriza.jawlineexcercise.utils.startActivityOrLog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(), View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later binding
     * reference uses that same view tree.
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * Built on first use, which is the visibility check at the end of setupListeners, and reused
     * for revoking consent.
     */
    private val consentFormManager by lazy { ConsentFormManager(this) }
    /**
     * Activity-scoped view model from the androidx viewModels delegate, so it outlives
     * configuration changes and is shared with the download helper.
     */
    private val viewModel: JawlineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the drawer layout by the system bar insets so content stays clear of the status and
        // navigation bars; returning the insets unchanged lets child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.dlHome) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupViews()
        FirebaseEvent.logEvent("HOME_ACTIVITY_ON_CREATE")
        // The premium entry icon is shown only to non-premium users.
        binding.acivPremium.visibility = if (AdsUtil.isPremiumUser()) View.GONE else View.VISIBLE
        // The helper is created with this activity and the shared view model but is not kept, so
        // only the work done when it is constructed takes effect here.
        JawlineExerciseDownloadHelper(this@HomeActivity, viewModel)
        setupListeners()
        // Both native ads are loaded ahead of time here, before the language and exit screens that
        // use them are opened.
        AdsHelper.loadLanguageNativeAd(this@HomeActivity)
        AdsHelper.loadExitNativeAd(this@HomeActivity)
        // Non-premium users get a collapsible banner in the ad frame, while premium users have the
        // whole ad container removed from the layout.
        if (!AdsUtil.isPremiumUser()) AdsHelper.showCollapseBanner(
            this@HomeActivity, binding.adFrame
        )
        else binding.adContainer.visibility = View.GONE
    }

    private fun setupViews() {
        // Purple with false is the closed-drawer pairing, the same pair that onDrawerClosed ends
        // on.
        setStatusBarColor(ContextCompat.getColor(this, R.color.purple_500), false)
        Glide.with(binding.root).load(R.drawable.img_splash).into(binding.acivJawlineExercise)
        Glide.with(binding.root).load(R.drawable.img_jawline_workout_plan)
            .into(binding.acivJawlineWorkoutPlans)
        Glide.with(binding.root).load(R.drawable.img_jawline_guideline)
            .into(binding.acivJawlineGuideline)
        Glide.with(binding.root).load(R.drawable.img_app_icon)
            .into(binding.layoutNavigationDrawer.acivDrawerApp)
        binding.layoutNavigationDrawer.mtvVersion.text =
            getString(R.string.version, "1.0.25")
        // The language label is filled inside lifecycleScope, so the lookup is cancelled if the
        // activity is destroyed before it finishes.
        lifecycleScope.launch {
            val languages = Util.getLanguages()
            // An empty language list leaves the drawer label as the layout sets it.
            if (languages.isNotEmpty()) {
                // Starts from the first entry and overwrites it on each code match, so a stored
                // code that is not in the list shows the first language's name. With nothing
                // stored, "en" is used as the code.
                var selectedLanguage: Language = languages[0]
                for (language in languages) {
                    if (language.code == JawlinePrefs.getString(
                            this@HomeActivity, "selectedLocale", "en"
                        )
                    ) {
                        selectedLanguage = language
                    }
                }
                binding.layoutNavigationDrawer.mtvSelectedLanguage.text = selectedLanguage.name
            }
        }
    }

    private fun setupListeners() {
        // The callback field already holds its value here because property initializers run during
        // construction, before onCreate.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        binding.dlHome.addDrawerListener(this)
        // Every clickable view shares this activity as its listener, so a new button also needs a
        // branch in onClick.
        binding.acivNavigationDrawer.setOnClickListener(this)
        binding.acivPremium.setOnClickListener(this)
        binding.mcvMyPlan.setOnClickListener(this)
        binding.mcvFavorite.setOnClickListener(this)
        binding.mcvJawlineExercise.setOnClickListener(this)
        binding.mcvJawlineWorkoutPlans.setOnClickListener(this)
        binding.mcvJawlineGuideline.setOnClickListener(this)
        binding.layoutNavigationDrawer.acivBack.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcMoreApps.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcLanguage.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcHistory.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcShare.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcRateUs.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcFeedback.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcPrivacyPolicy.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcAppGuide.setOnClickListener(this)
        binding.layoutNavigationDrawer.llcConsentForm.setOnClickListener(this)
        // The consent row appears only when the manager reports that privacy options are required.
        binding.layoutNavigationDrawer.llcConsentForm.visibility =
            if (consentFormManager.isPrivacyOptionsRequired()) View.VISIBLE else View.GONE
    }

    /**
     * The when block compares the tapped view with each binding view. A null view or one with no
     * branch does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.acivNavigationDrawer -> {
                binding.dlHome.openDrawer(GravityCompat.START)
            }

            binding.acivPremium -> {
                openPremiumScreen()
            }

            binding.mcvMyPlan -> {
                openMyPlanScreen()
            }

            binding.mcvFavorite -> {
                openMyFavoriteScreen()
            }

            binding.mcvJawlineExercise -> {
                openExerciseScreen()
            }

            binding.mcvJawlineWorkoutPlans -> {
                openWorkoutPlansScreen()
            }

            binding.mcvJawlineGuideline -> {
                openGuidelines()
            }

            binding.layoutNavigationDrawer.acivBack -> {
                // The drawer's back arrow goes through the dispatcher, so it reaches the same
                // callback as system back, and that callback closes the open drawer.
                onBackPressedDispatcher.onBackPressed()
            }

            binding.layoutNavigationDrawer.llcMoreApps -> {
                openMoreApps()
            }

            binding.layoutNavigationDrawer.llcLanguage -> {
                openLanguageScreen()
            }

            binding.layoutNavigationDrawer.llcHistory -> {
                openHistoryScreen()
            }

            binding.layoutNavigationDrawer.llcShare -> {
                shareApp()
            }

            binding.layoutNavigationDrawer.llcRateUs -> {
                rateApp()
            }

            binding.layoutNavigationDrawer.llcFeedback -> {
                sendFeedback()
            }

            binding.layoutNavigationDrawer.llcPrivacyPolicy -> {
                openPrivacyPolicies()
            }

            binding.layoutNavigationDrawer.llcAppGuide -> {
                openAppGuide()
            }

            binding.layoutNavigationDrawer.llcConsentForm -> {
                consentFormHandle()
            }
        }
    }

    /**
     * Logs the tap, closes the drawer, and then asks the manager to revoke consent with a
     * completion callback that does nothing.
     */
    private fun consentFormHandle() {
        EventsLogger.logEvent("revoke_consent_clicked")
        binding.dlHome.close()
        consentFormManager.revokeConsentForm {
        }
    }

    private fun openAppGuide() {
        val intent = Intent(this@HomeActivity, OnboardingActivity::class.java)
        // The onboarding screen gets the "homese" extra as true, an extra that no other launch in
        // this class sets.
        intent.putExtra("homese", true)
        startActivity(intent)
    }

    // Back closes the drawer if open, otherwise shows the exit screen
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is created enabled and is never disabled, so it handles every back press
        // while this activity is showing.
        override fun handleOnBackPressed() {
            if (binding.dlHome.isOpen) binding.dlHome.closeDrawer(GravityCompat.START)
            else startActivity(Intent(this@HomeActivity, ExitActivity::class.java))
        }
    }

    /**
     * Only drawer open and close events are used, so the two remaining interface methods stay
     * empty.
     */
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    /**
     * A new animator moves the status bar from purple to white over 500 ms and passes true on each
     * frame, the reverse of the closed-drawer pairing.
     */
    override fun onDrawerOpened(drawerView: View) {
        val colorFrom =
            ContextCompat.getColor(this, R.color.purple_500) // Initial color (e.g., purple_500)
        val colorTo =
            ContextCompat.getColor(this, R.color.white) // Final color (e.g., white)
        val colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo)
        colorAnimation.duration = 500 // Animation duration in milliseconds
        colorAnimation.addUpdateListener { animator ->
            val animatedColor = animator.animatedValue as Int
            setStatusBarColor(
                animatedColor, true
            ) // Update the status bar color
        }
        colorAnimation.start() // Start the animation
    }

    /**
     * Mirrors onDrawerOpened, going from white back to purple and passing false so the bar ends as
     * setupViews first set it.
     */
    override fun onDrawerClosed(drawerView: View) {
        val colorFrom = ContextCompat.getColor(this, R.color.white) // Initial color (white)
        val colorTo = ContextCompat.getColor(this, R.color.purple_500) // Final color (purple_500)
        val colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo)
        colorAnimation.duration = 500 // Animation duration in milliseconds
        colorAnimation.addUpdateListener { animator ->
            val animatedColor = animator.animatedValue as Int
            setStatusBarColor(
                animatedColor, false
            ) // Update the status bar color
        }
        colorAnimation.start() // Start the animation
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the destroy event after the framework teardown, which pairs it with the create
        // event logged in onCreate.
        FirebaseEvent.logEvent("HOME_ACTIVITY_ON_DESTROY")
    }

    private fun openPremiumScreen() {
        startActivity(Intent(this@HomeActivity, InAppPurchaseScreen::class.java))
    }

    private fun openMyPlanScreen() {
        startActivity(Intent(this@HomeActivity, MyPlansActivity::class.java))
    }

    private fun openMyFavoriteScreen() {
        startActivity(Intent(this@HomeActivity, FavoriteActivity::class.java))
    }

    private fun openExerciseScreen() {
        val intent = Intent(this@HomeActivity, DaysActivity::class.java)
        // DaysActivity is given the exercise type as a plain string extra, so the receiving screen
        // has to read this exact key and value.
        intent.putExtra("exercise_type", "Jawline Exercise")
        startActivity(intent)
    }

    private fun openWorkoutPlansScreen() {
        startActivity(Intent(this@HomeActivity, WorkoutPlansActivity::class.java))
    }

    private fun openGuidelines() {
        startActivity(Intent(this@HomeActivity, GuidelinesActivity::class.java))
    }

    private fun openMoreApps() {
        // The row's listener is removed while the method runs and added back on its last line. The
        // catch blocks take any exception from the first launch attempt, so the last line is
        // reached after them.
        binding.layoutNavigationDrawer.llcMoreApps.setOnClickListener(null)
        binding.dlHome.closeDrawer(GravityCompat.START)
        // The store app is tried first and the web page second; if neither can be opened the
        // failure is only logged, and the drawer stays closed.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")
                )
            )
        } catch (_: ActivityNotFoundException) {
            startActivityOrLog(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")),
                "openMoreApps"
            )
        } catch (e: Exception) {
            Log.e("JawlineExercise", "openMoreApps: ${e.message}", e)
        }
        binding.layoutNavigationDrawer.llcMoreApps.setOnClickListener(this@HomeActivity)
    }

    private fun openLanguageScreen() {
        binding.dlHome.closeDrawer(GravityCompat.START)
        // Closing the drawer before launching means it is already shut when the user comes back
        // from the language screen.
        startActivity(Intent(this@HomeActivity, LanguageActivity::class.java))
    }

    private fun openHistoryScreen() {
        binding.dlHome.closeDrawer(GravityCompat.START)
        // Same close-then-launch order as the language entry, here for the history screen.
        startActivity(Intent(this@HomeActivity, HistoryActivity::class.java))
    }

    private fun shareApp() {
        // Uses the same detach and reattach pattern as openMoreApps around the share launch.
        binding.layoutNavigationDrawer.llcShare.setOnClickListener(null)
        binding.dlHome.closeDrawer(GravityCompat.START)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The shared text is a localized prefix followed by the store listing URL built from
        // packageName, so an app with package a.b shares "…details?id=a.b".
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, "${getString(R.string.hey_check_out_my_app_at)} https://play.google.com/store/apps/details?id=$packageName"
        )
        shareIntent.type = "text/plain"
        try {
            startActivity(shareIntent)
        } catch (_: ActivityNotFoundException) {
            // When no app accepts plain-text sharing, a short toast tells the user instead of
            // leaving the tap without effect.
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("JawlineExercise", "shareApp: ${e.message}", e)
        }
        binding.layoutNavigationDrawer.llcShare.setOnClickListener(this@HomeActivity)
    }

    private fun rateApp() {
        binding.layoutNavigationDrawer.llcRateUs.setOnClickListener(null)
        binding.dlHome.closeDrawer(GravityCompat.START)
        // Tries the store app's market URI first, and falls back to the web listing URL in the
        // catch below.
        val uri = "market://details?id=$packageName".toUri()
        val rateUsIntent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate task.
        rateUsIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(rateUsIntent)
        } catch (_: ActivityNotFoundException) {
            startActivityOrLog(
                Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri()),
                "rateUs"
            )
        } catch (e: Exception) {
            Log.e("JawlineExercise", "rateUs: ${e.message}", e)
        }
        binding.layoutNavigationDrawer.llcRateUs.setOnClickListener(this@HomeActivity)
    }

    private fun sendFeedback() {
        binding.layoutNavigationDrawer.llcFeedback.setOnClickListener(null)
        binding.dlHome.closeDrawer(GravityCompat.START)
        val sendFeedback = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits matches to email-capable apps, and the chooser built
        // below lets the user pick one of them.
        sendFeedback.type = "message/rfc822"
        sendFeedback.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        sendFeedback.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
        // The body starts empty, so only the recipient and the localized subject are filled in.
        sendFeedback.putExtra(
            Intent.EXTRA_TEXT, ""
        )
        try {
            startActivity(
                Intent.createChooser(
                    sendFeedback, getString(R.string.send_mail)
                )
            )
        } catch (_: ActivityNotFoundException) {
            // Shown when no email client can take the intent, after which the row's listener is
            // still restored.
            Toast.makeText(
                this,
                R.string.there_are_no_email_clients_installed,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("JawlineExercise", "giveFeedback: ${e.message}", e)
        }
        binding.layoutNavigationDrawer.llcFeedback.setOnClickListener(this@HomeActivity)
    }

    private fun openPrivacyPolicies() {
        binding.layoutNavigationDrawer.llcPrivacyPolicy.setOnClickListener(null)
        binding.dlHome.closeDrawer(GravityCompat.START)
        // The policy page opens in any app that handles the https URI, usually a browser.
        val uri = "https://privacy-policy.example/jawlineworkout".toUri()
        val privacyPolicyIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(privacyPolicyIntent)
        } catch (_: ActivityNotFoundException) {
            // If no app can view the URI, a toast is shown and the drawer stays closed.
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("JawlineExercise", "openPrivacyPolicy: ${e.message}", e)
        }
        binding.layoutNavigationDrawer.llcPrivacyPolicy.setOnClickListener(this@HomeActivity)
    }
}
