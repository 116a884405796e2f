/*
 * Shows the exercises for one selected day and opens a player for the one tapped. onCreate reads
 * the day index and category from the intent in initVars, posts a derived exercise count and the
 * category to the shared JawlineViewModel, then observes its exercise list. An empty list either
 * closes the screen after a no-network message or shows a loading message and asks the view model
 * to fetch. The first list delivered also starts one SpecificActivityDownloadHelper. The back
 * icon, system back and row taps each show an interstitial ad first for "Jawline Exercise", then
 * finish or open the matching player.
 */
package com.galriza.jawlineexcercise.ui.exercises

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityExercisesBinding
import com.galriza.jawlineexcercise.databinding.LayoutNoInternetAvailableBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.exercises.adapter.ExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.EventsLogger
import com.galriza.jawlineexcercise.utils.onThrottledAction
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import com.galriza.jawlineexcercise.utils.download.SpecificActivityDownloadHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the Hilt_ExercisesActivity base; the activity is also the click listener
 * for the back icon and for adapter rows.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ExercisesActivity : Hilt_ExercisesActivity(), View.OnClickListener,
    ExerciseAdapter.OnExerciseClickListener {
    companion object {
        /**
         * Intent extra holding the zero-based day index; 0 is used when it is absent.
         */
        const val LAST_SELECTED_POSITION = "last_selected_position"
        /**
         * Intent extra holding the category; "Jawline Exercise" turns on interstitial ads and
         * selects PlayExerciseActivity as the player.
         */
        const val EXERCISE_TYPE = "exercise_type"
    }

    var clickcount = 0
    /**
     * Zero-based: the title shows it plus one and the exercise count is derived from it.
     */
    private var lastSelectedPosition = 0
    private val binding by lazy { ActivityExercisesBinding.inflate(layoutInflater) }
    private var downloadHelper: SpecificActivityDownloadHelper? = null
    private var loadingDialog: Dialog? = null
    private val viewModel: JawlineViewModel by viewModels()
    private val adapter by lazy { ExerciseAdapter() }
    /**
     * Tap guard: the first row tap clears it so further taps are ignored while an ad may be
     * showing, and playVideo sets it again after launching a player.
     */
    var isClickable = true
    private var exerciseType = "Jawline Exercise"
    private val dialogAreYouSure: Dialog by lazy {
        MaterialAlertDialogBuilder(this)
            .setView(dialogAreYouSureBinding!!.root)
            .setCancelable(true)
            .create()
    }

    /**
     * Shared by every message: showAreYouSure rewrites its tvTitle before each show.
     */
    private val dialogAreYouSureBinding by lazy { LayoutNoInternetAvailableBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge draws under the system bars, so their insets become padding to keep content
        // visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcExercises) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FirebaseEvent.logEvent(
            "EXERCISE_ACTIVITY_ON_CREATE"
        )

        // initVars must come before setupViews, because the title reads lastSelectedPosition,
        // which initVars fills in.
        initVars()
        setupViews()
        setupListeners()
        // System back follows the same ad-then-finish path as the back icon.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onThrottledAction {
                        // Reads the raw extra rather than exerciseType, so a missing extra
                        // finishes without an ad even though exerciseType then defaults to
                        // "Jawline Exercise".
                        if (intent.getStringExtra(EXERCISE_TYPE) == "Jawline Exercise") {
                            AdsHelper.showInterstitialAd(this@ExercisesActivity) {
                                finish()
                            }
                        } else {
                            finish()
                        }

                    }

                }
            })
    }

    private fun setupViews() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.white), false)
        // Example: a stored position of 2 gives the title for day 3.
        binding.mtvTitle.text = getString(R.string.day_exercises, lastSelectedPosition + 1)
        binding.rvExercise.apply {
            setHasFixedSize(true)
            adapter = this@ExercisesActivity.adapter
            layoutManager = LinearLayoutManager(this@ExercisesActivity)
        }
    }

    private fun initVars() {
        lastSelectedPosition = intent.getIntExtra(LAST_SELECTED_POSITION, 0)
        exerciseType = intent.getStringExtra(EXERCISE_TYPE) ?: "Jawline Exercise"
        // The count grows with the day: position 0 gives 8 exercises and position 4 gives 12.
        viewModel.numberOfExercises.postValue(lastSelectedPosition + 8)
        viewModel.exerciseType.postValue(exerciseType)

        // Runs for every list the view model emits while this activity is started.
        viewModel.jawlineExercises.observe(this) {
            if (it.isEmpty()) {
                // An empty list with no Wi-Fi or cellular transport means nothing can load, so the
                // screen shows the message and closes itself.
                if (!isNetworkConnected()) {
                    showAreYouSure(getString(R.string.no_net))
                    // After 2000 ms the message is dismissed and the activity finishes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // This code will be executed after the delay
                        dialogAreYouSure.dismiss()
                        finish()
                        Log.d("DelayedTask", "Task executed after delay")
                    }, 2000)

                } else {
                    showAreYouSure("Content is being loaded")
                    // The fetch is requested, and the message is dismissed after 2000 ms whether
                    // or not the fetch has finished by then.
                    viewModel.getJawlineExercises()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // This code will be executed after the delay
                        dialogAreYouSure.dismiss()
                        Log.d("DelayedTask", "Task executed after delay")
                    }, 2000)
                }
            }
            // Submitted even when empty, so the list clears rather than keeping earlier rows.
            adapter.submitList(it)

            // Only the first emitted list, which may be empty, starts downloads; later lists do
            // not create another helper.
            if (downloadHelper == null) {
                downloadHelper = SpecificActivityDownloadHelper(this, viewModel, it).apply {
                    downloadExercises()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.acivBack.setOnClickListener(this)
        adapter.setOnExerciseClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.acivBack -> {
                onThrottledAction {
                    if (intent.getStringExtra(EXERCISE_TYPE) == "Jawline Exercise") {
                        AdsHelper.showInterstitialAd(this) {
                            finish()
                        }
                    } else {
                        this.finish()
                    }
                }
            }
        }
    }

    override fun onExerciseClick(position: Int, exercise: JawlineExercise) {
        // Ignores the tap when a previous tap has not yet reached playVideo.
        if (!isClickable) return else isClickable = false
        Log.d("countExcercises", clickcount.toString())
        EventsLogger.logEvent("exercise_item_clicked")
        // The ad callback delays the player until the interstitial ad is done.
        if (intent.getStringExtra(EXERCISE_TYPE) == "Jawline Exercise") {
            AdsHelper.showInterstitialAd(this) {
                playVideo(position)
            }
        } else {
            playVideo(position)
        }
    }

    private fun playVideo(position: Int) {
        // Both players receive the same position, exercise count and category extras; only the
        // target activity differs.
        if (exerciseType == "Jawline Exercise") {
            val intent = Intent(this, PlayExerciseActivity::class.java).apply {
                putExtra("position", position)
                putExtra("numberOfExercises", viewModel.numberOfExercises.value)
                putExtra("exercise_type", exerciseType)
            }
            startActivity(intent)
            // Re-enabled as soon as the start request is made, not when the player closes.
            isClickable = true
        } else {
            val intent = Intent(this, YoutubeVidPlayer::class.java).apply {
                putExtra("position", position)
                putExtra("numberOfExercises", viewModel.numberOfExercises.value)
                putExtra("exercise_type", exerciseType)
            }
            startActivity(intent)
            isClickable = true
        }

    }

    private fun showAreYouSure(s: String) {
        dialogAreYouSureBinding!!.tvTitle.text = s
        dialogAreYouSure.show()
    }

    /**
     * True only when there is an active network whose capabilities include Wi-Fi or cellular; a
     * missing network, missing capabilities or any other transport gives false.
     */
    fun Context.isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A loading or no-network message still showing goes with the screen.
        dialogAreYouSure.dismiss()

        // Paired with the on-create event, so the two can be matched per screen visit.
        FirebaseEvent.logEvent(
            "EXERCISE_ACTIVITY_ON_DESTROY"
        )
    }
}
