/*
 * Plays a list of jawline exercises one after another in a WebView that hosts the YouTube iframe
 * player, with a countdown, looping background music, favorites and history. initVars fills the
 * exercise list from intent extras or from the view model, then playVideo loads an HTML page whose
 * script calls back into JavaScriptInterface. A PLAYING event starts the music and the countdown
 * and records history, and an ENDED event moves on through nextVideo. Later items are swapped into
 * the page already loaded, through its changeVideo function. The shared state is position into
 * exercises, the pause flags and one mediaPlayer, which playMusic recreates and the lifecycle
 * methods pause or release.
 */
package com.galriza.jawlineexcercise.ui.play

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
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
import com.galriza.jawlineexcercise.databinding.ActivityYoutubeVidPlayerBinding
import com.galriza.jawlineexcercise.databinding.LayoutMusicSelectionBinding
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt injects into this activity through the generated base class it extends. The activity is
 * also the single click listener for every control button, and onClick dispatches those clicks.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class YoutubeVidPlayer : Hilt_YoutubeVidPlayer(), View.OnClickListener {

    /**
     * Whole seconds left in the current countdown, written on each tick and reset to 0 by
     * nextVideo and previousVideo.
     */
    private var timeRemaining = 0
    /**
     * Holds the one running countdown. startTimer cancels the old timer before it stores a new
     * one, so two timers never tick into the same views.
     */
    private var exerciseTimer: CountDownTimer? = null
    /**
     * Exercise length in seconds, parsed with toString().toInt(). A value that does not read as an
     * integer throws NumberFormatException.
     */
    private var duration: Int = 0
    /**
     * Counts countdown ticks over the life of the activity. Changing exercise does not reset it.
     */
    private var videoTime: Int = 0

    /**
     * Local copy of the "jawlineSession" preference. It is read again before each change, so the
     * stored preference is the value that counts.
     */
    private var session = 0
    /**
     * Drives the playPause toggle and decides whether music restarts after a mute or track change.
     * It starts false, so the first tap pauses.
     */
    private var isVideoPaused: Boolean = false
    /**
     * Checked on each tick of the countdown, so a pause also stops a timer that cancelTimer
     * missed.
     */
    private var isExercisePaused: Boolean = false
    /**
     * Makes sure the first playback setup runs once, even when the observed list is delivered
     * again.
     */
    private var viewsUpdated: Boolean = false
    private var isPaused = false

    /**
     * Background music player. It is null before the first PLAYING event and after onStop or
     * onDestroy, and playMusic releases the old player before it makes a new one.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Exercises in play order, refilled by initVars and indexed by position.
     */
    val exercises = kotlin.collections.ArrayList<JawlineExercise>()
    /**
     * The item at the current position, read anew on each access.
     */
    private val exercise get() = exercises[position]

    /**
     * Inflated on first use by setContentView in onCreate. Every later view access goes through
     * this same instance.
     */
    val binding by lazy { ActivityYoutubeVidPlayerBinding.inflate(layoutInflater) }

    /**
     * Index of the current exercise, taken from the POSITION extra. nextVideo and previousVideo
     * check the bounds before they change it, so it stays within 0 until size minus one.
     */
    private var position = 0
    /**
     * Falls back to "Jawline Exercise" when the caller passes no type.
     */
    private val exerciseType by lazy { intent.getStringExtra("exercise_type") ?: "Jawline Exercise" }
    /**
     * Defaults to 0 when the extra is absent.
     */
    private val numberOfExercises by lazy { intent.getIntExtra(NUMBER_OF_EXERCISES, 0) }

    /**
     * addExerciseToHistory skips any exercise whose title already appears in this list.
     */
    private val historyExercises = ArrayList<JawlineHistoryExercise>()

    /**
     * The view model is scoped to this activity through the viewModels delegate, so it outlives
     * configuration changes.
     */
    private val viewModel by viewModels<JawlineViewModel>()

    /**
     * Intent extra keys that callers use to pass the start index and the exercise count.
     */
    companion object {
        const val POSITION = "position"
        const val NUMBER_OF_EXERCISES = "numberOfExercises"
    }

    /**
     * One layout serves every showing of the music dialog. For that reason showMusicDialog sets
     * its radio buttons again from the preferences each time.
     */
    private val dialogMusicBinding by lazy {
        LayoutMusicSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Built once, on the first access. setupViews makes its window background transparent so only
     * the layout's own shape shows.
     */
    private val dialogMusic by lazy {
        MaterialAlertDialogBuilder(this)
            .setView(dialogMusicBinding.root)
            .setCancelable(true)
            .create()
    }


    /**
     * The content view must be set before findViewById(R.id.main) and before initVars reach any
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // enableEdgeToEdge draws under the system bars, so the root view is padded by their sizes
        // to keep the controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initVars()
        setupListeners()
    }

    /**
     * Sets up the WebView bridge, then chooses the list source by "FROM_WHERE". "History" converts
     * history records, "Favorite" takes the parcelled list as it is, and anything else observes
     * the view model. Every path starts playback once, guarded by viewsUpdated.
     */
    private fun initVars() {
        position = intent.getIntExtra(POSITION, 0)

        binding.youtubePlayerView.apply {
            // JavaScript and the "AndroidInterface" object must be in place before the page loads,
            // because the page's state-change handler calls AndroidInterface.onVideoStarted and
            // onVideoEnded.
            settings.javaScriptEnabled = true
            addJavascriptInterface(JavaScriptInterface(), "AndroidInterface")
            settings.domStorageEnabled = true
            // Turning off the user-gesture requirement lets onPlayerReady in the page start
            // playback without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // A plain WebViewClient keeps navigation inside this WebView instead of handing links
            // to a browser.
            webViewClient = android.webkit.WebViewClient()
            webChromeClient = android.webkit.WebChromeClient()
        }

        // postValue delivers these values to observers later, on the main thread.
        viewModel.numberOfExercises.postValue(numberOfExercises)
        viewModel.exerciseType.postValue(exerciseType)
        if (intent.getStringExtra("FROM_WHERE") == "History") {

            exercises.clear()
            // The !! throws NullPointerException when the EXERCISES_LIST extra is missing. Each
            // history record is copied field by field into a JawlineExercise.
            exercises.addAll(intent.getParcelableArrayListExtra<JawlineHistoryExercise>("EXERCISES_LIST")!!.map {
                JawlineExercise(
                    it.aniAws,
                    it.aniUrl,
                    it.aws,
                    it.category,
                    it.descriptionImg,
                    it.descriptionYtUrl,
                    it.duration,
                    it.id,
                    it.thumbnail,
                    it.title,
                    it.url,
                    it.videoDescription,
                    isDownloadComplete = it.isDownloadComplete
                )
            })

            if (exercises.isNotEmpty()) {
                // exercises[position] throws IndexOutOfBoundsException when the POSITION extra is
                // not below the list size.
                duration = exercises[position].duration.toString().toInt()
                if (!viewsUpdated) {
                    viewsUpdated = true
                    playVideo()
                    setupViews()
                    positionWiseTextualChanges(position)
                }
            }
        } else if (intent.getStringExtra("FROM_WHERE") == "Favorite"){

            exercises.clear()
            exercises.addAll(intent.getParcelableArrayListExtra<JawlineExercise>("EXERCISES_LIST")!!)

            if (exercises.isNotEmpty()) {
                duration = exercises[position].duration.toString().toInt()
                if (!viewsUpdated) {
                    viewsUpdated = true
                    playVideo()
                    setupViews()
                    positionWiseTextualChanges(position)
                }
            }
        } else {
            // Collect data from the ViewModel and play the video
            viewModel.jawlineExercises.observe(this) { exercisesList ->
                exercises.clear()
                exercises.addAll(exercisesList)
                if (exercisesList.isNotEmpty() && !viewsUpdated) {
                    // The exercise getter reads exercises[position], so addAll must run first.
                    duration = exercise.duration.toString().toInt()
                    viewsUpdated = true
                    playVideo()
                    setupViews()
                    positionWiseTextualChanges(position)
                }
            }
        }
    }

    // Play the video using the YouTube Iframe API
    private fun playVideo() {
        // Stops any countdown left from the previous item. The new countdown starts only when the
        // page reports PLAYING.
        cancelTimer()
        duration = exercises[position].duration.toString().toInt()
        if (exercises.isNotEmpty() && exercises.size > position) {
            try {
                // The coroutine body runs on the UI thread, where WebView calls have to be made.
                // Its own cancel() at the end ends this one-off scope.
                CoroutineScope(Dispatchers.Main).launch {
                    // Hands the current item to the view model before the page loads.
                    viewModel.updateExercise(exercise)
                    val sharedHelper = SharedPreferencesHelper(this@YoutubeVidPlayer)
                    val isFavorite = sharedHelper.isExerciseFavorited(exercises[position].id)
                    updateFavoriteIcon(isFavorite)
                    // The url value goes into the embed path as the video id. When url is null no
                    // page loads and no player callbacks arrive.
                    exercises[position].url?.let { videoUrl ->
                        loadYouTubeVideo(videoUrl)
                    }

                    this.cancel()
                }
            } catch (e: Exception) {
                Log.e("JawlineExercise", "PlayExerciseActivity :: playVideo -> ${e.message}", e)
            }
        }
    }

    // Function to handle next and previous video play with the YouTube API
    private fun playVideoForNextPrev() {
        // Refreshes the favorite icon for the new position. It then swaps the video inside the
        // page already loaded rather than reloading the page, so the player and the JavaScript
        // bridge stay in place and the PLAYING and ENDED callbacks keep arriving.
        val sharedHelper = SharedPreferencesHelper(this@YoutubeVidPlayer)
        val isFavorite = sharedHelper.isExerciseFavorited(exercises[position].id)
        updateFavoriteIcon(isFavorite)

        // Load the video when it's ready in the webview
        if (exercises.isNotEmpty() && exercises.size > position) {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.updateExercise(exercise)

                    // JSONObject.quote adds the surrounding quotes and escapes the content. An id
                    // of ab"c becomes "ab\"c", so the page runs changeVideo("ab\"c"). A null url
                    // turns into the text null through toString.
                    val videoUrl = exercises[position].url
                    // The id is passed as a quoted JS string literal
                    binding.youtubePlayerView.evaluateJavascript(
                        "changeVideo(${JSONObject.quote(videoUrl.toString())});", null
                    )

                    this.cancel()
                }
            } catch (e: Exception) {
                Log.e("JawlineExercise", "PlayExerciseActivity :: playVideo -> ${e.message}", e)
            }
        }
    }

    /**
     * Runs on every PLAYING event, including the one after resumeVideo. Each time it restarts the
     * music from the start through playMusic and restarts the countdown at the item's full
     * duration in seconds. The !! throws when the item has no duration.
     */
    private fun startProgress() {
        playMusic()
        isExercisePaused = false
        binding.acivPlayPause.isEnabled = true
        val duration = exercises[position].duration
        startTimer(duration!!.toInt())
    }

    /**
     * Sets the status bar and loads the control icons. The mute icon follows the stored
     * preference. The favorite icon starts as an outline, and the playVideo coroutine, which runs
     * after initVars returns, replaces it with the stored state.
     */
    private fun setupViews() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.white), true)
        val isMute = JawlinePrefs.getBoolean(this, "isMusicMuted", false)
        if (isMute)
            Glide.with(binding.root).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_mute).into(binding.acivMuteUnMute)
        else
            Glide.with(binding.root).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_un_mute).into(binding.acivMuteUnMute)
        Glide.with(binding.root).load(R.drawable.ic_favorite_outline)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivFavoriteUnFavorite)
        Glide.with(binding.root).load(R.drawable.ic_music)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivMusic)
        Glide.with(binding.root).load(R.drawable.ic_previous)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivPrevious)
        Glide.with(binding.root).load(R.drawable.ic_play_exercise)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivPlayPause)
        Glide.with(binding.root).load(R.drawable.ic_forward)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivNext)
        dialogMusic.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Turns the stored index into a track: 0 plays music_1, 1 plays music_2, 2 plays music_3, and
     * any other value also plays music_1. The previous player is released first, so only one track
     * sounds.
     */
    private fun playMusic() {
        val selectedMusic = JawlinePrefs.getInt(this, "selectedMusic", 0)
        mediaPlayer?.release()

        mediaPlayer = when (selectedMusic) {
            1 -> MediaPlayer.create(this, R.raw.music_2)
            2 -> MediaPlayer.create(this, R.raw.music_3)
            else -> MediaPlayer.create(this, R.raw.music_1)
        }

        // A muted player still runs, only at zero volume. When MediaPlayer.create fails it returns
        // null, and the ?. calls then do nothing.
        if (JawlinePrefs.getBoolean(this, "isMusicMuted", false))
            mediaPlayer?.setVolume(0f, 0f) // Mute music
         else
            mediaPlayer?.setVolume(1f, 1f) // Unmute music

        // Looping lets one track cover an exercise of any length.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    /**
     * Called on each PLAYING event. It stores a history record stamped with today's date as
     * four-digit year, month and day in the default locale, but only when the list is not empty
     * and the title is not already in historyExercises.
     */
    fun addExerciseToHistory(currentExercise: JawlineExercise) {
        val notInHistory = !(historyExercises.any { currentExercise.title == it.title })
        if (exercises.isNotEmpty() && notInHistory)  {
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            viewModel.insertHistoryExercise(
                JawlineHistoryExercise(
                    currentExercise.aniAws,
                    currentExercise.aniUrl,
                    currentExercise.aws,
                    currentExercise.category,
                    currentDate,
                    currentExercise.descriptionYtUrl,
                    currentExercise.duration,
                    currentExercise.id,
                    currentExercise.thumbnail,
                    currentExercise.title,
                    currentExercise.url,
                    currentExercise.videoDescription,
                    currentExercise.videoPath,
                    currentExercise.isDownloadComplete,
                    currentExercise.isFavorite,
                ),
            )
        }
    }

    // Handle the next video event
    private fun nextVideo() {
        // Resets the button icon and the time text at once. The index change waits for the
        // coroutine below.
        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
        binding.mtvDuration.text = "00:00"
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause() // Pause the music
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Handle the exception gracefully
        }

        // Moves on only when another item follows. With 5 items at position 4, the test 4 < 4
        // fails, so a toast shows and the activity finishes.
        CoroutineScope(Dispatchers.Main).launch {
            if (position < exercises.size - 1) {
                // Each forward move adds one to the stored session count.
                session = JawlinePrefs.getInt(this@YoutubeVidPlayer, "jawlineSession",0)
                session++
                JawlinePrefs.setInt(this@YoutubeVidPlayer, "jawlineSession", session)
                timeRemaining = 0
                // The increment must come before playVideoForNextPrev, which reads position.
                ++position
                playVideoForNextPrev()
                positionWiseTextualChanges(position)
            } else {
                Toast.makeText(this@YoutubeVidPlayer, R.string.no_next_video, Toast.LENGTH_SHORT)
                    .show()
                this@YoutubeVidPlayer.finish()
            }
            this.cancel()
        }
    }

    /**
     * Upper-cases only the first character, with the default locale's titlecase, so "chin lift"
     * becomes "Chin lift". A null title leaves the title view empty.
     */
    private fun positionWiseTextualChanges(position: Int) {
        val exercise = exercises[position]
        binding.mtvTitle.text =
            exercise.title?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
    }

    // Handle the previous video event
    private fun previousVideo() {
        // Works like nextVideo, but on the first item it only shows a toast and keeps the activity
        // open. Each backward move takes one from the stored session count.
        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
        binding.mtvDuration.text = "00:00"
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause() // Pause the music
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Handle the exception gracefully
        }

        CoroutineScope(Dispatchers.Main).launch {
            // Position 0 has nothing before it, so the index stays unchanged.
            if (position > 0) {
                session = JawlinePrefs.getInt(this@YoutubeVidPlayer, "jawlineSession",0)
                session--
                JawlinePrefs.setInt(this@YoutubeVidPlayer, "jawlineSession", session)
                timeRemaining = 0
                --position
                positionWiseTextualChanges(position)
                playVideoForNextPrev()
            } else {
                Toast.makeText(this@YoutubeVidPlayer, R.string.no_previous_video, Toast.LENGTH_SHORT)
                    .show()
            }
            this.cancel()
        }
    }

    /**
     * Only asks the page's player to play. Music and countdown come back through the PLAYING
     * callback and startProgress, which also clears isExercisePaused.
     */
    private fun resumeVideo() {
        isVideoPaused = false
        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)
        binding.youtubePlayerView.evaluateJavascript("playVideo();", null)
    }

    /**
     * Stops and releases the music, so a fresh player is made on resume. It also sets both pause
     * flags and cancels the countdown.
     */
    private fun pauseVideo() {
        stopMusic()
        isVideoPaused = true
        isExercisePaused = true
        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
        isPaused = true
        binding.youtubePlayerView.evaluateJavascript("pauseVideo();", null)
        cancelTimer()
    }

    /**
     * Stops, then releases. An exception from a player in the wrong state is printed and ignored.
     */
    private fun stopMusic(){
        try {
            mediaPlayer?.stop() // Stop music playback
            mediaPlayer?.release() // Release the MediaPlayer resources
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun playPause() {
        if (isVideoPaused) {
            resumeVideo()
        } else {
            pauseVideo()
        }
    }

    // Handle mute and unmute functionality
    private fun muteUnMute() {
        // The stored preference is the source of truth. Unmuting restarts music only while the
        // video is not paused, and muting stops and releases the player rather than lowering its
        // volume.
        if (exercises.isNotEmpty()) {
            // Toggle music mute based on the value stored in preferences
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
     * Sets the radio buttons from the stored index, with 0 as the default. The click listeners are
     * installed again on each showing and replace the earlier ones. Picking a track saves its
     * index, restarts the music right away unless the video is paused, and closes the dialog.
     */
    private fun showMusicDialog() {
        when (JawlinePrefs.getInt(this, "selectedMusic", 0)) {
            1 -> {
                dialogMusicBinding.rbMusic1.isChecked = false
                dialogMusicBinding.rbMusic2.isChecked = true
                dialogMusicBinding.rbMusic3.isChecked = false
            }

            2 -> {
                dialogMusicBinding.rbMusic1.isChecked = false
                dialogMusicBinding.rbMusic2.isChecked = false
                dialogMusicBinding.rbMusic3.isChecked = true
            }

            else -> {
                dialogMusicBinding.rbMusic1.isChecked = true
                dialogMusicBinding.rbMusic2.isChecked = false
                dialogMusicBinding.rbMusic3.isChecked = false
            }
        }

        dialogMusicBinding.llcMusicOne.setOnClickListener {
            JawlinePrefs.setInt(this, "selectedMusic", 0)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }

        dialogMusicBinding.llcMusicTwo.setOnClickListener {
            JawlinePrefs.setInt(this, "selectedMusic", 1)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }

        dialogMusicBinding.llcMusicThree.setOnClickListener {
            JawlinePrefs.setInt(this, "selectedMusic", 2)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }

        dialogMusic.show()
    }

    override fun onPause() {
        super.onPause()
        // The page pauses with the screen, so its video does not play on unseen.
        binding.youtubePlayerView.onPause()
        // Music is only paused here. onStop releases it, and the next PLAYING event creates a new
        // player.
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause() // Pause the music
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Handle the exception gracefully
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the WebView that onPause paused.
        binding.youtubePlayerView.onResume()
    }

    /**
     * After release the field is set to null, so later ?. calls do nothing until playMusic creates
     * a player.
     */
    override fun onStop() {
        super.onStop()
        // Release the MediaPlayer resources in the onStop method
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Cancelling the timer stops onTick from writing to views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pause the music when the activity is destroyed to ensure it does not continue playing in the background and ensure that the MediaPlayer is in a valid state
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause() // Pause the music
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Handle the exception gracefully
        }
        mediaPlayer?.release()
        mediaPlayer = null
        cancelTimer()
    }

    /**
     * All seven controls send their clicks to the single onClick below.
     */
    private fun setupListeners() {
        binding.acivPlayPause.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivBack.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivMuteUnMute.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivFavoriteUnFavorite.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivMusic.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivPrevious.setOnClickListener(this@YoutubeVidPlayer)
        binding.acivNext.setOnClickListener(this@YoutubeVidPlayer)
    }

    /**
     * Matches the clicked view by identity against the binding's views. A view that matches none
     * is ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.acivBack) {
            finish()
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
        } else if (v == binding.acivFavoriteUnFavorite) {
            favoriteUnFavorite()
        }
    }

    // JavaScript interface to receive events from WebView
    inner class JavaScriptInterface {

        /**
         * The WebView calls bridge methods on a thread other than the UI thread, so both methods
         * move their work to Main before they touch views or the player.
         */
        @JavascriptInterface
        fun onVideoStarted() {
            CoroutineScope(Dispatchers.Main).launch {
                startProgress()
                addExerciseToHistory(exercises[position])
                mediaPlayer?.start()
            }
        }

        /**
         * Stops the countdown and the music before nextVideo. On the last item nextVideo finishes
         * the activity.
         */
        @JavascriptInterface
        fun onVideoEnded() {
            CoroutineScope(Dispatchers.Main).launch {
                cancelTimer()
                // Pause the music
                try {
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.pause() // Pause the music
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace() // Handle the exception gracefully
                }
                nextVideo() // Call nextVideo() when video ends
            }
        }
    }

    /**
     * Builds a page that embeds the iframe with enablejsapi=1, so its script can control the
     * player, with autoplay=1 and controls=0. htmlEncode escapes the id for the src attribute. The
     * overlay div covers the video, so taps control playback only through the native buttons.
     */
    private fun loadYouTubeVideo(videoId: String) {
        val html = """
            <html>
            <head>
                <style>
                    /* Hide the "Watch Again" button */
                    .ytp-play-button {
                        display: none !important;
                    }
                    /* Disable the "Watch on YouTube" button */
                    .ytp-youtube-button {
                        pointer-events: none !important;
                        opacity: 0.5; /* Make it appear disabled */
                    }
                    /* Overlay div to prevent play/pause on video click */
                    .video-overlay {
                        position: absolute;
                        top: 0;
                        left: 0;
                        width: 100%;
                        height: 100%;
                        z-index: 10;
                    }
                </style>
            </head>
            <body style="margin:0;padding:0;position:relative;">
                <div id="player-container" style="position:relative;">
                    <iframe id="player"
                        width="100%" 
                        height="100%" 
                        src="https://www.youtube.com/embed/${TextUtils.htmlEncode(videoId)}?enablejsapi=1&rel=0&autoplay=1&controls=0"
                        frameborder="0" 
                        allow="autoplay; encrypted-media"
                        allowfullscreen>
                    </iframe>
                    <div class="video-overlay"></div> <!-- Overlay to prevent video click play/pause -->
                </div>

                <script>
                    var player;
                    function onYouTubeIframeAPIReady() {
                        player = new YT.Player('player', {
                            events: {
                                'onReady': onPlayerReady,
                                'onStateChange': onPlayerStateChange
                            }
                        });
                    }

                    function onPlayerReady(event) {
                        event.target.playVideo();  // Auto-play video on load
                    }

                    function onPlayerStateChange(event) {
                        if (event.data == YT.PlayerState.PLAYING) {
                            AndroidInterface.onVideoStarted();  // Call Kotlin function when video starts
                        } else if (event.data == YT.PlayerState.ENDED) {
                            AndroidInterface.onVideoEnded();  // Call Kotlin function when video ends
                        }
                    }

                    // Custom Play/Pause Button Functions
                    function playVideo() {
                        player.playVideo();
                    }

                    function pauseVideo() {
                        player.pauseVideo();
                    }
                    
                       function changeVideo(videoId) {
                        player.loadVideoById(videoId);
                    }
                </script>
                <script src="https://www.youtube.com/iframe_api"></script>
            </body>
            </html>
        """.trimIndent()
        // The iframe_api script loads last and then calls the page's global
        // onYouTubeIframeAPIReady, which wraps the iframe in YT.Player. playVideo, pauseVideo and
        // changeVideo need that player object, so they work only after this step.
        binding.youtubePlayerView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    // favorite and/or unfavorite
    private fun favoriteUnFavorite() {
        // Flips the favorite state for the current id in the preferences helper. The icon is set
        // from the new state without reading it back.
        val sharedHelper = SharedPreferencesHelper(this)
        val isFavorite = sharedHelper.isExerciseFavorited(exercises[position].id)

        if (isFavorite) {
            sharedHelper.removeFavoriteExercise(exercises[position].id)
            updateFavoriteIcon(false)
        } else {
            sharedHelper.addFavoriteExercise(exercises[position].id)
            updateFavoriteIcon(true)
        }
    }

    // favorite and/or unfavorite icon glide function
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        // Skips the image load once the activity is finishing or destroyed. This method can be
        // reached from coroutines that run after finish().
        val iconRes = if (isFavorite) {
            R.drawable.ic_favorite
        } else {
            R.drawable.ic_favorite_outline
        }

        if (!isDestroyed && !isFinishing) {
            Glide.with(binding.root).asBitmap().load(iconRes).into(binding.acivFavoriteUnFavorite)
        }
    }

    /**
     * Counts down newDuration seconds in 1-second ticks. For 90 seconds, a tick with 75000 ms left
     * shows 75000/60000 = 1 minute and 75 % 60 = 15 seconds, so "01:15". The product
     * newDuration*1000 is an Int, so it is exact only up to 2,147,483 seconds.
     */
    private fun startTimer(newDuration: Int) {
        cancelTimer()

        exerciseTimer =
            object : CountDownTimer((newDuration * 1000).toLong(), 1000) { // Timer in seconds (1 second intervals)
                override fun onTick(millisUntilFinished: Long) {
                    if (isExercisePaused) cancel()
                    else {
                        videoTime++
                        val secondsRemaining = (millisUntilFinished / 1000).toInt() % 60
                        val minutesRemaining = (millisUntilFinished / 60000 % 60).toInt()
                        binding.mtvDuration.text =
                            String.format("%02d:%02d", minutesRemaining, secondsRemaining)
                        timeRemaining = (millisUntilFinished / 1000).toInt()
                        binding.acivPlayPause.setImageResource(
                            if (!isExercisePaused) R.drawable.ic_pause_exercise else R.drawable.ic_play_exercise
                        )
                    }
                }

                // Finishing only adds to the session count. The page's ENDED event is what moves
                // to the next exercise.
                override fun onFinish() {
                    session = JawlinePrefs.getInt(this@YoutubeVidPlayer, "jawlineSession", 0)
                    session++
                    JawlinePrefs.setInt(this@YoutubeVidPlayer, "jawlineSession", session)
                }
            }.apply { start() }
    }

    /**
     * Does nothing when no timer exists yet. The cancelled timer stays referenced until startTimer
     * replaces it.
     */
    internal fun cancelTimer() {
        exerciseTimer?.cancel()
    }
}
