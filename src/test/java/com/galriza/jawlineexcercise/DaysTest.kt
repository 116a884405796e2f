/*
 * Opens DaysActivity from Home's card, or directly with a plan name, taps a day in its grid and
 * presses start. It then checks the intent for ExercisesActivity, where the zero-based position of
 * the day and the plan name travel as extras. Setup inherited from ExerciseScreens resets the
 * singletons before each test.
 */
package com.galriza.jawlineexcercise

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import com.galriza.jawlineexcercise.ui.days.adapter.DayAdapter
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The 28-day program, from Home's card and for each of the three plans. */
@RunWith(RobolectricTestRunner::class)
class DaysTest : ExerciseScreens() {

    @Test
    fun homeCardListsTwentyEightDaysAndTheDayPickedOpensItsExercises() {
        // Home is only the way in here, so no catalogue is needed.
        offlineApi()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        click(home, R.id.mcv_jawline_exercise)
        val days: DaysActivity = startNext(home)
        val grid = days.findViewById<RecyclerView>(R.id.rv_days)
        assertEquals(28, grid.adapter!!.itemCount)

        // Picking row 5 and then row 2 leaves only one day selected; day ids start at 1, so
        // position 2 has id 3.
        clickRow(grid, 5)
        clickRow(grid, 2)
        assertEquals(listOf(3), (grid.adapter as DayAdapter).currentList.filter { it.isSelected }.map { it.id })
        // Start is throttled app-wide on the wall clock: a second after any earlier press.
        Thread.sleep(1000)
        click(days, R.id.mb_start_exercise)
        val exercises = nextIntent(days)
        assertEquals(ExercisesActivity::class.java.name, exercises.component!!.className)
        // The extra is the zero-based position, 2, not the day id 3.
        assertEquals(2, exercises.getIntExtra("last_selected_position", -1))
        assertEquals("Jawline Exercise", exercises.getStringExtra("exercise_type"))
    }

    @Test
    fun eachPlanOpensTheExercisesOfThatPlanForTheDayPicked() {
        for (plan in listOf("Sharp Jawline Workout Plan", "Remove Double Chin workout Plan", "Jawline Reduce Workout Plan")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), DaysActivity::class.java)
            // Each plan gets a fresh DaysActivity, so a selection never carries over from the
            // previous plan.
            val days = Robolectric.buildActivity(DaysActivity::class.java, intent.putExtra("exercise_type", plan)).setup().get()
            // Position 27 is the last of the 28 days.
            clickRow(days.findViewById(R.id.rv_days), 27)
            Thread.sleep(1000)
            click(days, R.id.mb_start_exercise)
            val exercises = nextIntent(days)
            assertEquals(ExercisesActivity::class.java.name, exercises.component!!.className)
            assertEquals(27, exercises.getIntExtra("last_selected_position", -1))
            assertEquals(plan, exercises.getStringExtra("exercise_type"))
        }
    }
}
