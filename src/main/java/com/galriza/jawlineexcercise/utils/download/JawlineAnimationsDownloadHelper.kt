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
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.Util
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JawlineAnimationsDownloadHelper(
    private val activity: AppCompatActivity,
    private val viewModel: JawlineViewModel
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the other downloads. Main.immediate
     * runs the launch at once when already on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val connectivityManager: ConnectivityManager =
        activity.getSystemService(ConnectivityManager::class.java)
    private val downloadedExercises = mutableSetOf<String>() // Track downloaded exercises

    private val directory: File = File(activity.filesDir, "Jawline Exercise/Animations")
    private var retryCount: Int = 0

    init {

        Log.i("JawlineExercise", "JawlineAnimationDownloadHelper :: constructor -> Starting download..")
        viewModel.numberOfExercises.postValue(200)
        viewModel.exerciseType.postValue("Jawline Exercise")
        viewModel.jawlineExercises.observe(activity) { exercises ->
            if (!Util.isDownloading() && exercises.isNotEmpty()) {

                // While a batch runs, later list emissions are ignored. The flag clears only when
                // all downloads finish or retries run out. An empty list does not take the flag.
                Util.setDownloading(true)
                retryCount = 0
                Log.i("JawlineExercise", "JawlineAnimationDownloadHelper :: Observer -> $exercises")
                // A null emission throws here.
                exercises!!.let {
                    if (it.isNotEmpty()) {
                        for (exercise in it) {
                            val videoFile = File(directory, "${exercise.title}.mp4")
                            if (exercise.title !in downloadedExercises) {
                                // Check if the video is corrupted before deciding to download
                                if (!videoFile.exists() || isVideoCorrupted(videoFile.absolutePath)) {
                                    downloadVideo(activity, viewModel, exercise, exercises = it)
                                } else exercise.title?.let { title -> downloadedExercises.add(title) }
                            }
                        }
                        // With every exercise already stored, no download is left to end the batch.
                        finishIfAllStored(it.size)
                    }
                }
            }
        }
    }

    /**
     * Ends the batch once every listed exercise is stored: the list is refreshed, the download flag
     * is cleared and the catalogue is marked downloaded.
     */
    private fun finishIfAllStored(listSize: Int) {
        if (downloadedExercises.size == listSize) {
            Util.getUpdateList().postValue(true)
            Util.setDownloading(false)
            JawlinePrefs.setBoolean(activity,"areJawlineExercisesDownloaded",true)
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network the capabilities are null, which reads as offline.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }


    private fun isVideoCorrupted(filePath: String): Boolean {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(filePath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            duration == null // Return true if duration is null (corrupted)
        } catch (e: Exception) {
            Log.e("JawlineExercise", "JawlineAnimationDownloadHelper :: isVideoCorrupted -> ${e.message}", e)
            true // Return true if an exception occurs (corrupted)
        } finally {
            mmr.release()
        }
    }



    private fun downloadVideo(
        activity: AppCompatActivity,
        viewModel: JawlineViewModel,
        exercise: JawlineExercise,
        exercises: List<JawlineExercise>
    ) {
        Log.i("JawlineExercise", "JawlineAnimationDownloadHelper :: DownloadVideo -> ${exercise.title}")
        coroutineScope.launch {

            val downloader = PRDownloader.download(exercise.aniAws, directory.absolutePath, "${exercise.title}.mp4")
                .setConnectTimeout(300000)
                .setReadTimeout(300000)
                .setPriority(Priority.IMMEDIATE)
                .build()

            downloader.start(object : OnDownloadListener {
                override fun onDownloadComplete() {

                    retryCount = 0
                    exercise.title?.let { downloadedExercises.add(it) }
                    Log.i("JawlineExercise", "Download complete -> ${exercise.title}")
                    // Stores the same path the file was written to: directory plus "<title>.mp4".
                    viewModel.insertExercise(exercise.copy(videoPath = "${directory.absolutePath}/${exercise.title}.mp4", isDownloadComplete = 1))
                    // Files skipped because a readable copy already exists are added to
                    // downloadedExercises too, so this fires once every listed exercise is stored.
                    finishIfAllStored(exercises.size)
                }

                override fun onError(error: Error?) {
                    // retryCount is shared by all exercises and reset by any success, so 20 is a
                    // budget across the whole batch since the last completed file. Each retry
                    // starts a fresh download request.
                    if (retryCount < 20 && isNetworkAvailable()) {
                        retryCount++
                        Log.e("JawlineExercise", "Retrying download -> ${exercise.title}")
                        downloadVideo(activity, viewModel, exercise, exercises)
                    } else {
                        Util.setDownloading(false)
                        Log.e("JawlineExercise", "Download failed -> ${exercise.title}")
                    }
                }
            })
        }
    }
}
