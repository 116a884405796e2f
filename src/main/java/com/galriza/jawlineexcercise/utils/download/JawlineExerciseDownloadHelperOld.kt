/*
 * Downloads each exercise video and its animation into app-private storage whenever the view
 * model's exercise list is observed, and records each stored exercise through the view model. The
 * init block subscribes to the list and checks every title against the Exercises and Animations
 * folders. It calls downloadVideo only for entries whose video is missing or unreadable, or whose
 * animation is missing. downloadVideo chains two PRDownloader requests, the video first and the
 * animation only after the video completes, and on an error it retries the whole pair. The shared
 * downloadedExercises list and the downloading flag in Util tie the callbacks together, and
 * finishIfAllStored ends the batch once that list's count reaches the observed size.
 */
package com.galriza.jawlineexcercise.utils.download

import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Must be built on the main thread, because init observes LiveData with the activity as lifecycle
 * owner; observation stops when the activity is destroyed.
 */
class JawlineExerciseDownloadHelperOld(private val activity: AppCompatActivity, private val viewModel: JawlineViewModel) {

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs a
     * launch at once when already on the main thread, so the request is enqueued before
     * downloadVideo returns.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val connectivityManager: ConnectivityManager =
        activity.getSystemService(ConnectivityManager::class.java)

    /**
     * Holds the exercises of the current batch known to be stored. It is cleared when a batch
     * starts and compared by count, not by content, against the observed list.
     */
    private val downloadedExercises: ArrayList<JawlineExercise> = arrayListOf()
    /**
     * Videos and animations are saved under the same name, the title plus .mp4, one file in each
     * folder, so an exercise's pair is found by title alone and entries with equal titles share
     * files.
     */
    private val directory =
        File(activity.filesDir, "Jawline Exercise/Exercises")
    private val aniDirectory =
        File(activity.filesDir, "Jawline Exercise/Animations")
    /**
     * Shared by every exercise in the batch and reset to zero only when an animation finishes. The
     * checks allow values up to 20, so from zero an unbroken run of errors gets 21 retries: at 20
     * the check passes and the value becomes 21, and the next error fails.
     */
    internal var retryCount = 0


    /**
     * Counts the network as available only if it is validated; no active network or no
     * capabilities gives false, which stops retrying.
     */
    fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    /**
     * Treats a file as corrupted only when MediaMetadataRetriever cannot open it; a file that
     * opens is accepted without checking its duration or frames.
     */
    private fun isVideoCorrupted(videoPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        var isCorrupted = false

        try {
            // Set the data source to the video path
            retriever.setDataSource(videoPath)
            Log.i("JawlineExercise", "JawlineExerciseDownloadHelper :: isVideoCorrupted -> false : $videoPath")
        } catch (e: Exception) {
            // Log the exception details if the video can't be read
            Log.e("JawlineExercise", "JawlineExerciseDownloadHelper :: isVideoCorrupted -> ${e.message}", e)
            isCorrupted = true
        } finally {
            // Release resources
            retriever.release()
        }

        return isCorrupted
    }

    init {
        Log.i("JawlineExercise", "JawlineExerciseDownloadHelper :: constructor -> Starting download..")
        // postValue lets these values be set from any thread; observers receive them later on the
        // main thread.
        viewModel.numberOfExercises.postValue(200)
        viewModel.exerciseType.postValue("Jawline Exercise")
        viewModel.jawlineExercises.observe(activity) {
            // Guards against the observer firing again while a batch is running, which would queue
            // every file a second time. An empty list does not take the flag.
            if (!Util.isDownloading() && it.isNotEmpty()) {
                Util.setDownloading(true)
                if (directory.exists()) directory.delete()
                downloadedExercises.clear()
                Log.i("JawlineExercise", "JawlineExerciseDownloadHelper :: Observer -> $it")
                if (it.isNotEmpty()) {
                    // Each missing entry starts its download at once, so downloads run side by
                    // side and can finish in any order.
                    for (i in it.indices) {
                        val file =
                            File("${directory.absolutePath}/${it[i].title}.mp4")
                        Log.i(
                            "JawlineExercise", "JawlineExerciseDownloadHelper :: Downloading -> ${it[i]}"
                        )
                        // A file already on disk is downloaded again only when isVideoCorrupted
                        // returns true or its animation is missing; otherwise it counts as stored.
                        if (!file.exists()) downloadVideo(activity, viewModel, it[i], it)
                        else {
                            val videoPath = directory.absolutePath + "/" + it[i].title + ".mp4"
                            // An exercise is skipped only when it has a readable video and an
                            // animation on disk; otherwise both of its files are fetched again.
                            if (isVideoCorrupted(videoPath) || !File(aniDirectory, "${it[i].title}.mp4").exists()) {
                                downloadVideo(activity, viewModel, it[i], it)
                                continue
                            }
                            downloadedExercises.add(it[i])
                        }

                    }
                    // With every exercise already stored, no download is left to end the batch.
                    finishIfAllStored(it.size)
                }
            }
        }
    }

    /**
     * Ends the batch once every listed exercise is stored: the list is refreshed, the download flag
     * is cleared and the catalogue is marked downloaded.
     */
    private fun finishIfAllStored(listSize: Int) {
        // Example: with a list of 4 and 3 already stored, the loop adds 3, so the call after the
        // loop sees 3 and does nothing; the fourth completed download raises the count to 4 and
        // ends the batch.
        if (downloadedExercises.size == listSize) {
            Util.getUpdateList().postValue(true)
            Util.setDownloading(false)
            JawlinePrefs.setBoolean(
                activity,
                "areJawlineExercisesDownloaded",
                true
            )
        }
    }

    /**
     * The video must finish before the animation starts, and only after the animation is the
     * exercise inserted and counted, so a failure at either step leaves it uncounted.
     */
    internal fun downloadVideo(
        activity: AppCompatActivity,
        viewModel: JawlineViewModel,
        exercise: JawlineExercise,
        exercises: List<JawlineExercise>
    ) {
        Log.i("JawlineExercise", "JawlineExerciseDownloadHelper :: DownloadVideo -> $exercise")
        coroutineScope.launch {
            // Fetches exercise.aws into the Exercises folder; the 300000 ms timeouts give five
            // minutes each for connecting and for reading.
            PRDownloader
                .download(exercise.aws, directory.absolutePath, "${exercise.title}.mp4")
                .setConnectTimeout(300000)
                .setReadTimeout(300000)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        Log.i("JawlineExercise",
                            "JawlineExerciseDownloadHelper :: DownloadVideo -> onDownloadComplete -> ${exercise.title}"
                        )
                        // Started only from the video's completion callback, so in this run an
                        // animation is fetched only after its video has downloaded.
                        PRDownloader
                            .download(
                                exercise.aniAws,
                                aniDirectory.absolutePath,
                                "${exercise.title}.mp4"
                            )
                            .setConnectTimeout(300000)
                            .setReadTimeout(300000)
                            .setPriority(Priority.IMMEDIATE)
                            .build()
                            .start(object : OnDownloadListener {
                                override fun onDownloadComplete() {
                                    // Reset here so the exercises that follow start with the full
                                    // retry allowance.
                                    retryCount = 0
                                    Log.i("JawlineExercise",
                                        "JawlineExerciseDownloadHelper :: DownloadAnimation -> onDownloadComplete -> ${exercise.title}"
                                    )
                                    // Stores a copy whose local path points to the downloaded
                                    // video in the Exercises folder; the animation's local path is
                                    // not part of the stored fields.
                                    viewModel.insertExercise(
                                        JawlineExercise(
                                            exercise.aniAws,
                                            exercise.aniUrl,
                                            exercise.aws,
                                            exercise.category,
                                            exercise.descriptionImg,
                                            exercise.descriptionYtUrl,
                                            exercise.duration,
                                            exercise.id,
                                            exercise.thumbnail,
                                            exercise.title,
                                            exercise.url,
                                            exercise.videoDescription,
                                            "${directory.absolutePath}/${exercise.title}.mp4",
                                            1,
                                            0
                                        )
                                    )

                                    downloadedExercises.add(exercise)
                                    Log.i("JawlineExercise",
                                        "JawlineExerciseDownloadHelper :: DownloadVideo -> DownloadListSize: ${downloadedExercises.size} <::> ExerciseListSize: ${exercises.size}"
                                    )
                                    // The batch counts as finished only when every exercise in the
                                    // observed list is stored, skipped or with both downloads done.
                                    // isDownloading is cleared here and on a final failure, so a
                                    // later emission can start a new batch.
                                    finishIfAllStored(exercises.size)
                                }

                                override fun onError(error: com.downloader.Error?) {
                                    // A retry restarts from the video, so an animation error also
                                    // downloads the video again.
                                    if (retryCount <= 20 && isNetworkAvailable()) {
                                        retryCount++
                                        Log.e("JawlineExercise",
                                            "JawlineExerciseDownloadHelper :: DownloadVideo -> Retrying onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                                        )
                                        downloadVideo(
                                            activity,
                                            viewModel,
                                            exercise,
                                            exercises
                                        )
                                    } else {
                                        // On giving up, the flag is cleared but the exercise is
                                        // never added, so finishIfAllStored cannot reach the list
                                        // size for this batch and the downloaded preference stays
                                        // unset.
                                        Util.setDownloading(false)
                                        Log.e("JawlineExercise",
                                            "JawlineExerciseDownloadHelper :: DownloadVideo -> Failed onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                                        )
                                    }
                                }
                            })
                        // Cancels the launched coroutine; the animation request goes on and
                        // reports through its own listener.
                        this@launch.cancel()
                    }

                    override fun onError(error: com.downloader.Error?) {
                        if (retryCount <= 20 && isNetworkAvailable()) {
                            retryCount++
                            Log.e("JawlineExercise",
                                "JawlineExerciseDownloadHelper :: DownloadVideo -> Retrying onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                            )
                            downloadVideo(activity, viewModel, exercise, exercises)
                        } else {
                            Util.setDownloading(false)
                            Log.e("JawlineExercise",
                                "JawlineExerciseDownloadHelper :: DownloadVideo -> Failed onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                            )
                        }
                    }
                })
            // The coroutine only enqueues the request, so it is cancelled right after start;
            // results come back through the listener, not through this coroutine.
            cancel()
        }
    }
}
