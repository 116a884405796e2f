/*
 * Shows a seven-column grid of days for one workout plan and opens ExercisesActivity for the day
 * the user picks. The "exercise_type" extra drives everything here: it picks the header image,
 * background and title, decides which type is forwarded, and decides whether back and start first
 * show an interstitial ad (only for "Jawline Exercise"). Selection state lives in
 * lastSelectedPosition and the isSelected flags of the Day objects in days, kept in step by
 * onDayClick. onCreate fills the list, then builds the views, then wires the listeners.
 */
package com.galriza.jawlineexcercise.ui.days

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityDaysBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.ui.days.adapter.DayAdapter
import com.galriza.jawlineexcercise.ui.days.data.Day
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.onThrottledAction
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import com.galriza.jawlineexcercise.utils.Util

/**
 * Implements both listener interfaces so that day taps from the adapter and the start button's
 * clicks are handled by this activity.
 */
class DaysActivity : AppCompatActivity() , DayAdapter.OnDayClickListener , View.OnClickListener {

    // Value Declaration
    private var lastSelectedPosition: Int = 0
    /**
     * onDayClick indexes this list with adapter positions, so it must keep the same order as the
     * list submitted to the adapter.
     */
    private val days = ArrayList<Day>()
    var dayId: Int? = null
    private var loadingDialog: Dialog? = null

    var clickcount = 0
    // ViewBinding
    private val binding by lazy { ActivityDaysBinding.inflate(layoutInflater) }

    // Adapter
    private val adapter by lazy { DayAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // With edge-to-edge on, content draws under the system bars, so the root is padded by
        // their insets; returning the insets passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clDays) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        FirebaseEvent.logEvent("DAYS_ACTIVITY_ON_CREATE")

        // Matching is exact and case-sensitive. "Jawline Exercise", a missing extra or any other
        // value falls to the last branch, which shows the splash image and leaves the layout's
        // background unchanged.
        if(intent.getStringExtra("exercise_type")=="Sharp Jawline Workout Plan")
        {
            Glide.with(this)
                .load(R.drawable.ic_sharp_jawline_workout)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
        }else if(intent.getStringExtra("exercise_type") == "Remove Double Chin workout Plan"){
            Glide.with(this)
                .load(R.drawable.ic_remove_double_chin)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
            binding.clDays.setBackgroundColor(Color.parseColor("#FFA842"))
        } else if (intent.getStringExtra("exercise_type")=="Jawline Reduce Workout Plan"){
            Glide.with(this)
                .load(R.drawable.ic_jawline_reduce)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
            binding.clDays.setBackgroundColor(Color.parseColor("#53BEFD"))}
        else{
                Glide.with(this)
                .load(R.drawable.img_splash)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
        }
        // initVars must fill days before setupViews attaches the adapter, and listeners are set
        // last so taps only arrive once the list exists.
        initVars()
        setupViews()
        setupListeners()

        // Replaces the default back handling so system back follows the same ad rule as the
        // on-screen back arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onThrottledAction {
                    if (intent.getStringExtra("exercise_type") == "Jawline Exercise"){
                        AdsHelper.showInterstitialAd(this@DaysActivity){
                            finish()
                        }
                    }else{
                        finish()
                    }
                }
            }

        })

    }

    private fun initVars() {
        // Position 0 starts as the selected day, so the first tap on another day clears the
        // isSelected flag at index 0.
        lastSelectedPosition = 0
        days.clear()
        days.addAll(Util.getDays())
        adapter.submitList(days)
    }

    private fun setupViews() {
        setStatusBarColor(ContextCompat.getColor(this@DaysActivity, R.color.transparent), false)
        binding.apply {

            Glide.with(root)
                .load(R.drawable.ic_background_spiral)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivBackground)

            rvDays.apply {
                setHasFixedSize(false)
                adapter = this@DaysActivity.adapter
                // A span count of 7 puts seven days in each row, so with days in order, row n
                // holds days 7n to 7n+6.
                layoutManager = GridLayoutManager(this@DaysActivity, 7)
            }

            acivBack.setOnClickListener {
                Log.d("numberjee",clickcount.toString())
                if (intent.getStringExtra("exercise_type")=="Jawline Exercise"){
                    onThrottledAction {
                        AdsHelper.showInterstitialAd(this@DaysActivity) { finish() }
                    }
                }else{
                    finish()
                }
            }
           // Shows the raw extra as the title, so the text matches the string compared above.
           mtvTitle.setText(intent.getStringExtra("exercise_type"))
        }
    }

    private fun setupListeners() {
        adapter.setOnDayClickListener(this)
        binding.mbStartExercise.setOnClickListener(this)
    }

    /**
     * Clears the old item, then marks the new one, notifying both positions so they redraw. For
     * example, with 0 selected, a tap on 3 clears item 0, sets item 3 and stores 3. A tap on the
     * item that is already selected clears it and sets it again, so it stays selected.
     */
    override fun onDayClick(position: Int, day: Day) {
        days[lastSelectedPosition].isSelected = false
        adapter.notifyItemChanged(lastSelectedPosition)
        day.isSelected = true
        adapter.notifyItemChanged(position)
        lastSelectedPosition = position
    }

    override fun onClick(v: View?) {
        // Compares by view identity, so only the start button triggers navigation.
        when (v) {
            binding.mbStartExercise -> {
                openExercises()
            }
        }
    }

    // ADS CALL
    private fun openExercises() {
        // For "Jawline Exercise", navigation runs inside the ad callback, so the next screen opens
        // only once that callback fires.
        onThrottledAction {
            if (intent.getStringExtra("exercise_type") == "Jawline Exercise"){
               AdsHelper.showInterstitialAd(this@DaysActivity){
                   allNextFeatures()
                }
            }else{
                allNextFeatures()
            }
        }

    }

    private fun allNextFeatures() {

        // dayId holds the zero-based grid position, not a separate day number.
        dayId = lastSelectedPosition

        // Jawline Exercise
        if (intent.getStringExtra("exercise_type") == "Jawline Exercise"){
            val intent1 = Intent(
                this, ExercisesActivity::class.java
            )
            intent1.putExtra("last_selected_position", lastSelectedPosition)
            intent1.putExtra("exercise_type", "Jawline Exercise")
            startActivity(intent1)
        }

        // Sharp Jawline Workout Plan
        else if (intent.getStringExtra("exercise_type")=="Sharp Jawline Workout Plan"){

            val intent1 = Intent(this@DaysActivity, ExercisesActivity::class.java)
            intent1.putExtra("last_selected_position", lastSelectedPosition)
            intent1.putExtra("exercise_type","Sharp Jawline Workout Plan")
            startActivity(intent1)

        }

        // Remove Double Chin workout Plan
        else if (intent.getStringExtra("exercise_type")=="Remove Double Chin workout Plan"){

            val intent2 = Intent(this@DaysActivity, ExercisesActivity::class.java)
            intent2.putExtra("last_selected_position", lastSelectedPosition)
            intent2.putExtra("exercise_type","Remove Double Chin workout Plan")
            startActivity(intent2)

        }

        // Jawline Reduce Workout Plan
        else if (intent.getStringExtra("exercise_type")=="Jawline Reduce Workout Plan"){

            val intent3 = Intent(this@DaysActivity, ExercisesActivity::class.java)
            intent3.putExtra("last_selected_position", lastSelectedPosition)
            intent3.putExtra("exercise_type","Jawline Reduce Workout Plan")
            startActivity(intent3)

        }
    }



    /**
     * The event is logged after super.onDestroy(), as the activity is being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("DAYS_ACTIVITY_ON_DESTROY")
    }
}
