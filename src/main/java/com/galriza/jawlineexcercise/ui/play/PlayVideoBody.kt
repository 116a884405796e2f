/*
 * Picks the source for the current exercise's video, loads it into the VideoView and attaches its
 * playback listeners, as an extension on a CoroutineScope that it cancels once setup is done. The
 * exercise is read from activity.exercises at activity.position. Animation mode uses a file in
 * animDirectory or else the aniAws URL. Otherwise a saved videoPath comes first, then a file in
 * directory, then the aws URL. Remote sources need a network connection, or a message is shown and
 * the activity closes after two seconds. Preparation updates progress, the favorite icon, history
 * and the download flag; an error clears the saved path and moves to the next video.
 */
package com.galriza.jawlineexcercise.ui.play

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityPlayExerciseBinding
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.playVideo(binding: ActivityPlayExerciseBinding,activity: PlayExerciseActivity)
{


        // Show the loading indicator until the video is prepared
        binding.pbLoading.visibility = View.VISIBLE

        // The play/pause control is disabled while a new source is being set up.
        binding.acivPlayPause.isEnabled = false


        if (activity.isVideoAnimation)
        {
            // Local files are named after the exercise title, e.g. a title "Chin Lift" gives
            // <animDirectory>/Chin Lift.mp4.
            val possiblePath=activity.animDirectory.absolutePath + "/" + activity.exercises[activity.position].title + ".mp4"

            val movPath=activity.animDirectory.absolutePath + "/" + activity.exercises[activity.position].title + ".mp4"
            if(File(possiblePath).exists())
            {

                movPath?.let {
                    binding.vvExercise.requestFocus()
                    if (it.trim().isNotEmpty()) {
                        binding.vvExercise.setVideoPath(it)
                    }
                }
                Log.d("movPathAnim",possiblePath)
            }
            else
            {

                // With no local animation file, the exercise is marked not downloaded before the
                // code falls back to the remote aniAws address.
                activity.exercises[activity.position].isDownloadComplete = 0
                activity.viewModel.updateExercise(activity.exercise)
                var movPath = activity.exercises[activity.position].aniAws.toString()
                if(!with(activity) { isNetworkConnected() })
                {
                    val message = activity.getString(R.string.no_net)

                    activity.showAreYouSure(message)

                    // Without a network connection, the message stays up for 2000 ms on the main
                    // looper, and then the screen closes. No source is set on the VideoView in
                    // this branch.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // Close the dialog and leave the screen
                        activity.dialogAreYouSure.dismiss()
                        activity.finish()
                        Log.d("DelayedTask", "Task executed after delay")
                    }, 2000) // 2000ms = 2 seconds

                }

                else {

                    binding.vvExercise.setVideoURI(Uri.parse(movPath))
                }
                Log.d("movPathAnim",movPath.toString())
            }

        }
        else
        {
            val movPath=activity.directory.absolutePath+ "/" + activity.exercises[activity.position].title + ".mp4"
            var movPathURL =""
            val doc=File(movPath)
            // A non-blank saved videoPath wins over the local file, and the local file wins over
            // the remote aws address. Only the remote case clears videoPath and the download flag.
            if(activity.exercises[activity.position].videoPath.trim() != "")
                movPathURL= activity.exercises[activity.position].videoPath
            else
            {
                if(doc.exists())
                    movPathURL=activity.directory.absolutePath+ "/" + activity.exercises[activity.position].title + ".mp4"

                else
                {
                    activity.exercises[activity.position].videoPath=""
                    activity.exercises[activity.position].isDownloadComplete = 0

                    movPathURL = activity.exercises[activity.position].aws.toString()
                }

            }

                activity.viewModel.updateExercise(activity.exercise)

            movPathURL?.let {
                binding.vvExercise.requestFocus()
                if (it.trim().isNotEmpty()) {
                    // A source containing "http" is treated as a remote URI and needs a network
                    // connection. Anything else is passed to the VideoView as a file path.
                    if(it.contains("http"))
                    {
                        if(!with(activity) { isNetworkConnected() })
                        {
                            val message = activity.getString(R.string.no_net)

                            activity.showAreYouSure(message)

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                // Close the dialog and leave the screen
                                activity.dialogAreYouSure.dismiss()
                                activity.finish()
                                Log.d("DelayedTask", "Task executed after delay")
                            }, 2000) // 2000ms = 2 seconds

                        }

                        else
                            binding.vvExercise.setVideoURI(Uri.parse(movPathURL))

                    }

                    else
                        binding.vvExercise.setVideoPath(movPathURL)
                }


            }
            Log.d("movPathVid",movPathURL.toString())
        }


       // On a playback error, the saved path and download flag are reset and persisted so the next
       // attempt re-resolves the source, and then playback skips ahead. Returning true marks the
       // error as handled, which skips the VideoView's default error handling.
       binding.vvExercise.setOnErrorListener { mp, what, extra ->
        activity.exercises[activity.position].videoPath = ""
        activity.exercises[activity.position].isDownloadComplete = 0

        activity.viewModel.updateExercise(activity.exercises[activity.position])
        activity.nextVideo()
        true
    }

    binding.vvExercise.setOnPreparedListener { mp ->



        if(activity.exercises.size > activity.position) {

            // Let's assume mp is the MediaPlayer object
            binding.pbLoading.visibility = View.GONE

            // Add a listener for when the video ends
            mp.setOnCompletionListener {
                activity.onDurEndNextVideo()
            }
            // for favorite exercise
            val sharedPreferencesHelper =
                SharedPreferencesHelper(activity)
            // The favorite state is read from shared preferences by exercise id each time a video
            // is prepared.
            val isFavorited =
                sharedPreferencesHelper.isExerciseFavorited(activity.exercises[activity.position].id)
            activity.updateFavoriteIcon(isFavorited)

            // Initialize your progress bar here
            activity.startProgress()

            mp.isLooping = false
            // The white overlay is removed 400 ms after preparation in a separate scope, switching
            // to Main because views may only be changed on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                val delayDuration: Long = 400 // Delay duration in milliseconds

                delay(delayDuration)

                // Switch to the main thread if needed
                withContext(Dispatchers.Main) {
                    binding.llcWhiteScreen.visibility=View.GONE
                }

                // Cancel the coroutine (optional)
                this.cancel()
            }
            // Reaching the prepared state records the exercise in history, and marks it as
            // downloaded when the file it plays is on the device rather than streamed.
            activity.addExerciseToHistory(activity.exercises[activity.position])
            // The directory checked follows isVideoAnimation, matching where the source was looked
            // up above.
            if (File(if (activity.isVideoAnimation) activity.animDirectory else activity.directory, activity.exercises[activity.position].title + ".mp4").exists())
                activity.exercises[activity.position].isDownloadComplete = 1
            activity.viewModel.updateExercise(activity.exercises[activity.position])
        }
    }
    // Cancels the receiving scope once the listeners are attached. The listeners are VideoView
    // callbacks, not coroutines of this scope, so they still fire later.
    this.cancel()
}
