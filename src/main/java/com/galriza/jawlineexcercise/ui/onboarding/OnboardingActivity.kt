/*
 * Runs a three-page onboarding pager with a page indicator, a banner ad and two exits. Next moves
 * through the pages and, on the last page, leaves for the home screen or the purchase screen. Skip
 * goes straight to home. Both exits store the "isOnboardingScreenShown" flag through JawlinePrefs.
 * In onCreate, initVars must fill the shared list before setupViews attaches the lazily built
 * adapter, so the pager sees all three pages when it first asks for its count.
 */
package com.galriza.jawlineexcercise.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gracetech.ads.utils.AdsUtil
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityOnboardingBinding
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.onboarding.adapter.OnboardingAdapter
import com.galriza.jawlineexcercise.ui.onboarding.data.OnboardingScreen
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.setStatusBarColor

class OnboardingActivity : AppCompatActivity(), View.OnClickListener {
    private val binding by lazy { ActivityOnboardingBinding.inflate(layoutInflater) }
    private val onboardingScreens: ArrayList<OnboardingScreen> = ArrayList()
    /**
     * The adapter keeps a reference to this same list, so whatever initVars puts in it is what the
     * pager shows.
     */
    private val adapter: OnboardingAdapter by lazy { OnboardingAdapter(this, onboardingScreens) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge lets content draw behind the system bars, so the root gets padding equal to
        // the bar insets. The insets are returned unconsumed so child views can still read them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clOnboarding) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initVars()
        setupViews()
        AdsHelper.loadBannerAdOnBoard(this, binding.adFrame, binding.adContainer)

        setupListeners()

        // Back opens HomeActivity. Unlike skip, it neither stores the onboarding flag nor finishes
        // this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@OnboardingActivity, HomeActivity::class.java))
            }

        })
    }

    private fun setupListeners() {
        binding.mbNext.setOnClickListener(this)
        binding.btnSkip.setOnClickListener {
            skipOnBoard()
        }
    }

    private fun skipOnBoard() {
        JawlinePrefs.setBoolean(this, "isOnboardingScreenShown", true)
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun initVars() {
        // Clearing first keeps the list at exactly three entries, even if this runs more than
        // once.
        onboardingScreens.clear()
        onboardingScreens.add(
            OnboardingScreen(
                R.drawable.img_onboarding_01,
                getString(R.string.how_do_jawline_work),
                getString(R.string.how_do_jawline_work_description)
            )
        )
        onboardingScreens.add(
            OnboardingScreen(
                R.drawable.img_onboarding_02,
                getString(R.string.get_sharp_jawline),
                getString(R.string.get_sharp_jawline_description)
            )
        )
        onboardingScreens.add(
            OnboardingScreen(
                R.drawable.img_onboarding_03,
                getString(R.string.reduce_your_double_chin),
                getString(R.string.reduce_your_double_chin_description)
            )
        )
    }

    private fun setupViews() {
        // The status bar is made transparent so the spiral background shows behind it.
        setStatusBarColor(ContextCompat.getColor(this, R.color.transparent), false)
        Glide.with(binding.root)
            .load(R.drawable.ic_background_spiral)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivBackground)
        binding.vpOnboarding.adapter = adapter
        // The tab indicator takes its dot count and selection from the pager, so it follows both
        // swipes and Next.
        binding.tbOnboarding.setupWithViewPager(binding.vpOnboarding)
    }

    override fun onClick(view: View) {
        // Only the Next button is registered with this listener. Skip uses its own lambda.
        when (view) {
            binding.mbNext -> {
                moveToNextScreen()
            }
        }
    }

    private fun moveToNextScreen() {
        // Index 2 is the third and last page added in initVars. Adding a page there means changing
        // this bound too.
        if (binding.vpOnboarding.currentItem < 2) {
            // This advances the pager by one page.
            binding.vpOnboarding.currentItem =
                binding.vpOnboarding.also { it.currentItem += 1 }.currentItem
        } else {
            // The flag is saved before leaving, so it is set whichever screen opens next.
            JawlinePrefs.setBoolean(this, "isOnboardingScreenShown", true)
            intent.getBooleanExtra("homese", false)

                // Premium users go straight to home and everyone else sees the purchase screen.
                // Both paths finish this activity, so Back cannot return to onboarding.
                if (AdsUtil.isPremiumUser()) {
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finish()

                } else {

                    val intent = Intent(this, InAppPurchaseScreen::class.java)
                    startActivity(intent)
                    finish()
                }

        }
    }


}
