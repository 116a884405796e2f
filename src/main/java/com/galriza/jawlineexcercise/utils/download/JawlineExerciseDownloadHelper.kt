/*
 * Downloads the video and animation for each exercise in the catalogue held by the view model,
 * skipping those already stored intact in app-private storage. The init block asks the view model
 * for the catalogue and observes the list. Each exercise not on disk gets a video download whose
 * completion starts the matching animation download, and only when both arrive is a copy with the
 * local path inserted through the view model and the exercise counted. A shared flag in Util keeps
 * runs from overlapping, and finishIfAllStored clears it once the count reaches the list size.
 * Failed downloads go to handleDownloadError, which restarts that exercise from its video while
 * the retry counter and a validated network allow, and otherwise only clears the flag.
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
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.Util
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The work starts in the constructor, so creating an instance is enough to begin a run; the
 * activity supplies the lifecycle for observation, the files directory and the connectivity
 * service.
 */
class JawlineExerciseDownloadHelper(private val activity: AppCompatActivity, private val viewModel: JawlineViewModel) {

    /**
     * SupervisorJob keeps a failure in one download coroutine from cancelling its siblings;
     * Main.immediate runs each launch on the main thread, without waiting when already there.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
    /**
     * Holds the exercises of the current run whose video and animation are stored, whether found
     * on disk or downloaded.
     */
    internal val downloadedExercises = ArrayList<JawlineExercise>()
    /**
     * Videos and animations share file names: an exercise titled Chin Lift is stored as
     * Exercises/Chin Lift.mp4 and Animations/Chin Lift.mp4 under filesDir, so two exercises with
     * the same title use the same files.
     */
    internal val directory = File(activity.filesDir, "Jawline Exercise/Exercises")
    internal val aniDirectory = File(activity.filesDir, "Jawline Exercise/Animations")
    /**
     * Starts at zero for each helper instance and is not reset when the observer begins a new run.
     */
    internal var retryCount = 0

    init {
        Log.i("JawlineExercise",
            "JawlineExerciseDownloadHelper :: constructor -> Starting download..")
        viewModel.numberOfExercises.postValue(200)
        viewModel.exerciseType.postValue("Jawline Exercise")
        // The result arrives through jawlineExercises, observed just below.
        viewModel.getJawlineExercises()
        // Observed against the activity's lifecycle, so updates arrive only while it is at least
        // started, and the observer is removed when it is destroyed.
        viewModel.jawlineExercises.observe(activity) {
            // The observer can fire again on a new list emission; this flag keeps a second run
            // from starting until the current one finishes or gives up. An empty list (the table
            // before the catalogue lands) does not take the flag.
            if (!Util.isDownloading() && it.isNotEmpty()) {
                Util.setDownloading(true)
                if (directory.exists()) {
                    directory.delete()
                }
                // Restarts the count for this run, since finishIfAllStored compares it with the
                // size of the list just received.
                downloadedExercises.clear()
                Log.i("JawlineExercise",
                    "JawlineExerciseDownloadHelper :: Observer -> $it")
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        val exercise = it[i]
                        val file = File(directory.absolutePath + "/" + exercise.title + ".mp4")
                        // Any failure to open the file as media counts as corrupt, so a partial
                        // file is downloaded again, and so is a video whose animation is missing.
                        if (file.exists() && !isVideoCorrupted(file.absolutePath) && File(aniDirectory, "${exercise.title}.mp4").exists()) {
                            Log.i("JawlineExercise",
                                "JawlineExerciseDownloadHelper :: Skipping Download -> ${exercise.title} already exists.")
                            downloadedExercises.add(exercise)
                            continue
                        }
                        Log.i("JawlineExercise",
                            "JawlineExerciseDownloadHelper :: Downloading -> $exercise")
                        // Only starts the requests and returns, so the loop does not wait and
                        // several exercises can have downloads pending together.
                        downloadVideo(activity, viewModel, exercise, it)
                    }
                    // With every exercise already stored, no download is left to end the run.
                    finishIfAllStored(it.size)
                }
            }
        }
    }

    /**
     * Ends the run once every listed exercise is stored: the list is refreshed, the download flag
     * is cleared and the catalogue is marked downloaded.
     */
    private fun finishIfAllStored(listSize: Int) {
        // For a list of 10 with 7 found on disk, the run ends when the third download stores its
        // animation; a download that fails for good leaves the count short and these values
        // untouched.
        if (downloadedExercises.size == listSize) {
            Util.getUpdateList().postValue(true)
            Util.setDownloading(false)
            // Set only on this path, never when handleDownloadError gives up.
            JawlinePrefs.setBoolean(activity, "areJawlineExercisesDownloaded", true)
        }
    }

    /**
     * True only when the active network has been validated by the system as reaching the internet;
     * no active network gives null capabilities and so false.
     */
    fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }

    /**
     * The retriever is released in finally whether setDataSource succeeds or throws, and the
     * result is false unless that call threw.
     */
    private fun isVideoCorrupted(videoPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        var isCorrupted = false
        try {
            retriever.setDataSource(videoPath)
            Log.i("JawlineExercise",
                "JawlineExerciseDownloadHelper :: isVideoCorrupted -> $isCorrupted : $videoPath")
        } catch (e: Exception) {
            Log.e("JawlineExercise",
                "JawlineExerciseDownloadHelper :: isVideoCorrupted -> ${e.message}", e)
            isCorrupted = true
        } finally {
            retriever.release()
        }
        return isCorrupted
    }

    private fun downloadVideo(activity: AppCompatActivity, viewModel: JawlineViewModel,
                              exercise: JawlineExercise, exercises : List<JawlineExercise>) {
        Log.i("JawlineExercise",
            "JawlineExerciseDownloadHelper :: DownloadVideo -> $exercise")
        coroutineScope.launch {
            // 300000 ms gives each connect and read a five-minute timeout; IMMEDIATE asks
            // PRDownloader to run this request ahead of lower-priority ones.
            PRDownloader.download(
                exercise.aws,
                directory.absolutePath,
                "${exercise.title}.mp4"
            )
                .setConnectTimeout(300000)
                .setReadTimeout(300000)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .start(object : OnDownloadListener {
                    // The animation request starts only after the video file is complete, so each
                    // exercise has at most one of its two downloads in flight.
                    override fun onDownloadComplete() {
                        Log.i("JawlineExercise",
                            "JawlineExerciseDownloadHelper :: DownloadVideo -> onDownloadComplete -> ${exercise.title}")
                        PRDownloader.download(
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
                                    retryCount = 0
                                    Log.i("JawlineExercise",
                                        "JawlineExerciseDownloadHelper :: DownloadAnimation -> onDownloadComplete -> ${exercise.title}")
                                    // Inserts a copy carrying the local video path and the two
                                    // trailing values shown; the other arguments are taken from
                                    // the exercise as received.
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
                                    // The exercise counts as stored only here, after both files
                                    // have arrived; a finished video alone adds nothing.
                                    downloadedExercises.add(exercise)
                                    Log.i("JawlineExercise",
                                        "JawlineExerciseDownloadHelper :: DownloadVideo -> DownloadListSize: ${downloadedExercises.size}" +
                                                " <::> ExerciseListSize: ${exercises.size}"
                                    )
                                    // Flags are cleared only when the number of exercises stored
                                    // in this run, skipped or downloaded, equals the observed list
                                    // size.
                                    finishIfAllStored(exercises.size)
                                }

                                // A failed animation also goes through the retry path, which
                                // starts over from the video download.
                                override fun onError(error: Error?) {
                                    handleDownloadError(activity, viewModel, exercise, exercises, error)
                                }
                            })
                        // Does not stop the animation request, which PRDownloader runs and reports
                        // on its own.
                        this@launch.cancel()
                    }

                    override fun onError(error: Error?) {
                        handleDownloadError(activity, viewModel, exercise, exercises, error)
                    }
                })
            // start only queues the request and returns, so the coroutine ends its own job at
            // once; the outcome arrives later through the listeners.
            cancel()
        }
    }

    /**
     * Called from both listeners with the exercise and the full observed list, so a retried
     * exercise still counts toward the same finishIfAllStored target.
     */
    internal fun handleDownloadError(activity: AppCompatActivity, viewModel: JawlineViewModel,
                                     exercise: JawlineExercise, exercises: List<JawlineExercise>, error: Error?) {
        // One counter is shared by every exercise and reset when any exercise's animation is
        // stored, so up to 21 retries can be spread across different files. Without a validated
        // network the run stops at once.
        if (retryCount <= 20 && isNetworkAvailable()) {
            retryCount++
            Log.e("JawlineExercise",
                "JawlineExerciseDownloadHelper :: DownloadVideo -> Retrying onError: $error")
            // Begins again with the video even when only the animation failed.
            downloadVideo(activity, viewModel, exercise, exercises)
        } else {
            // Giving up clears the flag so the observer can start a new run on a later list, while
            // downloads still pending for other exercises carry on and may still reach
            // finishIfAllStored.
            Util.setDownloading(false)
            Log.e("JawlineExercise",
                "JawlineExerciseDownloadHelper :: DownloadVideo -> Failed onError: $error")
        }
    }
}
