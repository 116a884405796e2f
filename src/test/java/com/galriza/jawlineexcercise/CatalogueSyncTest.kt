/*
 * Each test starts HomeActivity against a local CatalogueServer or a stopped one, or builds the
 * view model directly on an in-place JawlineApi object. It then turns the main looper in short
 * steps while Room and HTTP work on other threads. Outcomes are read from the view model's
 * LiveData and Flows, from files under filesDir, from the shared preference flag and from the
 * JawlineExercise log tag. The server address reaches the app through the jawline.api.url system
 * property, which is cleared after each test so it cannot carry into the next one.
 */
package com.galriza.jawlineexcercise

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.repository.JawlineRepository
import com.galriza.jawlineexcercise.retrofit.JawlineApi
import com.galriza.jawlineexcercise.retrofit.data.JawlineResponse
import com.galriza.jawlineexcercise.room.JawlineDatabase
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.Util
import java.io.File
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * From HomeActivity's own start: the catalogue comes from the API replacement into Room and
 * each exercise's video and animation is downloaded into the files dir and marked downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueSyncTest {

    // The download flag lives in a singleton that outlasts one test's application.
    @Before
    fun resetDownloadFlag() = Util.setDownloading(false)

    @After
    fun clearApiUrl() {
        System.clearProperty("jawline.api.url")
    }

    @Test
    fun homeStartStoresCatalogueAndDownloadsEachExercise() {
        val server = CatalogueServer.start()
        // Set before Home is built, so the fetch that Home starts goes to this server.
        System.setProperty("jawline.api.url", server.baseUrl)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(home)[JawlineViewModel::class.java]
        // Eight is the 28-day program's share of the catalogue. The wait ends when all eight are
        // marked downloaded, or after 300 rounds if they never are.
        runMainLooperUntil { viewModel.jawlineExercises.value?.let { it.size == 8 && it.all { e -> e.isDownloadComplete == 1 } } == true }
        server.stop()

        // Asking for ids 1 to 40 returns every stored row with such an id, and the catalogue holds
        // 32.
        assertEquals(32, runBlocking { viewModel.getAllFavorites((1..40).toList()).first() }.size)
        val folder = File(home.filesDir, "Jawline Exercise")
        for (exercise in viewModel.jawlineExercises.value!!) {
            assertEquals("Jawline Exercise", exercise.category)
            val video = File(folder, "Exercises/${exercise.title}.mp4")
            assertEquals(video.absolutePath, exercise.videoPath)
            assertTrue(video.readBytes().contentEquals(File("stubs/server/media/exercise.mp4").readBytes()))
            assertTrue(File(folder, "Animations/${exercise.title}.mp4").readBytes()
                .contentEquals(File("stubs/server/media/animation.mp4").readBytes()))
        }
    }

    @Test
    fun homeStartWithServerDownLogsTheFailureAndStoresNothing() {
        // Starting and then stopping the server leaves an address where connections are refused,
        // which is why a ConnectException is expected.
        val server = CatalogueServer.start()
        server.stop()
        System.setProperty("jawline.api.url", server.baseUrl)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fetchFailed = { ShadowLog.getLogsForTag("JawlineExercise").any { it.throwable is ConnectException } }
        runMainLooperUntil(fetchFailed)

        assertTrue(fetchFailed())
        // A failed fetch is only logged: the screen stays open, Room stays empty and no media
        // folder is made.
        assertFalse(home.isFinishing)
        val viewModel = ViewModelProvider(home)[JawlineViewModel::class.java]
        assertTrue(runBlocking { viewModel.getAllFavorites((1..40).toList()).first() }.isEmpty())
        assertFalse(File(home.filesDir, "Jawline Exercise").exists())
    }

    @Test
    fun laterRunSkipsStoredMediaFetchesAMissingAnimationAndFinishes() {
        val server = CatalogueServer.start()
        System.setProperty("jawline.api.url", server.baseUrl)
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "Jawline Exercise")
        // copyTo makes the parent folders, so before Home starts, Chin Lift has both files and Jaw
        // Release has only its video.
        File("stubs/server/media/exercise.mp4").copyTo(File(folder, "Exercises/Chin Lift.mp4"))
        File("stubs/server/media/animation.mp4").copyTo(File(folder, "Animations/Chin Lift.mp4"))
        File("stubs/server/media/exercise.mp4").copyTo(File(folder, "Exercises/Jaw Release.mp4"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The run is over when the download flag is down and the preference that marks the program
        // downloaded is set.
        val finished = { !Util.isDownloading() && JawlinePrefs.getBoolean(home, "areJawlineExercisesDownloaded", false) }
        runMainLooperUntil { finished() && File(folder, "Animations/Jaw Release.mp4").exists() }
        server.stop()

        assertTrue(finished())
        assertTrue(File(folder, "Animations/Jaw Release.mp4").readBytes().contentEquals(File("stubs/server/media/animation.mp4").readBytes()))
    }

    @Test
    fun aFailingAnimationIsRetriedUpToTheLimitThenTheRunEnds() {
        val media = CatalogueServer.start()
        // The catalogue fetch goes to a stopped server, so the only row is the one inserted below,
        // and its missing.mp4 URL fails on every try.
        System.setProperty("jawline.api.url", CatalogueServer.start().apply { stop() }.baseUrl)
        validatedNetwork()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ViewModelProvider(home)[JawlineViewModel::class.java].insertExercise(JawlineExercise("${media.baseUrl}/media/missing.mp4", null,
            "${media.baseUrl}/media/exercise.mp4", "Jawline Exercise", null, null, "30", 1, null, "Chin Lift", null, null))
        runMainLooperUntil { downloadLogs("JawlineExerciseDownloadHelper", "Failed") > 0 }
        media.stop()

        // Exactly one final failure follows 21 logged retries, and the download flag is lowered
        // once the run ends.
        assertEquals(1, downloadLogs("JawlineExerciseDownloadHelper", "Failed"))
        assertEquals(21, downloadLogs("JawlineExerciseDownloadHelper", "Retrying"))
        assertFalse(Util.isDownloading())
    }

    @Test
    fun aServerMessageOtherThanSuccessEndsTheFetch() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), JawlineDatabase::class.java).build()
        // An in-place API that answers with no exercises and a message other than success, with no
        // server involved.
        val api = object : JawlineApi {
            override suspend fun getJawlineResponse() = JawlineResponse(emptyList(), "Maintenance")
        }
        // The view model is given this scope, so its launched fetch shows up as a child job; once
        // no child is left, the fetch has ended rather than hanging.
        val scope = CoroutineScope(SupervisorJob())
        JawlineViewModel(JawlineRepository(api, database.jawlineDao()), scope).getJawlineExercises()
        runMainLooperUntil { scope.coroutineContext.job.children.none() }
        assertTrue(scope.coroutineContext.job.children.none())
        database.close()
    }

    private fun runMainLooperUntil(done: () -> Boolean) {
        // At most 300 rounds with 50 ms sleeps, about 15 seconds. It returns quietly on timeout,
        // so each test asserts its condition again afterwards.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
