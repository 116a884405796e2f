/*
 * Plays exercises of the first day in the player screen, reached the way a person reaches it.
 * playerFromTheList syncs the catalogue from a local CatalogueServer through Home, opens the day's
 * list, taps a row and builds the player from the intent that the tap started, then waits until
 * the video has a file path or a URL. prepared then fires the VideoView's prepared listener, which
 * starts the countdown and the music. The tests cover playing a local file through to completion,
 * every control on the screen, and the fallback to streaming with the screen closing when offline.
 * Idling, clicks and the list of music players come from ExerciseScreens.
 */
package com.galriza.jawlineexcercise

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.ui.description.DescriptionActivity
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

/** An exercise of the 28-day program played from the exercise list, and its description. */
@RunWith(RobolectricTestRunner::class)
class PlayExerciseTest : ExerciseScreens() {

    @Test
    fun lastExercisePlaysItsFileCountsDownGoesToHistoryAndClosesWhenDone() {
        // Position 7 is the last of the day's eight rows, so next has nowhere to go.
        val screen = playerFromTheList(7)
        val player = screen.get()
        // The local path is filesDir, then the "Jawline Exercise/Exercises" folder, then the title
        // with .mp4 appended.
        assertEquals(File(player.filesDir, "Jawline Exercise/Exercises/Collarbone Backup.mp4").path, video(player).videoPath)

        val media = prepared(player)
        idle(3000)
        // Three seconds after preparing, the countdown reads 27, one less for each second from 30.
        assertCountdown(27, player)
        // The newest music player was made for music_1 and is actually playing once the video is
        // prepared.
        assertEquals(R.raw.music_1, music.last().sourceResId)
        assertTrue(music.last().isReallyPlaying)
        // Today's history is written in the background, so the test waits for it; id 8 belongs to
        // the row at position 7.
        idleUntil { historyToday(player).isNotEmpty() }
        assertEquals(listOf(8), historyToday(player).map { it.id })

        click(player, R.id.aciv_next)
        assertEquals("No next video", ShadowToast.getTextOfLatestToast())
        assertFalse(player.isFinishing)
        // Next on the last exercise only shows a toast; the screen finishes only once the video's
        // completion listener runs.
        shadowOf(media).invokeCompletionListener()
        idle()
        assertTrue(player.isFinishing)
        // Once closed, the countdown stops with the screen.
        assertCountdownStopsWhenClosed(screen, 3000)
    }

    @Test
    fun controlsPauseStepMuteChooseMusicKeepTheFavouriteAndShowTheDescription() {
        val player = playerFromTheList(0).get()
        prepared(player)
        // Position 0 is the first row, so previous has nothing to go back to.
        click(player, R.id.aciv_previous)
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast())

        idle(2000)
        click(player, R.id.aciv_play_pause)
        assertEquals(ShadowVideoView.PAUSE, video(player).currentVideoState)
        val shown = text(player, R.id.mtv_duration)
        idle(3000)
        // Over three seconds of pause the duration text does not move and the music is not
        // playing, so pause stops both of them.
        assertEquals(shown, text(player, R.id.mtv_duration))
        assertFalse(music.last().isReallyPlaying)

        click(player, R.id.aciv_next)
        assertEquals("Jaw Release", text(player, R.id.mtv_title))
        // Next moves to position 1; the exercise and animation radio buttons pick the folder that
        // the same title is read from.
        assertTrue(video(player).videoPath.endsWith("/Exercises/Jaw Release.mp4"))
        click(player, R.id.rb_animation)
        assertTrue(video(player).videoPath.endsWith("/Animations/Jaw Release.mp4"))
        // The new source has to be reported prepared before the music controls act on it.
        prepared(player)

        click(player, R.id.aciv_mute_un_mute)
        assertTrue(JawlinePrefs.getBoolean(player, "isMusicMuted", false))
        click(player, R.id.aciv_mute_un_mute)
        // Muting is stored under isMusicMuted; unmuting sets the music player's volume back to 1.
        assertEquals(1f, music.last().leftVolume)
        click(player, R.id.aciv_music)
        clickInDialog(R.id.llc_music_three)
        // Choosing the third row of the music dialog replaces the player with one for music_3 and
        // starts it.
        assertEquals(R.raw.music_3, music.last().sourceResId)
        assertTrue(music.last().isReallyPlaying)

        click(player, R.id.aciv_favorite_un_favorite)
        // The favourite is stored as the exercise id in string form, and a second tap removes it
        // from the set.
        assertEquals(setOf("2"), SharedPreferencesHelper(player).getAllFavoriteExerciseIds())
        click(player, R.id.aciv_favorite_un_favorite)
        assertTrue(SharedPreferencesHelper(player).getAllFavoriteExerciseIds().isEmpty())

        // The description card opens the exercise's description.
        click(player, R.id.layout_description)
        val description: DescriptionActivity = startNext(player)
        assertEquals("Jaw Release", text(description, R.id.mtv_title))
        assertEquals("Jaw Release: hold each position for a slow count of five, then relax.", text(description, R.id.tvDescription))

        // Without its animation file the next exercise streams, and it is stored as not downloaded.
        File(player.filesDir, "Jawline Exercise/Animations/Neck Curl.mp4").delete()
        click(player, R.id.aciv_next)
        // Reads the view model's live list of exercises; the flag is stored in the background, so
        // the test waits for it.
        val stored = { viewModelOf(player).jawlineExercises.value!!.first { it.title == "Neck Curl" }.isDownloadComplete }
        idleUntil { stored() == 0 }
        assertEquals(0, stored())
    }

    @Test
    fun withoutItsFileTheExercisePlaysFromItsUrlAndOfflineTheScreenCloses() {
        val server = CatalogueServer.start()
        // The app's API requests go to this local server.
        System.setProperty("jawline.api.url", server.baseUrl)
        // Opened before the catalogue is stored, a player takes the empty list, then shows an exercise once stored.
        val early = openedBeforeTheCatalogue<PlayExerciseActivity>(playerOf(PlayExerciseActivity::class.java, "Jawline Exercise"))
        // The list fetches the catalogue itself when Room is empty, and downloads nothing then.
        val player = playerFromTheList(0, synced = false).get()
        assertShowsAnExerciseOnceStored(early)
        // Nothing was downloaded, so the video uses the server's media URL.
        assertEquals("${server.baseUrl}/media/exercise.mp4", video(player).videoURIString)
        server.stop()

        val connectivity = player.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the network marked inactive, next shows the no-connection dialog, and the screen
        // finishes within two seconds.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        click(player, R.id.aciv_next)
        assertEquals("No internet connection", dialogTitle())
        idle(2000)
        assertTrue(player.isFinishing)
    }

    /** The catalogue (synced from Home, or else fetched by the list), then the player the first day's list opens for [position]. */
    private fun playerFromTheList(position: Int, synced: Boolean = true): ActivityController<PlayExerciseActivity> {
        // The server answers only the sync and is stopped before the list opens, so everything
        // after reads what Home stored.
        if (synced) {
            val server = CatalogueServer.start()
            syncedHome(server)
            server.stop()
        }
        val exercises: ExercisesActivity = start(exercisesOf("Jawline Exercise"))
        val list = exercises.findViewById<RecyclerView>(R.id.rv_exercise)
        // The first day holds eight exercises; the test waits for all of them before tapping a
        // row.
        idleUntil { list.adapter!!.itemCount == 8 }
        clickRow(list, position)
        // The player is built from the intent that the row tap started, as Android would build it.
        val screen = Robolectric.buildActivity(PlayExerciseActivity::class.java, nextIntent(exercises)).setup()
        // A file path or a streaming URL shows that the player has chosen its source.
        idleUntil { video(screen.get()).videoPath != null || video(screen.get()).videoURIString != null }
        return screen
    }

    /** Reports the video prepared, as the platform does once the source is open. */
    private fun prepared(player: PlayExerciseActivity): MediaPlayer {
        // The MediaPlayer is handed back so that a caller can run its completion listener later.
        val media = MediaPlayer()
        video(player).onPreparedListener.onPrepared(media)
        idle()
        return media
    }

    /**
     * The shadow exposes the path, the URL, the listeners and the play state set on the exercise's
     * VideoView.
     */
    private fun video(player: PlayExerciseActivity) = shadowOf(player.findViewById<VideoView>(R.id.vv_exercise))
}
