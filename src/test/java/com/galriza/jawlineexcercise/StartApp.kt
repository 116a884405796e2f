/*
 * Each screen is built from the exact intent that the previous one started, so it receives the
 * same extras the app passes. The loop stops when a screen starts nothing within its wait or after
 * eleven screens, whichever comes first. The native graphics mode makes view drawing produce real
 * pixels, so the saved images show the screens as laid out.
 */
package com.galriza.jawlineexcercise

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.galriza.jawlineexcercise.ui.intro.IntroActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, with Robolectric as the Android host: the application comes from the
 * manifest, the launcher starts, and each activity the app asks for is started with the intent
 * it gave, while the main looper runs. Each screen shown is printed and saved as a PNG under
 * target/screens. Where a screen waits for a person, its forward button is pressed.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** The button a person presses to move on, by screen. */
    private val forward = mapOf(
        "GenderActivity" to R.id.mb_next,
        "LanguageActivity" to R.id.mb_apply,
        "OnboardingActivity" to R.id.mb_next,
        "InAppPurchaseScreen" to R.id.cvContinuewithAds
    )

    @Test
    fun start() {
        val server = CatalogueServer.start(0)
        System.setProperty("jawline.api.url", server.baseUrl)
        // Emptied first, so the folder holds only this run's screens.
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var activity: Activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        var count = 0
        while (true) {
            val name = activity.javaClass.simpleName
            count++
            println("Screen $count: $name")
            // A screen that moves on by itself is waited for before any button is pressed.
            var next = waitForNext(activity)
            val button = forward[name]?.let { activity.findViewById<android.view.View>(it) }
            // Onboarding's button turns its pages before it leaves, so it may take a few presses.
            repeat(4) {
                if (next == null && button != null) {
                    button.performClick()
                    next = waitForNext(activity)
                }
            }
            // Saved even for the last screen; the number is zero-padded so the files sort in
            // order, as in 03-LanguageActivity.png.
            save(activity, File(screens, "%02d-%s.png".format(count, name)))
            // The count check ends the run after the eleventh screen if the screens keep leading
            // to one another.
            if (next == null || count > 10) break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        server.stop()
    }

    /** Runs the main looper, with its clock, until the activity starts another one. */
    private fun waitForNext(activity: Activity): Intent? {
        // Forty rounds of 500 ms give each screen twenty seconds of looper time; the real 50 ms
        // sleep lets background threads post their results in between.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The started intent is taken off the record, so the next wait only sees later starts.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Needs a laid-out decor view, since a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
