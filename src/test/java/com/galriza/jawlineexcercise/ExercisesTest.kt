/*
 * Drives the exercise list screen against a local catalogue server and checks which Room rows a
 * day or plan shows and where a tap on a row leads. Each test points the app at the server, either
 * through the jawline.api.url system property or through a Home that has already synced. It then
 * starts ExercisesActivity with an intent built by exercisesOf and reads the adapter's current
 * list once the main looper has delivered rows. A tap is checked through the next intent the
 * screen started and that intent's extras, and each test stops its server as its last step.
 */
package com.galriza.jawlineexcercise

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.exercises.adapter.ExerciseAdapter
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A day's exercises come from Room, and a tap opens the player for the exercise type. */
@RunWith(RobolectricTestRunner::class)
class ExercisesTest : ExerciseScreens() {

    @Test
    fun dayExercisesComeFromRoomAndATapOpensThePlayerForTheirType() {
        val server = CatalogueServer.start()
        val home = syncedHome(server)
        // A video stored without its animation, as after a failed animation download.
        File("stubs/server/media/exercise.mp4").copyTo(File(home.filesDir, "Jawline Exercise/Exercises/Jaw Circle.mp4"))

        // Passing 2 gives the title Day 3, so the day argument counts from zero, and that day
        // lists ids 1 to 8 in order.
        val jawline: ExercisesActivity = start(exercisesOf("Jawline Exercise", 2))
        assertEquals("Day 3 Exercises", text(jawline, R.id.mtv_title))
        assertEquals((1..8).toList(), idsShown(jawline))
        // Row 1 is the second exercise and the player receives that position. numberOfExercises is
        // 10 even though eight rows are listed, so that extra is not the number of rows shown.
        clickRow(jawline.findViewById(R.id.rv_exercise), 1)
        val player = nextIntent(jawline)
        assertEquals(PlayExerciseActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("position", -1))
        assertEquals(10, player.getIntExtra("numberOfExercises", -1))
        assertEquals("Jawline Exercise", player.getStringExtra("exercise_type"))

        // A workout plan at index 0 lists ids 17 to 24 and opens the YouTube player rather than
        // PlayExerciseActivity. Here numberOfExercises equals the plan's eight rows.
        val plan: ExercisesActivity = start(exercisesOf("Remove Double Chin workout Plan", 0))
        assertEquals((17..24).toList(), idsShown(plan))
        clickRow(plan.findViewById(R.id.rv_exercise), 0)
        val planPlayer = nextIntent(plan)
        assertEquals(YoutubeVidPlayer::class.java.name, planPlayer.component!!.className)
        assertEquals(8, planPlayer.getIntExtra("numberOfExercises", -1))
        assertEquals("Remove Double Chin workout Plan", planPlayer.getStringExtra("exercise_type"))
        // Home downloads the 28-day program; the list downloads a plan's media itself.
        val animation = File(plan.filesDir, "Jawline Exercise/Animations/Jaw Circle.mp4")
        // Waits until the plan screen's own download has written the animation. The exercise file
        // copied in earlier must still be there, and the animation must match the server's file
        // byte for byte.
        idleUntil { animation.exists() }
        assertTrue(File(plan.filesDir, "Jawline Exercise/Exercises/Jaw Circle.mp4").exists())
        assertTrue(animation.readBytes().contentEquals(File("stubs/server/media/animation.mp4").readBytes()))
        server.stop()
    }

    @Test
    fun emptyRoomShowsNoInternetAndClosesOfflineAndFetchesTheCatalogueOnline() {
        val server = CatalogueServer.start()
        System.setProperty("jawline.api.url", server.baseUrl)
        // The shadow ConnectivityManager lets the test switch the default network off and on
        // between the two screen starts.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        connectivity.setDefaultNetworkActive(false)
        val offline: ExercisesActivity = start(exercisesOf("Jawline Exercise", 0))
        assertEquals("No internet connection", dialogTitle())
        idle(2000)
        assertTrue(offline.isFinishing)

        connectivity.setDefaultNetworkActive(true)
        val online: ExercisesActivity = start(exercisesOf("Jawline Exercise", 0))
        assertEquals("Content is being loaded", dialogTitle())
        // Polls until the fetched catalogue reaches the adapter: eight rows, the same ids as the
        // synced case, and the screen stays open.
        idleUntil { online.findViewById<RecyclerView>(R.id.rv_exercise).adapter!!.itemCount == 8 }
        assertEquals((1..8).toList(), idsShown(online))
        assertFalse(online.isFinishing)
        server.stop()
    }

    @Test
    fun aFailingAnimationIsRetriedUpToTheLimitThenDropped() {
        val media = CatalogueServer.start()
        offlineApi()
        validatedNetwork()
        val viewModel = viewModelOf(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        // The animation URL points at missing.mp4, which this test expects to fail, while the
        // video URL points at a file the media server serves.
        viewModel.insertExercise(JawlineExercise("${media.baseUrl}/media/missing.mp4", null, "${media.baseUrl}/media/exercise.mp4",
            "Jawline Reduce Workout Plan", null, null, "30", 25, null, "Cheek Lift", null, null))
        // Polls Room through getAllFavorites for id 25 until the inserted row is visible, so the
        // list screen opens with the row already stored.
        idleUntil { runBlocking { viewModel.getAllFavorites(listOf(25)).first() }.isNotEmpty() }

        start<ExercisesActivity>(exercisesOf("Jawline Reduce Workout Plan"))
        // A failing animation produces 21 Retrying logs under SpecificActivityDownloadHelper, then
        // exactly one Failed log. After that the download is dropped and no further attempt is
        // logged.
        idleUntil { downloadLogs("SpecificActivityDownloadHelper", "Failed") > 0 }
        assertEquals(1, downloadLogs("SpecificActivityDownloadHelper", "Failed"))
        assertEquals(21, downloadLogs("SpecificActivityDownloadHelper", "Retrying"))
        media.stop()
    }

    /**
     * Waits for the first non-empty list and returns the ids in adapter order, so callers assert
     * both which rows are shown and their order.
     */
    private fun idsShown(screen: ExercisesActivity): List<Int> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_exercise)
        idleUntil { list.adapter!!.itemCount > 0 }
        return (list.adapter as ExerciseAdapter).currentList.map { it.id }
    }
}
