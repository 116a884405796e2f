/*
 * Plays a list of exercises handed over in the launching intent, one at a time, in a VideoView
 * with looping background music and a per-exercise countdown. initVars reads the list and start
 * index. playVideo then picks a source for the current item: a local animation or video file, a
 * stored videoPath or the aws value. Once the view is prepared, startProgress starts the video,
 * the music and a fresh timer, and the item is sent to the view model's history. Next and previous
 * move position, adjust the "jawlineSession" count in JawlinePrefs and replay. The animation/video
 * choice, the mute flag and the selected track live in JawlinePrefs and are read again each time
 * music or a video starts.
 */
package com.galriza.jawlineexcercise.ui.play

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityPlayExerciseBinding
import com.galriza.jawlineexcercise.databinding.LayoutMusicSelectionBinding
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.description.DescriptionActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity that hosts the player; the Hilt base class lets viewModels() supply JawlineViewModel
 * through Hilt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayHistoryExerciseActivity : Hilt_PlayHistoryExerciseActivity(), View.OnClickListener {

    /**
     * Inflated on first use; onCreate sets its root as the content view before any other member
     * touches the views.
     */
    private val binding: ActivityPlayExerciseBinding by lazy {
        ActivityPlayExerciseBinding.inflate(layoutInflater)
    }

    private val dialogMusicBinding: LayoutMusicSelectionBinding by lazy {
        LayoutMusicSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Built once over dialogMusicBinding and reused by every showMusicDialog call; being
     * cancelable, a tap outside closes it without changing the track.
     */
    private val dialogMusic: Dialog by lazy {
        MaterialAlertDialogBuilder(this).setView(dialogMusicBinding.root).setCancelable(true)
            .create()
    }

    /**
     * Resolved on first read, which must come after initVars has filled exercises and position;
     * reading it earlier indexes the empty list and throws. It then keeps that first item even
     * after position changes, which is why per-item code reads exercises[position].
     */
    private val exercise: JawlineHistoryExercise by lazy { exercises[position] }
    /**
     * Local copies are looked up here as "<title>.mp4"; animDirectory holds the animation
     * variants.
     */
    private val directory: File by lazy { File(filesDir, "Jawline Exercise/Exercises") }
    private val animDirectory: File by lazy { File(filesDir, "Jawline Exercise/Animations") }

    /**
     * Falls back to "Jawline Exercise" when the intent has no type; the value is only forwarded to
     * the view model.
     */
    private val exerciseType: String by lazy {
        intent.getStringExtra("exercise_type") ?: "Jawline Exercise"
    }
    private val numberOfExercises: Int by lazy {
        intent.getIntExtra(NUMBER_OF_EXERCISES, 0)
    }

    private val viewModel: JawlineViewModel by viewModels()

    /**
     * Replaced in initVars by the intent list; entries are changed in place (videoPath,
     * isDownloadComplete) as sources fail or load.
     */
    var exercises: ArrayList<JawlineHistoryExercise> = arrayListOf()

    /**
     * Index into exercises of the item being played; nextVideo and previousVideo keep it within
     * 0..size-1.
     */
    var position: Int = 0
    /**
     * Drives the play/pause toggle and decides whether music restarts after mute or track changes;
     * isExercisePaused is the flag the timer reads.
     */
    private var isVideoPaused: Boolean = false
    var videoTime: Int = 0

    private var mediaPlayer: MediaPlayer? = null
    private var viewsUpdated: Boolean = false

    var isVideoAnimation: Boolean = false
    private var isPaused: Boolean = false

    /**
     * Seconds for the current item; newExerciseTimer reads it when the timer object is built, so
     * it must be set first.
     */
    private var duration: Int = 0
    private val historyExercises: ArrayList<JawlineHistoryExercise> = arrayListOf()

    /**
     * Local copy of the "jawlineSession" count; it is re-read from JawlinePrefs before each
     * change, so the stored value wins.
     */
    var session = 0
    var isExercisePaused: Boolean = false
    var timeRemaining: Int = 0

    /**
     * Built anew by startProgress from the duration of the exercise being played. For example, a
     * duration of 30 gives 30000 ms with a tick every 1000 ms.
     */
    private var exerciseTimer: CountDownTimer = newExerciseTimer()

    /**
     * Returns a one-second ticker whose total length is fixed from duration at construction, which
     * is why startProgress updates duration before calling this.
     */
    private fun newExerciseTimer(): CountDownTimer =
        object : CountDownTimer((duration * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A paused exercise stops the ticker on its next tick instead of updating the
                // display.
                if (isExercisePaused) {
                    cancel()
                } else {
                    // Counts ticks in videoTime, then formats the time left: 75000 ms gives
                    // seconds 75 % 60 = 15 and minutes 1, shown as "01:15", and timeRemaining
                    // receives the 15.
                    videoTime++
                    val seconds = ((millisUntilFinished / 1000).toInt() % 60)
                    val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()

                    binding.mtvDuration.text = String.format("%02d:%02d", minutes, seconds)

                    timeRemaining = seconds
                    if (!isExercisePaused) {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)
                    } else {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
                    }
                }
            }

            // Adds one to the stored session count when the countdown reaches zero; the looping
            // video keeps playing.
            override fun onFinish() {
                session = JawlinePrefs.getInt(this@PlayHistoryExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "jawlineSession", session)
            }
        }

    /**
     * System back and the toolbar arrow (onClick routes through the dispatcher) both just close
     * the screen; cleanup happens in onPause, onStop and onDestroy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root layout by the system bar insets so controls are not drawn under the status
        // or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcPlayExercises) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initVars runs before setupListeners, so buttons are wired only after the list and the
        // first item exist.
        initVars()
        setupListeners()
    }

    private fun initVars() {
        // Read from POSITION here and then from "SELECTED_POSITION" below; the second read is the
        // one in effect when exercise and playVideo use it.
        position = intent.getIntExtra(POSITION, 0)
        isVideoAnimation = JawlinePrefs.getBoolean(this, "isVideoAnimation", false)
        // postValue hands the value to observers later on the main thread, not immediately.
        viewModel.numberOfExercises.postValue(numberOfExercises)

        viewModel.exerciseType.postValue(exerciseType)

        // The !! throws if the intent carries no "EXERCISES_LIST" extra.
        exercises = intent.getParcelableArrayListExtra<JawlineHistoryExercise>("EXERCISES_LIST")!!
        position = intent.getIntExtra("SELECTED_POSITION", 0)
        // The first read of exercise happens here; its duration must parse as a whole number or
        // toInt throws NumberFormatException, e.g. "45" gives 45.
        duration = exercise.duration.toString().toInt()
        // viewsUpdated guards the one-time start, so the first item is played and the views are
        // set up only once.
        if (exercises.isNotEmpty() && !viewsUpdated) {
            viewsUpdated = true
            playVideo()
            setupViews()
            positionWiseTextualChanges(position)
        }
    }

    private fun setupViews() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.white), true)
        // Set before the group listener is attached below, so restoring the saved choice does not
        // fire animOrVideo and replay the video.
        binding.rbAnimation.isChecked = isVideoAnimation
        if (JawlinePrefs.getBoolean(this, "isMusicMuted", false)) {
            Glide.with(binding.root).asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_mute)
                .into(binding.acivMuteUnMute)
        } else {
            Glide.with(binding.root).asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_un_mute)
                .into(binding.acivMuteUnMute)
        }

        Glide.with(binding.root).load(R.drawable.ic_favorite_outline)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivFavoriteUnFavorite)

        Glide.with(binding.root).load(R.drawable.ic_music)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivMusic)

        Glide.with(binding.root).load(R.drawable.ic_previous)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivPrevious)

        Glide.with(binding.root).load(R.drawable.ic_play_exercise)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivPlayPause)

        Glide.with(binding.root).load(R.drawable.ic_forward)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivNext)

        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            animOrVideo(checkedId)
        }

        // A transparent window lets the dialog layout's own background and shape show.
        dialogMusic.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Stores the chosen mode and replays the current item from the matching source; ids other than
     * the two buttons are ignored.
     */
    private fun animOrVideo(checkedId: Int) {
        if (checkedId == binding.rbVideo.id) {
            isVideoAnimation = false
            JawlinePrefs.setBoolean(this@PlayHistoryExerciseActivity, "isVideoAnimation", false)
            playVideo()
        } else if (checkedId == binding.rbAnimation.id) {
            isVideoAnimation = true
            JawlinePrefs.setBoolean(this@PlayHistoryExerciseActivity, "isVideoAnimation", true)
            playVideo()
        }

    }

    /**
     * Called from onCreate and again by startProgress each time a video is prepared.
     */
    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.acivPlayPause.setOnClickListener(this)
        binding.acivBack.setOnClickListener(this)
        binding.rbVideo.setOnClickListener(this)
        binding.rbAnimation.setOnClickListener(this)
        binding.acivMuteUnMute.setOnClickListener(this)
        binding.acivFavoriteUnFavorite.setOnClickListener(this)
        binding.acivMusic.setOnClickListener(this)
        binding.acivPrevious.setOnClickListener(this)
        binding.acivNext.setOnClickListener(this)
        binding.layoutDescription.root.setOnClickListener(this)
    }

    /**
     * Routes clicks by comparing the clicked view with each bound control in turn.
     */
    override fun onClick(v: View) {
        if (v == binding.acivBack) {
            onBackPressedDispatcher.onBackPressed()
        } else if (v == binding.acivNext) {
            nextVideo()
        } else if (v == binding.acivPrevious) {
            previousVideo()
        } else if (v == binding.acivPlayPause) {
            playPause()
        } else if (v == binding.acivMuteUnMute) {
            muteUnMute()
        } else if (v == binding.acivMusic) {
            showMusicDialog()
        } else if (v == binding.layoutDescription.root) {
            nextDescriptionActivity()
        }
    }

    /**
     * Opens the description screen for the current item, passing its thumbnail under the "url"
     * key.
     */
    private fun nextDescriptionActivity() {
        val intent = Intent(this, DescriptionActivity::class.java)
        intent.putExtra("title", exercises[position].title)
        intent.putExtra("url", exercises[position].thumbnail)
        intent.putExtra("description", exercises[position].videoDescription)
        startActivity(intent)
    }


    /**
     * Source choice, listener setup and UI changes happen inside a Main coroutine; the try covers
     * only launching it, so exceptions thrown later inside the coroutine do not reach this catch.
     */
    private fun playVideo() {
        try {
            // An empty list or an out-of-range position leaves the screen untouched.
            if (exercises.isNotEmpty() && exercises.size > position) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The spinner shows and play/pause is disabled until the prepared listener and
                    // startProgress re-enable it.
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.acivPlayPause.isEnabled = false

                    val movPath: String
                    // Animation mode: a local animation file wins; otherwise the aws value is
                    // streamed and the item is marked not downloaded.
                    if (isVideoAnimation) {
                        movPath = if (File(
                                "${animDirectory.absolutePath}/${exercises[position].title}.mp4"
                            ).exists()
                        ) {
                            "${animDirectory.absolutePath}/${exercises[position].title}.mp4"
                        } else {
                            exercises[position].isDownloadComplete = 0
                            exercises[position].aws.toString()
                        }

                        binding.vvExercise.requestFocus()
                        // A blank path is not handed to the VideoView.
                        if (movPath.trim().isNotEmpty())
                            binding.vvExercise.setVideoPath(movPath)
                        Log.d("movPathAnim", movPath)
                    } else {
                        val file =
                            File("${directory.absolutePath}/${exercises[position].title}.mp4")

                        // Video mode priority is a non-blank stored videoPath, then "<title>.mp4"
                        // in directory, then the aws value. For example, an item with an empty
                        // videoPath and a local file plays the file; with neither, videoPath is
                        // cleared and aws is used.
                        movPath = if (exercises[position].videoPath.trim() != "") {
                            exercises[position].videoPath
                        } else if (file.exists()) {
                            "${directory.absolutePath}/${exercises[position].title}.mp4"
                        } else {
                            exercises[position].videoPath = ""
                            exercises[position].isDownloadComplete = 0
                            exercises[position].aws.toString()
                        }

                        binding.vvExercise.requestFocus()
                        if (movPath.trim().isNotEmpty())
                            binding.vvExercise.setVideoPath(movPath)
                        Log.d("movPathVid", movPath)
                    }

                    // On a playback error the item's path is cleared and it is marked not
                    // downloaded, so its next play goes to the file or aws fallback; playback then
                    // skips ahead. Returning true tells VideoView the error was handled.
                    binding.vvExercise.setOnErrorListener { _, _, _ ->
                        exercises[position].videoPath = ""
                        exercises[position].isDownloadComplete = 0
                        nextVideo()
                        true
                    }

                    // Fires once the VideoView has loaded the source; the bounds check repeats the
                    // one above because this callback runs later.
                    binding.vvExercise.setOnPreparedListener { mp ->
                        // Video is ready to play
                        if (exercises.size > position) {
                            binding.pbLoading.visibility = View.GONE

                            if (exercises[position].isFavorite == 1)
                                Glide.with(this@PlayHistoryExerciseActivity).asBitmap()
                                    .load(R.drawable.ic_favorite)
                                    .into(binding.acivFavoriteUnFavorite)
                            else
                                Glide.with(this@PlayHistoryExerciseActivity).asBitmap()
                                    .load(R.drawable.ic_favorite_outline)
                                    .into(binding.acivFavoriteUnFavorite)

                            // startProgress starts the video, music and timer; looping is then
                            // turned on so the clip repeats for the whole countdown.
                            startProgress()
                            mp.isLooping = true
                            // The white overlay stays for 400 ms after preparation, then is hidden
                            // on the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(400)
                                withContext(Dispatchers.Main) {
                                    binding.llcWhiteScreen.visibility = View.GONE
                                }
                                cancel()
                            }
                            // History insertion happens on each successful prepare;
                            // isDownloadComplete is set to 1 only afterwards, so the copy sent to
                            // history carries the earlier value.
                            addExerciseToHistory(exercise = exercises[position])
                            exercises[position].isDownloadComplete = 1
                        }
                    }
                    // Cancels only this one-off scope after the listeners are set; the listeners
                    // belong to the VideoView and still fire.
                    this.cancel()
                }
            }
        } catch (e: Exception) {
            Log.e("JawlineExercise", "PlayExerciseActivity :: playVideo -> ${e.message}", e)
        }
    }

    /**
     * Called from the prepared listener. The old timer is cancelled before a new one is built from
     * the current item's duration, so the replaced countdown stops ticking.
     */
    fun startProgress() {
        playMusic()
        binding.pbLoading.visibility = View.GONE
        isExercisePaused = false
        setupListeners()

        binding.vvExercise.setOnCompletionListener { _ ->
            binding.vvExercise.stopPlayback()
        }
        binding.vvExercise.start()
        binding.acivPlayPause.isEnabled = true
        exerciseTimer.cancel()
        // duration is refreshed before newExerciseTimer because the timer's length is fixed when
        // the object is created.
        duration = exercises[position].duration.toString().toInt()
        exerciseTimer = newExerciseTimer()
        exerciseTimer.start()
    }

    /**
     * Releases any existing player first, so switching tracks or restarting music does not leave
     * an old player running.
     */
    private fun playMusic() {
        val selectedMusic = JawlinePrefs.getInt(this, "selectedMusic", 0)
        mediaPlayer?.release()
        // Stored index 1 maps to music_2, 2 to music_3, and 0 or any other value to music_1.
        // MediaPlayer.create returns null on failure, which the safe calls below tolerate.
        mediaPlayer = when (selectedMusic) {
            1 -> MediaPlayer.create(this, R.raw.music_2)
            2 -> MediaPlayer.create(this, R.raw.music_3)
            else -> MediaPlayer.create(this, R.raw.music_1)
        }
        // A muted setting still starts the track, at zero volume.
        if (JawlinePrefs.getBoolean(this, "isMusicMuted", false))
            mediaPlayer?.setVolume(0f, 0f)
        else
            mediaPlayer?.setVolume(1.0f, 1.0f)
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    /**
     * Skips exercises whose title already appears in historyExercises. notInHistory stays true
     * unless a title matches.
     */
    fun addExerciseToHistory(exercise: JawlineHistoryExercise) {
        var notInHistory = true
        for (i in historyExercises.indices) {
            if (exercise.title == historyExercises[i].title) {
                notInHistory = false
            }
        }
        // A new JawlineHistoryExercise is built field by field, so the view model receives its own
        // object rather than the list entry.
        if (exercises.isNotEmpty() && notInHistory) {
            val historyExercise = JawlineHistoryExercise(
                exercise.aniAws, exercise.aniUrl, exercise.aws, exercise.category,
                exercise.descriptionImg, exercise.descriptionYtUrl, exercise.duration, exercise.id,
                exercise.thumbnail, exercise.title, exercise.url, exercise.videoDescription,
                exercise.videoPath, exercise.isDownloadComplete, exercise.isFavorite
            )
            viewModel.insertHistoryExercise(historyExercise)
        }
    }

    /**
     * Moves forward one item: counts a session, clears timeRemaining, stops the countdown, then
     * plays and relabels the new item. On the last item it only shows a toast. The VideoView error
     * listener also calls this to skip a failing item.
     */
    fun nextVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position < exercises.size - 1) {
                session = JawlinePrefs.getInt(this@PlayHistoryExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "jawlineSession", session)
                timeRemaining = 0
                exerciseTimer.cancel()
                position++
                playVideo()
                positionWiseTextualChanges(position)
            } else {
                Toast.makeText(
                    this@PlayHistoryExerciseActivity, R.string.no_next_video, Toast.LENGTH_SHORT
                ).show()
            }
            this.cancel()
        }
    }

    /**
     * Updates the title and the description card for the given index; the card appears only when
     * the description is non-blank, so a description of "  " hides it.
     */
    private fun positionWiseTextualChanges(position: Int) {
        val exercise = exercises[position]
        // Capitalises the first character with the default locale, e.g. "chin lift" becomes "Chin
        // lift"; a null title leaves the view empty.
        binding.mtvTitle.text = exercise.title?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }

        if (exercise.videoDescription?.trim()?.isNotEmpty() == true) {
            binding.layoutDescription.run {
                root.visibility = View.VISIBLE
                Glide.with(root).load(exercise.thumbnail)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(acivExercise)
                Glide.with(root).load(R.drawable.ic_next_1)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(acivPlay)
                acivPlay.setColorFilter(
                    ContextCompat.getColor(
                        this@PlayHistoryExerciseActivity, R.color.purple_500
                    ), PorterDuff.Mode.SRC_IN
                )
                mtvTitle.text = exercise.title?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
                mtvDuration.text = getString(R.string.click_to_read_more)
            }
        } else {
            binding.layoutDescription.root.visibility = View.GONE
        }
    }

    /**
     * Mirrors nextVideo, but subtracts one from the stored session count and relabels before
     * replaying; at index 0 it only shows a toast.
     */
    private fun previousVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position > 0) {
                session = JawlinePrefs.getInt(this@PlayHistoryExerciseActivity, "jawlineSession", 0)
                session--
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "jawlineSession", session)
                timeRemaining = 0
                exerciseTimer.cancel()
                position--
                positionWiseTextualChanges(position)
                playVideo()
            } else {
                Toast.makeText(
                    this@PlayHistoryExerciseActivity, R.string.no_previous_video, Toast.LENGTH_SHORT
                ).show()
            }
            this.cancel()
        }
    }

    /**
     * Clears isVideoPaused and resumes the VideoView from where pauseVideo left it; the overlay is
     * hidden after 400 ms as in playVideo.
     */
    private fun resumeVideo() {
        isVideoPaused = false
        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)
        binding.vvExercise.resume()
        CoroutineScope(Dispatchers.IO).launch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.llcWhiteScreen.visibility = View.GONE
            }
        }
    }

    /**
     * Stopping music releases the player, so a later playMusic builds a new one from the start of
     * the track. Both pause flags are set and the countdown is cancelled.
     */
    private fun pauseVideo() {
        stopMusic()
        isVideoPaused = true
        isExercisePaused = true
        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
        binding.vvExercise.pause()
        isPaused = true
        exerciseTimer.cancel()
    }

    private fun stopMusic() {
        try {
            // stop() throws IllegalStateException when the player is in the wrong state. The
            // catch absorbs it.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles on isVideoPaused, the flag that pauseVideo sets and resumeVideo clears.
     */
    private fun playPause() {
        if (isVideoPaused) {
            resumeVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Flips the stored mute flag and swaps the icon, doing nothing when the list is empty.
     * Unmuting restarts music only while the video is not paused; muting releases the player.
     */
    private fun muteUnMute() {
        if (exercises.isNotEmpty()) {
            if (JawlinePrefs.getBoolean(this, "isMusicMuted", false)) {
                Glide.with(this).asBitmap().load(R.drawable.ic_un_mute)
                    .into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this, "isMusicMuted", false)
                if (!isVideoPaused) playMusic()
            } else {
                Glide.with(this).asBitmap().load(R.drawable.ic_mute).into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this, "isMusicMuted", true)
                stopMusic()
            }
        }
    }

    /**
     * Checks the radio button matching the stored track, then rebinds the three rows on each show.
     * Every row stores its index, restarts music unless paused and closes the dialog.
     */
    private fun showMusicDialog() {
        dialogMusicBinding.run {
            when (JawlinePrefs.getInt(this@PlayHistoryExerciseActivity, "selectedMusic", 0)) {
                1 -> {
                    rbMusic1.isChecked = false
                    rbMusic2.isChecked = true
                    rbMusic3.isChecked = false
                }

                2 -> {
                    rbMusic1.isChecked = false
                    rbMusic2.isChecked = false
                    rbMusic3.isChecked = true
                }

                else -> {
                    rbMusic1.isChecked = true
                    rbMusic2.isChecked = false
                    rbMusic3.isChecked = false
                }
            }

            llcMusicOne.setOnClickListener {
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "selectedMusic", 0)
                if (!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
            llcMusicTwo.setOnClickListener {
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "selectedMusic", 1)
                if (!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
            llcMusicThree.setOnClickListener {
                JawlinePrefs.setInt(this@PlayHistoryExerciseActivity, "selectedMusic", 2)
                if (!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
        }
        dialogMusic.show()
    }

    /**
     * pauseVideo sits inside the apply block, so it runs only when a music player exists. With
     * music stopped, for example when muted or already paused, the video and timer are left as
     * they are.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
            }
            pauseVideo()
        }
    }


    /**
     * Releases the music and stops the VideoView once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
        binding.vvExercise.stopPlayback()
    }

    /**
     * Final cleanup also cancels the countdown, so no further tick touches the views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        exerciseTimer.cancel()
    }

    /**
     * Intent extra keys for the exercise count and the start index.
     */
    companion object {
        const val NUMBER_OF_EXERCISES = "numberOfExercises"
        const val POSITION = "position"
    }

}
