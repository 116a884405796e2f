/*
 * Shows the exercises saved for one day, picked from a strip of the last seven days that ends with
 * today. onCreate builds the exercise list and the day strip, then starts collecting the view
 * model's rows for today. Each day pick or day clear cancels the collection held in dayJob and
 * starts a new one, so one day's flow feeds the adapter. One confirmation dialog serves both
 * single-row delete and clearing the shown day, and its title and button listeners are rewritten
 * before each show. Tapping a row splits the day's rows by category and opens one of two players
 * with the matching sublist.
 */
package com.galriza.jawlineexcercise.ui.history

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityHistoryBinding
import com.galriza.jawlineexcercise.databinding.LayoutDialogAreYouSureBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.history.adapter.DateAdapter
import com.galriza.jawlineexcercise.ui.history.adapter.JawlineHistoryExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class HistoryActivity : Hilt_HistoryActivity() {

    /**
     * Lazy because layoutInflater needs the created activity; first use is setContentView in
     * onCreate.
     */
    val binding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Inflated once and reused by every dialog show; showAreYouSure only swaps its title text and
     * button listeners.
     */
    private val dialogAreYouSureBinding: LayoutDialogAreYouSureBinding by lazy {
        LayoutDialogAreYouSureBinding.inflate(layoutInflater)
    }

    /**
     * Built once around the single dialog view, so the view is never attached to a second dialog.
     */
    private val dialogAreYouSure: Dialog by lazy {
        MaterialAlertDialogBuilder(this)
            .setView(dialogAreYouSureBinding.root)
            .setCancelable(true)
            .create()
    }

    private lateinit var adapter: JawlineHistoryExerciseAdapter
    private lateinit var dateAdapter: DateAdapter
    private val viewModel: JawlineViewModel by viewModels()
    /**
     * The day currently shown, in the same "yyyy-MM-dd" form as the strip; set to today in
     * onCreate and on each pick, and read by clear-all to know which day to wipe. It is empty only
     * before onCreate runs.
     */
    var selectedDateJee: String = ""

    /** Collects the shown day's rows; replaced when another day is shown, so one day fills the list. */
    private var dayJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Initialize recycler view and adapter
        binding.recyclerViewHistory.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows arrive from the flow collection below. Deletes go through the
        // confirmation dialog, and taps pass the shown list with the tapped position.
        adapter = JawlineHistoryExerciseAdapter(mutableListOf(),
            onDeleteClick = { exercise ->
                deleteExercise(exercise)
            },
            onItemClick = { exercises, position ->
                openPlayerActivity(exercises, position)
            })
        binding.recyclerViewHistory.adapter = adapter

        // Same pattern and locale as getLast7Days, so today's string equals the strip's last entry
        // and matches it as the initial selection.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        selectedDateJee = currentDate
        FirebaseEvent.logEvent("HISTORY_ACTIVITY_ON_CREATE")

        // Observe and update history exercises
        dayJob = lifecycleScope.launch {
            // Runs for each emission until the job is cancelled or lifecycleScope ends. An empty
            // list hides the list and the clear-all button and shows the no-history view;
            // otherwise the reverse.
            viewModel.getHistoryExercisesForDate(currentDate).collect { exercises ->
                adapter.updateData(exercises)
                withContext(Dispatchers.Main) {
                    if (exercises.isEmpty()) {
                        binding.recyclerViewHistory.visibility = View.GONE
                        binding.tvClearAll.visibility = View.GONE
                        binding.noHistoryAvailable.visibility = View.VISIBLE
                    } else {
                        binding.recyclerViewHistory.visibility = View.VISIBLE
                        binding.noHistoryAvailable.visibility = View.GONE
                        binding.tvClearAll.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Initialize date adapter and set selection listener
        val dates = getLast7Days()
        // Rows older than the first day of the strip can no longer be shown, so they are pruned.
        viewModel.deleteOldHistoryData(dates.first())
        // Today is the initial selection. On a pick, the old job is cancelled before the new one
        // starts; otherwise both flows would keep writing into the adapter and the older day's
        // rows could overwrite the picked day.
        dateAdapter = DateAdapter(dates, currentDate) { selectedDate ->
            dateAdapter.updateSelectedDate(selectedDate)
            selectedDateJee = selectedDate
            dayJob?.cancel()
            dayJob = lifecycleScope.launch {
                viewModel.getHistoryExercisesForDate(selectedDate).collect { exercises ->
                    adapter.updateData(exercises)
                    withContext(Dispatchers.Main) {
                        if (exercises.isEmpty()) {
                            binding.recyclerViewHistory.visibility = View.GONE
                            binding.tvClearAll.visibility = View.GONE
                            binding.noHistoryAvailable.visibility = View.VISIBLE
                        } else {
                            binding.recyclerViewHistory.visibility = View.VISIBLE
                            binding.noHistoryAvailable.visibility = View.GONE
                            binding.tvClearAll.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Horizontal strip in the order of getLast7Days, oldest day at the left.
        binding.recyclerViewDays.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewDays.adapter = dateAdapter

        // Set up button listeners
        binding.acivBack.setOnClickListener { finish() }
        // Clear-all mode takes no item; it acts on selectedDateJee.
        binding.tvClearAll.setOnClickListener {
            showAreYouSure(false, null)
        }
    }

    /**
     * A row delete is never done directly; it waits for confirmation in the dialog.
     */
    private fun deleteExercise(exercise: JawlineHistoryExercise) {
        showAreYouSure(true, exercise)
    }

    /**
     * Rows whose category is exactly "Jawline Exercise" go to one list; every other category goes
     * to the other. The tapped row's index is found again inside its own sublist by indexOf, which
     * returns the first equal row. Example: rows [J, Y, J] with position 2 give jawline list [J,
     * J] and index 1.
     */
    private fun openPlayerActivity(exercises: List<JawlineHistoryExercise>, position: Int) {
        val jawlineExcerciseList = arrayListOf<JawlineHistoryExercise>()
        val youtubeExcerciseList = arrayListOf<JawlineHistoryExercise>()

        for (i in exercises) {
            if (i.category == "Jawline Exercise") {
                jawlineExcerciseList.add(i)
            } else {
                youtubeExcerciseList.add(i)
            }
        }

        // position must be a valid index into exercises, or this throws.
        if (exercises[position].category == "Jawline Exercise") {
            val indexJawlineExercise = jawlineExcerciseList.indexOf(exercises[position])
            val intent = Intent(this, PlayExerciseActivity::class.java).apply {
                // Each player receives only the rows of its own category, with the index
                // recomputed inside that sublist.
                putParcelableArrayListExtra("EXERCISES_LIST", jawlineExcerciseList)
                putExtra("position", indexJawlineExercise)
                putExtra("FROM_WHERE", "History")
            }
            startActivity(intent)
            Log.d("knsaJagha", "$indexJawlineExercise")
        } else {
            val indexYoutubeExercise = youtubeExcerciseList.indexOf(exercises[position])
            val intent = Intent(this, YoutubeVidPlayer::class.java).apply {
                putParcelableArrayListExtra("EXERCISES_LIST", youtubeExcerciseList)
                putExtra("position", indexYoutubeExercise)
                putExtra("FROM_WHERE", "History")
            }
            startActivity(intent)
            Log.d("knsaJagha", "$indexYoutubeExercise")
        }
    }

    /**
     * Steps back one day at a time from now, and Calendar.add handles month and year rollover.
     * Example: i = 0 gives today and i = 6 gives six days earlier. After the reverse, index 0 is
     * six days ago and index 6 is today.
     */
    private fun getLast7Days(): List<String> {
        val calendar = Calendar.getInstance()
        val dateList = mutableListOf<String>()

        // Add the past 7 days starting from today
        for (i in 0 until 7) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            dateList.add(date)
            calendar.add(Calendar.DATE, -1) // Move to the next past day
        }
        return dateList.reversed() // Reverse the list so the oldest day comes first
    }

    /**
     * Item mode needs a non-null item, because item!! throws on null. Both modes replace the
     * previous listeners, so only the latest call's action runs on OK.
     */
    private fun showAreYouSure(isItem: Boolean, item: JawlineHistoryExercise?) {
        if (isItem) {
            dialogAreYouSureBinding.tvTitle.text = getString(R.string.history_item_removal_consent)
            dialogAreYouSureBinding.btnOk.setOnClickListener {
                lifecycleScope.launch {
                    // The adapter row is removed after the view model call returns inside the
                    // coroutine, while the dialog closes at once without waiting.
                    viewModel.deleteSingleHistoryItem(item!!)
                    adapter.deleteItem(item)
                }
                dialogAreYouSure.dismiss()
            }
            dialogAreYouSureBinding.btnCancel.setOnClickListener {
                dialogAreYouSure.dismiss()
            }
        } else {
            dialogAreYouSureBinding.tvTitle.text = getString(R.string.full_history_removal_consent)
            dialogAreYouSureBinding.btnOk.setOnClickListener {
                // The running collection is cancelled first, the day is cleared, and the same day
                // is collected again in the new job, so a later day pick cancels this job. Once
                // the day is empty, this shows the no-history view.
                dayJob?.cancel()
                dayJob = lifecycleScope.launch {
                    viewModel.clearDayHistory(selectedDateJee)
                    viewModel.getHistoryExercisesForDate(selectedDateJee).collect { exercises ->
                        adapter.updateData(exercises)
                        withContext(Dispatchers.Main) {
                            if (exercises.isEmpty()) {
                                binding.recyclerViewHistory.visibility = View.GONE
                                binding.tvClearAll.visibility = View.GONE
                                binding.noHistoryAvailable.visibility = View.VISIBLE
                            } else {
                                binding.recyclerViewHistory.visibility = View.VISIBLE
                                binding.noHistoryAvailable.visibility = View.GONE
                                binding.tvClearAll.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                dialogAreYouSure.dismiss()
            }
            dialogAreYouSureBinding.btnCancel.setOnClickListener {
                dialogAreYouSure.dismiss()
            }
        }
        // Shown only after the title and listeners for this mode are set.
        dialogAreYouSure.show()
    }


    /**
     * lifecycleScope cancels any running day collection as the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("HISTORY_ACTIVITY_ON_DESTROY")
    }
}
