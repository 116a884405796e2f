/*
 * Opens the demo player with the intent that the demo card starts on the screen
 * premiumFromHome(REDUCE) gives. It checks that the WebView has JavaScript on and loads HTML
 * embedding one fixed YouTube video id.
 */
package com.galriza.jawlineexcercise

import com.galriza.jawlineexcercise.ytDemo.YtPlayActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plan's demo video, opened from the subscription screen, plays in the player. */
@RunWith(RobolectricTestRunner::class)
class YtPlayTest : ScreensTest() {

    @Test
    fun demoPlaysThePlansVideoInItsPlayer() {
        val premium = premiumFromHome(REDUCE)
        val player = open(YtPlayActivity::class.java, premium.startedBy(premium.binding.cvDemoYt))
        val webView = player.findViewById<android.webkit.WebView>(R.id.youtube_webview)
        assertTrue(webView.settings.javaScriptEnabled)
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        // Passing page as the message prints the loaded HTML when the match fails.
        assertTrue(page, page.contains("src=\"https://www.youtube.com/embed/eT6ilDvQVXs?"))
    }
}
