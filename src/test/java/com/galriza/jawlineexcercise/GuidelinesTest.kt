/*
 * Opens the guidelines list from Home's guideline card and checks its seven rows, titled from
 * string resources in the current language. It then taps the second row and checks the detail
 * screen's title and full text. Finally it closes both screens, the detail through its back icon
 * and the list through the system back. The tap is read with a two-second window because an ad
 * step may come before the detail screen.
 */
package com.galriza.jawlineexcercise

import android.widget.TextView
import com.galriza.jawlineexcercise.ui.guideline.GuidelinesActivity
import com.galriza.jawlineexcercise.ui.guidelinedetail.GuidelineDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guidelines from Home, a guideline's detail with its full text, and back. */
@RunWith(RobolectricTestRunner::class)
class GuidelinesTest : ScreensTest() {

    @Test
    fun guidelineCardListsSevenGuidelinesAndOpensTheTappedOneWithItsFullText() {
        val home = startHome()
        val list = open(GuidelinesActivity::class.java, home.startedBy(home.findViewById(R.id.mcv_jawline_guideline)))
        val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_guideline)
        assertEquals(7, rv.adapter!!.itemCount)
        // The list shows under the app theme, each row in the current language.
        assertTrue(rv.isShown && rv.childCount > 1)
        val titles = listOf(R.string.what_is_galriza, R.string.does_galriza_work).map { list.getString(it) }
        // Only the first two children are compared, since those are the rows the layout has bound.
        assertEquals(titles, (0..1).map { rv.getChildAt(it).findViewById<TextView>(R.id.mtv_title).text.toString() })
        assertEquals(list.getString(R.string.what_is_galriza_desc),
            rv.getChildAt(1).findViewById<TextView>(R.id.mtv_description).text.toString())

        // A tap may first pass the ad loading screen; the detail comes once the ad step ends.
        val intent = list.startedBy(rv.getChildAt(1), Duration.ofSeconds(2))
        // The detail repeats the tapped row's title and shows its long text from a separate
        // resource.
        val detail = open(GuidelineDetailActivity::class.java, intent)
        assertEquals(titles[1], detail.findViewById<TextView>(R.id.mtv_title).text.toString())
        assertEquals(list.getString(R.string.does_galriza_works_description),
            detail.findViewById<TextView>(R.id.mtv_description).text.toString())

        // The back icon and the system back each finish only their own screen.
        detail.findViewById<android.view.View>(R.id.aciv_back).performClick()
        assertTrue(detail.isFinishing)
        list.onBackPressedDispatcher.onBackPressed()
        assertTrue(list.isFinishing)
    }
}
