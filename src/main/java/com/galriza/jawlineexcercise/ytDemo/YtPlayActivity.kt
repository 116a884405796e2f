/*
 * Reads the video id from the intent, sets the WebView up for scripts and autoplay, and loads an
 * inline HTML page holding a full-size embed iframe for that id. With no extra, onCreate stops
 * after setting the layout and the view stays blank.
 */
package com.galriza.jawlineexcercise.ytDemo

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.galriza.jawlineexcercise.databinding.ActivityYtPlayBinding

/**
 * Plays the plan's demo video. The "link" extra is the YouTube video id, which is embedded the
 * same way YoutubeVidPlayer embeds an exercise's video.
 */
class YtPlayActivity : AppCompatActivity() {
    private val binding by lazy { ActivityYtPlayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val videoId = intent.getStringExtra("link") ?: return
        binding.youtubeWebview.apply {
            // The embed player is driven by scripts and uses web storage, so both are turned on.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets autoplay=1 start the video without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            // A WebViewClient keeps navigation inside this view instead of handing links to
            // another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
        // The id is HTML-escaped before it goes into the src attribute, so quotes or angle
        // brackets cannot close the attribute early; autoplay=1 starts the video when the page
        // loads.
        val html = """
            <html>
            <body style="margin:0;padding:0;">
                <iframe width="100%" height="100%"
                    src="https://www.youtube.com/embed/${TextUtils.htmlEncode(videoId)}?rel=0&autoplay=1"
                    frameborder="0" allow="autoplay; encrypted-media" allowfullscreen>
                </iframe>
            </body>
            </html>
        """.trimIndent()
        binding.youtubeWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun onDestroy() {
        // Destroying the page stops the video when the screen closes.
        binding.youtubeWebview.destroy()
        super.onDestroy()
    }
}
