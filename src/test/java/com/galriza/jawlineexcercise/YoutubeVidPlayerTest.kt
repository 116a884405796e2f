/*
 * Runs the YouTube player screen through a whole plan under Robolectric, using helpers inherited
 * from ExerciseScreens. A local catalogue server is started and its address put in
 * jawline.api.url. A player opened before anything is stored is held while the home sync stores
 * the catalogue. Next the exercise list opens, its first row is tapped, and the player is built
 * from the intent that tap left. Playback is driven by calling the page's JavaScript interface by
 * hand and advancing the main looper.
 */
package com.galriza.jawlineexcercise

import android.text.TextUtils
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.exercises.adapter.ExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A plan exercise played in the YouTube page from the plan's exercise list. */
@RunWith(RobolectricTestRunner::class)
class YoutubeVidPlayerTest : ExerciseScreens() {

    @Test
    fun planExerciseLoadsItsVideoCountsDownStepsThroughThePlanAndGoesToHistory() {
        val server = CatalogueServer.start()
        System.setProperty("jawline.api.url", server.baseUrl)
        // Opened before the catalogue is stored, the player takes the empty list, then shows an exercise once stored.
        val early = openedBeforeTheCatalogue<YoutubeVidPlayer>(playerOf(YoutubeVidPlayer::class.java, "Sharp Jawline Workout Plan"))
        syncedHome(server)
        // Stopped before the early player is checked, so that check can pass only from what the
        // sync stored.
        server.stop()
        assertShowsAnExerciseOnceStored(early)

        val exercises: ExercisesActivity = start(exercisesOf("Sharp Jawline Workout Plan"))
        val list = exercises.findViewById<RecyclerView>(R.id.rv_exercise)
        // Waits for all eight rows, because the steps below rely on that count: rows 0 and 1, and
        // seven video ends.
        idleUntil { list.adapter!!.itemCount == 8 }
        // The adapter's own list serves as the expected data, so the checks follow whatever URLs
        // the catalogue holds.
        val plan = (list.adapter as ExerciseAdapter).currentList
        clickRow(list, 0)
        val screen = Robolectric.buildActivity(YoutubeVidPlayer::class.java, nextIntent(exercises)).setup()
        val player = screen.get()
        val page = shadowOf(player.findViewById<WebView>(R.id.youtube_player_view))
        // The page is loaded after setup, so the test waits for loadDataWithBaseURL instead of
        // reading it at once.
        idleUntil { page.lastLoadDataWithBaseURL != null }
        // The id is HTML-encoded because it sits inside the page's HTML, and the trailing ? checks
        // that the embed path ends at the id.
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("/embed/${TextUtils.htmlEncode(plan[0].url)}?"))

        // The page's script reports the player's states through this interface.
        val events = page.getJavascriptInterface("AndroidInterface") as YoutubeVidPlayer.JavaScriptInterface
        events.onVideoStarted()
        idle(2000)
        // 28 after 2000 ms, and 25 after 5000 ms once the countdown restarts below, both put its
        // start at 30.
        assertCountdown(28, player)
        assertEquals(R.raw.music_1, music.last().sourceResId)
        idleUntil { historyToday(player).isNotEmpty() }
        // Id 9 is plan[0]; the favourite check below uses the same id.
        assertEquals(listOf(9), historyToday(player).map { it.id })
        // Sent to the background and back, the page pauses and resumes with the screen.
        screen.pause()
        assertTrue(page.wasOnPauseCalled())
        screen.resume()
        assertTrue(page.wasOnResumeCalled())
        // Paused, then played again: once the page reports playing, the countdown starts over and runs.
        click(player, R.id.aciv_play_pause)
        click(player, R.id.aciv_play_pause)
        events.onVideoStarted()
        idle(5000)
        assertCountdown(25, player)

        click(player, R.id.aciv_previous)
        // Row 0 was opened, so there is nothing before it and the toast shows.
        assertEquals("No previous video", ShadowToast.getTextOfLatestToast())
        click(player, R.id.aciv_favorite_un_favorite)
        assertTrue(SharedPreferencesHelper(player).isExerciseFavorited(9))
        click(player, R.id.aciv_music)
        clickInDialog(R.id.llc_music_two)
        assertEquals(R.raw.music_2, music.last().sourceResId)

        click(player, R.id.aciv_next)
        assertEquals("Side Chin Tilt", text(player, R.id.mtv_title))
        // The next video is switched inside the loaded page, with the id quoted as a JavaScript
        // string, so the page is not reloaded.
        assertEquals("changeVideo(${JSONObject.quote(plan[1].url)});", page.lastEvaluatedJavascript)
        // From item 1, six ends reach item 7 and the seventh finds no next video, which shows the
        // toast and finishes the screen.
        repeat(7) {
            events.onVideoEnded()
            idle()
        }
        assertEquals("No next video", ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }
}
