/*
 * Fills Room through Home's view model with history rows dated relative to today, then opens
 * HistoryActivity from Home's drawer. The day strip picks a date, the list shows that day's rows,
 * and taps replay, delete or clear them. Rows are read back from the view model's Flow, so
 * assertions check Room itself rather than the adapter. Opening the screen is expected to prune
 * rows older than the strip's seven days.
 */
package com.galriza.jawlineexcercise

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.history.HistoryActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** History by day, from Home's drawer. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : ExerciseScreens() {

    /**
     * Set before any row is built, because row puts this base into each video URL.
     */
    private lateinit var base: String

    @Test
    fun todayIsShownOldDaysArePrunedADayIsPickedReplayedAndCleared() {
        base = offlineApi()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val viewModel = viewModelOf(home)
        // Five rows: three dated today (ids 1, 9 and 5), one dated yesterday (id 2) and one dated
        // eight days ago (id 3).
        listOf(row(1, "Jawline Exercise", 0), row(9, "Sharp Jawline Workout Plan", 0), row(5, "Jawline Exercise", 0),
            row(2, "Jawline Exercise", 1), row(3, "Jawline Exercise", 8)).forEach(viewModel::insertHistoryExercise)
        idleUntil { all(viewModel).size == 5 }

        click(home, R.id.llc_history)
        val history: HistoryActivity = startNext(home)
        val days = history.findViewById<RecyclerView>(R.id.recyclerViewDays)
        val rows = history.findViewById<RecyclerView>(R.id.recyclerViewHistory)
        // The strip shows seven days, so opening the screen deletes the row from eight days ago
        // (id 3), leaving four in Room, and today's three rows are listed.
        assertEquals(7, days.adapter!!.itemCount)
        idleUntil { rows.adapter!!.itemCount == 3 && all(viewModel).size == 4 }
        assertEquals(listOf(9, 5, 2, 1), all(viewModel).map { it.id })

        // Row 2 is plan row 9, which opens the YouTube player alone. Row 1 opens
        // PlayExerciseActivity with today's Jawline rows 1 and 5, and position 1 points at
        // exercise 5, whose title shows capitalised.
        clickRow(rows, 2)
        val plan = nextIntent(history)
        assertEquals(YoutubeVidPlayer::class.java.name, plan.component!!.className)
        assertEquals(listOf(9), replayed(plan))
        clickRow(rows, 1)
        val jawline = nextIntent(history)
        assertEquals(PlayExerciseActivity::class.java.name, jawline.component!!.className)
        assertEquals(listOf(1, 5), replayed(jawline))
        assertEquals(1, jawline.getIntExtra("position", -1))
        val replay: PlayExerciseActivity = start(jawline)
        assertEquals("Exercise 5", text(replay, R.id.mtv_title))

        // Strip index 5 is yesterday, whose only row is id 2; index 6 is today.
        clickRow(days, 5)
        idleUntil { rows.adapter!!.itemCount == 1 }
        val listed = mutableListOf<Int>()
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                listed += rows.adapter!!.itemCount
            }
        })
        clickRow(rows, 0, R.id.ivDelete)
        clickInDialog(R.id.btnOk)
        idleUntil { all(viewModel).size == 3 }
        idle(500)
        assertEquals(listOf(9, 5, 1), all(viewModel).map { it.id })
        // Only the picked day's rows are listed, before and after Room reports the change.
        assertEquals(setOf(0), listed.toSet())

        // Clear all, shown on today's strip position, deletes every history row in Room, not only
        // the rows of the day shown.
        clickRow(days, 6)
        idleUntil { rows.adapter!!.itemCount == 3 }
        click(history, R.id.tvClearAll)
        clickInDialog(R.id.btnOk)
        idleUntil { all(viewModel).isEmpty() && rows.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.noHistoryAvailable).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.tvClearAll).visibility)
    }

    /** A history row as the players write it: the day played, [daysAgo] before today, in description_img. */
    private fun row(id: Int, category: String, daysAgo: Int): JawlineHistoryExercise {
        // Calendar handles month and year ends, so one day before the 1st gives the last day of
        // the previous month.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }.time
        return JawlineHistoryExercise(null, null, "$base/media/exercise.mp4", category,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day), null, "30", id, null, "exercise $id", null, null)
    }

    /**
     * Blocks for the first emission, which is a snapshot of Room at that moment.
     */
    private fun all(viewModel: JawlineViewModel) = runBlocking { viewModel.allHistoryExercises.first() }

    private fun replayed(intent: Intent) =
        intent.getParcelableArrayListExtra<JawlineHistoryExercise>("EXERCISES_LIST")!!.map { it.id }
}
