package com.galriza.jawlineexcercise

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.description.DescriptionActivity
import com.galriza.jawlineexcercise.ui.dialogfragment.MyExerciseDialogFragment
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.exercises.adapter.ExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.PlayActivity
import com.galriza.jawlineexcercise.ui.play.PlayHistoryExerciseActivity
import com.galriza.jawlineexcercise.ui.play.PlayYoutubeExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 22: the screens no navigation starts, opened with the extras and arguments they read. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest : ExerciseScreens() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun historyPlayerPlaysTheSelectedRowCountsDownAndStepsWithinTheRows() {
        val base = offlineApi()
        val rows = arrayListOf("Chin Lift", "Jaw Release").mapIndexed { i, title ->
            JawlineHistoryExercise(null, null, "$base/media/$i.mp4", "Jawline Exercise", "2024-03-10", null, "30", i + 1, null, title, null, null)
        }
        val player: PlayHistoryExerciseActivity = start(Intent(app, PlayHistoryExerciseActivity::class.java)
            .putParcelableArrayListExtra("EXERCISES_LIST", ArrayList(rows)).putExtra("SELECTED_POSITION", 1))
        val video = shadowOf(player.findViewById<VideoView>(R.id.vv_exercise))
        assertEquals("Jaw Release", text(player, R.id.mtv_title))
        assertEquals("$base/media/1.mp4", video.videoPath)
        video.onPreparedListener.onPrepared(MediaPlayer())
        idle(2000)
        assertCountdown(28, player)

        click(player, R.id.aciv_next)
        assertEquals("No next video", ShadowToast.getTextOfLatestToast())
        click(player, R.id.aciv_previous)
        assertEquals("Chin Lift", text(player, R.id.mtv_title))
        assertEquals("$base/media/0.mp4", video.videoPath)
    }

    @Test
    fun youtubeExerciseScreenStepsThroughTheDayAndPlayScreenHoldsAYoutubePlayer() {
        val server = CatalogueServer.start()
        syncedHome(server)
        server.stop()
        val player: PlayYoutubeExerciseActivity = start(Intent(app, PlayYoutubeExerciseActivity::class.java)
            .putExtra("position", 0).putExtra("numberOfExercises", 8).putExtra("exercise_type", "Jawline Exercise"))
        idleUntil { text(player, R.id.mtv_title) == "Chin Lift" }
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.layout_description).visibility)
        click(player, R.id.aciv_next)
        assertEquals("Jaw Release", text(player, R.id.mtv_title))
        click(player, R.id.aciv_previous)
        click(player, R.id.aciv_previous)
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast())
        click(player, R.id.layout_description)
        assertEquals(DescriptionActivity::class.java.name, nextIntent(player).component!!.className)

        val play: PlayActivity = start(Intent(app, PlayActivity::class.java))
        assertTrue(play.findViewById<View>(R.id.youtube_player_view) is YouTubePlayerView)
    }

    @Test
    fun exerciseDialogListsThePlanItIsGivenAndATapOpensItsPlayerAfterARecreate() {
        val server = CatalogueServer.start()
        syncedHome(server)
        server.stop()
        val screen = Robolectric.buildActivity(ExercisesActivity::class.java, exercisesOf("Jawline Exercise")).setup()
        MyExerciseDialogFragment("Jawline Reduce Workout Plan").show(screen.get().supportFragmentManager, "exercises")
        idle()
        // As after a rotation: the system builds the dialog again from its arguments.
        val host = screen.recreate().get()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("exercises") as MyExerciseDialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_exercise)
        val shown = { (list.adapter as ExerciseAdapter).currentList.map { it.id } }
        idleUntil { shown() == (25..32).toList() }
        assertEquals((25..32).toList(), shown())
        clickRow(list, 2)
        val player = nextIntent(host)
        assertEquals(YoutubeVidPlayer::class.java.name, player.component!!.className)
        assertEquals(2, player.getIntExtra("position", -1))
    }
}
