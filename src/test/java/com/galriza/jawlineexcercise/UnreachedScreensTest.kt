/*
 * Opens screens that no navigation starts by building their intents or arguments directly. The
 * history player is given a parcelable list of rows and a selected position, and the YouTube
 * exercise screen is opened before and after the catalogue is stored, alongside the plain
 * PlayActivity. The exercise dialog fragment is shown, then its host is recreated so the dialog is
 * rebuilt from its arguments. Countdown, music, click and idle checks come from ExerciseScreens.
 */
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The screens no navigation starts, opened with the extras and arguments they read. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest : ExerciseScreens() {

    /**
     * A getter, so the application is read each time it is used, within the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun historyPlayerPlaysTheSelectedRowCountsDownAndStepsWithinTheRows() {
        // The rows' URLs are built on this base, so the video path is the URL of the chosen row.
        val base = offlineApi()
        // Row i gets a duration of 20 + 10 × i and id i + 1: Chin Lift has 20 and id 1, Jaw
        // Release has 30 and id 2.
        val rows = arrayListOf("Chin Lift", "Jaw Release").mapIndexed { i, title ->
            JawlineHistoryExercise(null, null, "$base/media/$i.mp4", "Jawline Exercise", "2024-03-10", null, "${20 + 10 * i}", i + 1, null, title, null, null)
        }
        // SELECTED_POSITION 1 opens the screen on the second row, Jaw Release.
        val screen = Robolectric.buildActivity(PlayHistoryExerciseActivity::class.java, Intent(app, PlayHistoryExerciseActivity::class.java)
            .putParcelableArrayListExtra("EXERCISES_LIST", ArrayList(rows)).putExtra("SELECTED_POSITION", 1)).setup()
        val player = screen.get()
        idle()
        val video = shadowOf(player.findViewById<VideoView>(R.id.vv_exercise))
        assertEquals("Jaw Release", text(player, R.id.mtv_title))
        assertEquals("$base/media/1.mp4", video.videoPath)
        video.onPreparedListener.onPrepared(MediaPlayer())
        idle(2000)
        // Jaw Release's 30 seconds, two seconds after prepare, reads 28.
        assertCountdown(28, player)

        click(player, R.id.aciv_next)
        // Next on the last row shows a toast and does not wrap to the first.
        assertEquals("No next video", ShadowToast.getTextOfLatestToast())
        click(player, R.id.aciv_previous)
        assertEquals("Chin Lift", text(player, R.id.mtv_title))
        assertEquals("$base/media/0.mp4", video.videoPath)
        // The countdown takes the length of the row now played.
        video.onPreparedListener.onPrepared(MediaPlayer())
        idle(2000)
        // Preparing Chin Lift restarts the countdown from its own 20, so two seconds later it
        // reads 18.
        assertCountdown(18, player)

        // Muted, then closed: the released music player, which fails on use as a device's does, is not used again, and the countdown stops.
        music.last().setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        click(player, R.id.aciv_mute_un_mute)
        assertCountdownStopsWhenClosed(screen)
    }

    @Test
    fun youtubeExerciseScreenStepsThroughTheDayAndPlayScreenHoldsAYoutubePlayer() {
        // The intent is built before the server is up; only the exercise type is needed to open
        // the screen.
        val intent = playerOf(PlayYoutubeExerciseActivity::class.java, "Jawline Exercise")
        val server = CatalogueServer.start()
        System.setProperty("jawline.api.url", server.baseUrl)
        // Opened before the catalogue is stored, the screen takes the empty list, then shows an exercise once stored.
        val early = openedBeforeTheCatalogue<PlayYoutubeExerciseActivity>(intent)
        syncedHome(server)
        server.stop()
        assertShowsAnExerciseOnceStored(early)

        val screen = Robolectric.buildActivity(PlayYoutubeExerciseActivity::class.java, intent).setup()
        val player = screen.get()
        // The day's list loads asynchronously, so the test waits for the first title.
        idleUntil { text(player, R.id.mtv_title) == "Chin Lift" }
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.layout_description).visibility)
        // The countdown and the music start with the exercise, and start again when play follows pause.
        idle(2000)
        assertCountdown(28, player)
        assertTrue(music.last().isReallyPlaying)
        click(player, R.id.aciv_play_pause)
        idle(3000)
        click(player, R.id.aciv_play_pause)
        idle(2000)
        // Reading 28 again two seconds after play shows that the countdown starts over from 30;
        // had it resumed, it would read 26 (30 − 2 − 2).
        assertCountdown(28, player)
        assertTrue(music.last().isReallyPlaying)
        click(player, R.id.aciv_next)
        assertEquals("Jaw Release", text(player, R.id.mtv_title))
        click(player, R.id.aciv_previous)
        // The first previous goes back to Chin Lift; the second finds no earlier row and shows a
        // toast.
        click(player, R.id.aciv_previous)
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast())
        click(player, R.id.layout_description)
        // Only the intent is checked; the description screen is not started.
        assertEquals(DescriptionActivity::class.java.name, nextIntent(player).component!!.className)
        // Closed, the screen's countdown stops.
        assertCountdownStopsWhenClosed(screen)

        val play: PlayActivity = start(Intent(app, PlayActivity::class.java))
        // PlayActivity's layout holds a YouTube player view under youtube_player_view.
        assertTrue(play.findViewById<View>(R.id.youtube_player_view) is YouTubePlayerView)
    }

    @Test
    fun exerciseDialogListsThePlanItIsGivenAndATapOpensItsPlayerAfterARecreate() {
        val server = CatalogueServer.start()
        syncedHome(server)
        server.stop()
        val screen = Robolectric.buildActivity(ExercisesActivity::class.java, exercisesOf("Jawline Exercise")).setup()
        // The dialog is given a plan name; the recreate below checks that the name survives
        // through the fragment's arguments.
        MyExerciseDialogFragment("Jawline Reduce Workout Plan").show(screen.get().supportFragmentManager, "exercises")
        idle()
        // As after a rotation: the system builds the dialog again from its arguments.
        val host = screen.recreate().get()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("exercises") as MyExerciseDialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_exercise)
        val shown = { (list.adapter as ExerciseAdapter).currentList.map { it.id } }
        // Ids 25 to 32 are the reduce plan's eight exercises, which load asynchronously after the
        // recreate.
        idleUntil { shown() == (25..32).toList() }
        assertEquals((25..32).toList(), shown())
        clickRow(list, 2)
        val player = nextIntent(host)
        assertEquals(YoutubeVidPlayer::class.java.name, player.component!!.className)
        // Tapping row 2 starts YoutubeVidPlayer with that row's position as its extra.
        assertEquals(2, player.getIntExtra("position", -1))
    }
}
