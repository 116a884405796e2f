/*
 * Downloads each exercise's video and then its animation into two folders under the app's files
 * directory, skipping exercises whose files are already present and whose video can be opened.
 * downloadExercises checks every exercise and calls downloadVideo. The video's completion listener
 * starts downloadAnimation, and a failure in either step goes to handleDownloadError, which
 * restarts from the video. Both steps share one retry counter per exercise id in retryCount, and a
 * retry only happens while ConnectivityManager reports a validated network.
 */
package com.galriza.jawlineexcercise.utils.download

import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Priority
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SpecificActivityDownloadHelper(
    private val activity: AppCompatActivity,
    private val viewModel: JawlineViewModel,
    private val exerciseList: List<JawlineExercise>
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and Main.immediate runs
     * a launch body at once when the caller is already on the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Maps an exercise id to the number of retries made so far; a missing entry counts as zero.
     */
    private val retryCount = HashMap<Int, Int>()
    private val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
    /**
     * Video and animation files share the same name, title plus ".mp4", so only the folder tells
     * them apart.
     */
    private val directory: File = File(activity.filesDir, "Jawline Exercise/Exercises")
    private val aniDirectory: File = File(activity.filesDir, "Jawline Exercise/Animations")

    /**
     * Returns false when there is no active network or no capabilities for it, and true only when
     * the network is marked as validated.
     */
    fun isNetworkAvailable(): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    /**
     * Each exercise that needs a download gets its own coroutine, so downloads run concurrently
     * and this method returns before any of them finish.
     */
    fun downloadExercises() {
        if (exerciseList.isNotEmpty()) {
            exerciseList.forEach { exercise ->
                val file = File(directory.absolutePath + "/" + exercise.title + ".mp4")
                // An existing file is kept only if MediaMetadataRetriever can open it and its
                // animation is stored too, as the animation is only requested after a video
                // download completes.
                if (file.exists() && !isVideoCorrupted(file.absolutePath) && File(aniDirectory.absolutePath + "/" + exercise.title + ".mp4").exists()) {
                    Log.i(TAG, "SpecificActivityDownloadHelper :: Skipping Download -> ${exercise.title} already exists.")
                } else {
                    Log.i(TAG, "SpecificActivityDownloadHelper :: Downloading -> ${exercise.toString()}")
                    downloadVideo(exercise)
                }
            }
        }
    }

    /**
     * Only opening the file is tested: a file that setDataSource accepts counts as intact. The
     * finally block releases the retriever on both paths.
     */
    private fun isVideoCorrupted(videoPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            false
        } catch (e: Exception) {
            Log.e(TAG, "SpecificActivityDownloadHelper :: isVideoCorrupted -> ${e.message}", e)
            true
        } finally {
            retriever.release()
        }
    }

    private fun downloadVideo(exercise: JawlineExercise) {
        // Connect and read timeouts of 300000 ms are five minutes each.
        coroutineScope.launch {
            PRDownloader.download(
                exercise.aws,
                directory.absolutePath,
                exercise.title + ".mp4"
            )
                .setConnectTimeout(300000)
                .setReadTimeout(300000)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        Log.i(TAG, "SpecificActivityDownloadHelper :: DownloadVideo -> onDownloadComplete -> ${exercise.title}")
                        // The animation is requested only after the video finishes, so a stored
                        // animation implies its video was downloaded.
                        downloadAnimation(exercise)
                    }

                    override fun onError(error: Error?) {
                        handleDownloadError(exercise, error)
                    }
                })
        }
    }

    private fun downloadAnimation(exercise: JawlineExercise) {
        PRDownloader.download(
            exercise.aniAws,
            aniDirectory.absolutePath,
            exercise.title + ".mp4"
        )
            .setConnectTimeout(300000)
            .setReadTimeout(300000)
            .setPriority(Priority.IMMEDIATE)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Resetting to zero gives a later failure of the same exercise a fresh set of
                    // retries.
                    retryCount[exercise.id] = 0
                    Log.i(TAG, "SpecificActivityDownloadHelper :: DownloadAnimation -> onDownloadComplete -> ${exercise.title}")
                }

                override fun onError(error: Error?) {
                    handleDownloadError(exercise, error)
                }
            })
    }

    private fun handleDownloadError(exercise: JawlineExercise, error: Error?) {
        // Each exercise has its own counter, reset only when its animation completes; the check
        // allows up to 21 retries. Once no validated network is available, the error is logged
        // and dropped.
        val retries = retryCount[exercise.id] ?: 0
        // Trace: first failure reads 0 and stores 1; the failure that reads 20 stores 21 and
        // retries; the next one reads 21 and stops.
        if (retries <= 20 && isNetworkAvailable()) {
            retryCount[exercise.id] = retries + 1
            Log.e(TAG, "SpecificActivityDownloadHelper :: DownloadVideo -> Retrying onError: $error")
            // A failed animation also restarts here from the video, so the video is downloaded
            // again before the animation is retried.
            downloadVideo(exercise)
        } else {
            Log.e(TAG, "SpecificActivityDownloadHelper :: DownloadVideo -> Failed onError: $error")
        }
    }

    companion object {
        private const val TAG = "JawlineExercise"
    }
}
