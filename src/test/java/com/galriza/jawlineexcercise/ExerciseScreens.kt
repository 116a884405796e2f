/*
 * A base class and top-level helpers for the Robolectric screen tests. The base class resets app
 * singletons and fake media before each test and removes the API address afterwards. The helpers
 * open screens from the intents the app itself sends, advance the paused main looper in small
 * steps until a condition holds, and tap views, rows and dialog buttons. They also read back text,
 * logs, history rows and started intents.
 */
package com.galriza.jawlineexcercise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.ui.exercises.ExercisesActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.Util
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the tests of the day, exercise, player, favourite and history screens share: fresh singletons, playable media, no API address left behind. */
abstract class ExerciseScreens {
    /** The media players the screens create, newest last. */
    val music = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun resetAppSingletons() {
        // The download flag and the ad click count outlast one test's application.
        Util.setDownloading(false)
        AdsHelper.resetClickCount()
        // Every media source reports a duration of 1000 ms and prepares with no delay, so players
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Each player a screen creates is recorded, so a test can inspect the players that screen
        // made.
        ShadowMediaPlayer.setCreateListener { _, shadow -> music += shadow }
    }

    @After
    fun clearApiUrl() {
        System.clearProperty("jawline.api.url")
    }

    /** Points the app at a stopped API server, so nothing is fetched, and gives its address. */
    fun offlineApi(): String = CatalogueServer.start().apply { stop() }.baseUrl.also { System.setProperty("jawline.api.url", it) }
}

/** Runs the main looper, with its clock, for [ms] milliseconds. */
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [done], while IO threads (Room, HTTP) catch up. */
fun idleUntil(done: () -> Boolean) {
    // Up to 300 rounds, each of 50 ms of looper time plus 30 ms of real sleep. That is about 15
    // seconds on the looper's clock and 9 seconds of wall time, and it returns quietly if done
    // never holds.
    repeat(300) {
        idle(50)
        if (done()) return
        Thread.sleep(30)
    }
}

/** Marks the active network validated, which the download helpers need before they retry. */
fun validatedNetwork() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A fresh capabilities object with only VALIDATED added, set on the current default network.
    val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
}

/** How many logged download messages of [helper] begin with [message]. */
fun downloadLogs(helper: String, message: String) =
    ShadowLog.getLogsForTag("JawlineExercise").count { it.msg.startsWith("$helper :: DownloadVideo -> $message") }

/**
 * The view model comes from the activity's own store, so it is the same instance the screen uses.
 */
fun viewModelOf(activity: ComponentActivity) = ViewModelProvider(activity)[JawlineViewModel::class.java]

/** The history rows dated today, the day the players write. */
fun historyToday(screen: ComponentActivity) = runBlocking {
    // Formats today's date as yyyy-MM-dd in the default locale, which is the key
    // getHistoryExercisesForDate is given.
    viewModelOf(screen).getHistoryExercisesForDate(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())).first()
}

/** The intent that opens the exercise list of [type] for the day at index [day], as Days sends it. */
fun exercisesOf(type: String, day: Int = 0): Intent =
    Intent(RuntimeEnvironment.getApplication(), ExercisesActivity::class.java)
        .putExtra("last_selected_position", day).putExtra("exercise_type", type)

/** Home against [server]: it fetches the catalogue into Room and downloads the 28-day program's media. */
fun syncedHome(server: CatalogueServer): HomeActivity {
    System.setProperty("jawline.api.url", server.baseUrl)
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    val viewModel = viewModelOf(home)
    // Waits for all eight program exercises to be stored and marked downloaded, or gives up at
    // idleUntil's limit.
    idleUntil { viewModel.jawlineExercises.value?.let { it.size == 8 && it.all { e -> e.isDownloadComplete == 1 } } == true }
    return home
}

/** The intent [from] started last, after its ad step has run. */
fun nextIntent(from: Activity): Intent {
    // The wait only peeks, so the intent is still there for nextStartedActivity to take. Taking it
    // removes it, so a second call waits for a newer intent.
    idleUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

/** Starts the activity that [from] asked for, with the intent it gave. */
fun <T : Activity> startNext(from: Activity): T = start(nextIntent(from))

@Suppress("UNCHECKED_CAST")
fun <T : Activity> start(intent: Intent): T {
    // The activity class is loaded by name from the intent's component, which must be set.
    val type = Class.forName(intent.component!!.className) as Class<T>
    // One extra idle lets work posted during creation run before the caller looks at the screen.
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** The intent that opens [player] at the first exercise of the day-one list of [type], as the lists send it. */
fun playerOf(player: Class<out Activity>, type: String): Intent = Intent(RuntimeEnvironment.getApplication(), player)
    .putExtra("position", 0).putExtra("numberOfExercises", 8).putExtra("exercise_type", type)

/** The player [intent] opens before the catalogue is stored, once it has taken the empty list. */
fun <T : ComponentActivity> openedBeforeTheCatalogue(intent: Intent): ActivityController<T> {
    @Suppress("UNCHECKED_CAST")
    val early = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
    // A value, even an empty list, shows that the player's first query has answered.
    idleUntil { viewModelOf(early.get()).jawlineExercises.value != null }
    return early
}

/** Checks that [early] shows an exercise once the catalogue is stored, then closes it. */
fun assertShowsAnExerciseOnceStored(early: ActivityController<out Activity>) {
    idleUntil { text(early.get(), R.id.mtv_title).isNotEmpty() }
    assertTrue(text(early.get(), R.id.mtv_title).isNotEmpty())
    // Takes the screen through pause, stop and destroy so it does not stay open into later steps.
    early.pause().stop().destroy()
}

/** Closes the player [screen] and checks that its countdown shows the same value [ms] later. */
fun assertCountdownStopsWhenClosed(screen: ActivityController<out Activity>, ms: Long = 2000) {
    screen.pause().stop().destroy()
    // The text is read after destroy, so any tick still scheduled would change it during the wait.
    val shown = text(screen.get(), R.id.mtv_duration)
    idle(ms)
    assertEquals(shown, text(screen.get(), R.id.mtv_duration))
}

fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    idle()
}

/** Taps the row at [position], scrolled into view first. */
fun clickRow(list: RecyclerView, position: Int, id: Int? = null) {
    // A row that is off screen has no view holder, so it is scrolled to and laid out before the
    // lookup; id taps a child view instead of the whole row.
    list.scrollToPosition(position)
    idle()
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == null) row else row.findViewById(id)).performClick()
    idle()
}

/** Presses [id] in the dialog shown last. */
fun clickInDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    idle()
}

fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

/** The seconds a player's countdown shows; the clock may land a millisecond past a tick, so [expected] or one less. */
fun assertCountdown(expected: Int, screen: Activity) =
    assertTrue(text(screen, R.id.mtv_duration), text(screen, R.id.mtv_duration).removePrefix("00:").toInt() in expected - 1..expected)

/** The title of the message dialog shown, once it shows. */
fun dialogTitle(): String {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString()
}
