/*
 * Checks the favourites screen end to end. Ids saved through SharedPreferencesHelper select rows
 * from the catalogue that a synced Home put into Room. The server is stopped right after the sync,
 * so every later row comes from Room alone. The single test runs in a fixed order: list, play,
 * remove one after cancelling and then confirming, watch the adapter while a player writes to
 * Room, clear all, and reopen. Each step relies on the store state the previous step left behind.
 */
package com.galriza.jawlineexcercise

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.favorite.FavoriteActivity
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites saved by id, listed from Room, played, removed one by one or all. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : ExerciseScreens() {

    @Test
    fun favouritesArePlayedRemovedOneByOneAndClearedAfterTheConfirm() {
        val server = CatalogueServer.start()
        val home = syncedHome(server)
        server.stop()
        val store = SharedPreferencesHelper(home)
        // Ids are added as 3, 18, 1, but the titles are asserted in the list's own order, not in
        // insertion order.
        listOf(3, 18, 1).forEach(store::addFavoriteExercise)
        click(home, R.id.mcv_favorite)
        val favourites: FavoriteActivity = startNext(home)
        val list = favourites.findViewById<RecyclerView>(R.id.recyclerViewFavourite)
        idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Chin Lift", "Neck Curl", "Ball Squeeze"), (0..2).map { title(list, it) })

        // Row 2 holds plan exercise 18, which opens the YouTube player with only itself in
        // EXERCISES_LIST. The player's page must embed that exercise's HTML-encoded url field in
        // the embed path.
        clickRow(list, 2)
        val plan = nextIntent(favourites)
        assertEquals(YoutubeVidPlayer::class.java.name, plan.component!!.className)
        assertEquals(listOf(18), played(plan))
        val page = shadowOf(start<YoutubeVidPlayer>(plan).findViewById<WebView>(R.id.youtube_player_view))
        idleUntil { page.lastLoadDataWithBaseURL != null }
        val video = plan.getParcelableArrayListExtra<JawlineExercise>("EXERCISES_LIST")!![0].url
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("/embed/${TextUtils.htmlEncode(video)}?"))
        // Row 1 opens PlayExerciseActivity with both Jawline favourites, ids 1 and 3. Position 1
        // points at the tapped row within that pair.
        clickRow(list, 1)
        val jawline = nextIntent(favourites)
        assertEquals(PlayExerciseActivity::class.java.name, jawline.component!!.className)
        assertEquals(listOf(1, 3), played(jawline))
        assertEquals(1, jawline.getIntExtra("position", -1))

        // The heart icon asks for confirmation first. Cancel keeps all three ids, which are stored
        // as strings, while OK removes id 1 and its row.
        clickRow(list, 0, R.id.aciv_fav)
        clickInDialog(R.id.btnCancel)
        assertEquals(setOf("1", "3", "18"), store.getAllFavoriteExerciseIds())
        clickRow(list, 0, R.id.aciv_fav)
        clickInDialog(R.id.btnOk)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(setOf("3", "18"), store.getAllFavoriteExerciseIds())
        // Playing a favourite writes its exercise to Room; the list still holds only the favourites left.
        val listed = mutableListOf<Int>()
        // Records the item count at each full adapter refresh. Every recorded count must be 2, so
        // the Room write triggered by starting the player never pulls other exercises into the
        // list. The 500 ms idle lets any late emission arrive before the check.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                listed += list.adapter!!.itemCount
            }
        })
        val player: PlayExerciseActivity = start(jawline)
        assertEquals("Neck Curl", text(player, R.id.mtv_title))
        idleUntil { listed.isNotEmpty() }
        idle(500)
        assertEquals(setOf(2), listed.toSet())

        // Clear all empties the store and swaps the list for the empty-state view. A freshly
        // opened screen then also hides the clear-all button.
        click(favourites, R.id.tvClearAll)
        clickInDialog(R.id.btnOk)
        assertEquals(emptySet<String>(), store.getAllFavoriteExerciseIds())
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.noHistoryAvailable).visibility)
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.recyclerViewFavourite).visibility)

        val reopened: FavoriteActivity = start(Intent(home, FavoriteActivity::class.java))
        idleUntil { reopened.findViewById<View>(R.id.noHistoryAvailable).visibility == View.VISIBLE }
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.tvClearAll).visibility)
    }

    private fun title(list: RecyclerView, position: Int): String {
        // Scrolls first, because only rows that are laid out have a view holder to read.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.mtv_title).text.toString()
    }

    private fun played(intent: Intent) =
        intent.getParcelableArrayListExtra<JawlineExercise>("EXERCISES_LIST")!!.map { it.id }
}
