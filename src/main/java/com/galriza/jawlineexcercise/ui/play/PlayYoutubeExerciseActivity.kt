/*
 * Runs a timed exercise session over a list of exercises that arrives from JawlineViewModel,
 * starting at the index passed in the intent. Playback begins when the observer sees the first
 * non-empty list. startProgress then plays the chosen background track and starts a CountDownTimer
 * as long as the current exercise's duration, and positionWiseTextualChanges fills the title and
 * the optional description card. Next and previous move position, adjust the session count stored
 * under jawlineSession and rebuild the timer. Pausing stops the music and cancels the timer, and
 * resuming builds a fresh timer. The music choice and mute state live in JawlinePrefs, so the
 * dialog, the mute button and playMusic all read the same keys.
 */
package com.galriza.jawlineexcercise.ui.play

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
import com.galriza.jawlineexcercise.databinding.ActivityYoutubePlayExerciseBinding
import com.galriza.jawlineexcercise.databinding.LayoutMusicSelectionBinding
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.description.DescriptionActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation lets Hilt inject this activity through the Hilt_ superclass. The class also acts
 * as the click listener for the controls wired in setupListeners.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayYoutubeExerciseActivity : Hilt_PlayYoutubeExerciseActivity(),View.OnClickListener {

    /**
     * Inflated on first use. onCreate reaches it first through setContentView, so every later
     * access sees the same views.
     */
    private val binding by lazy {
        ActivityYoutubePlayExerciseBinding.inflate(layoutInflater)
    }
    /**
     * The dialog and its binding are created once and reused. Each time the dialog opens,
     * showMusicDialog only re-checks the radio buttons and replaces the row listeners.
     */
    private val dialogMusicBinding by lazy {
        LayoutMusicSelectionBinding.inflate(layoutInflater)
    }
    private val dialogMusic by lazy {
        MaterialAlertDialogBuilder(this)
            .setView(dialogMusicBinding.root)
            .setCancelable(true)
            .create()
    }
    /**
     * Index into exercises of the exercise on screen. initVars sets it from the POSITION extra,
     * and nextVideo and previousVideo move it.
     */
    private var position = 0
    /**
     * Evaluated once, at its first read in the observer, so it stays the exercise at the starting
     * position. The starting index must be below the size of the first non-empty list, or this
     * read throws IndexOutOfBoundsException.
     */
    private val exercise by lazy { exercises[position] }
    private val directory by lazy { File(filesDir, "Jawline Exercise/Exercises") }
    private val animDirectory by lazy { File(filesDir, "Jawline Exercise/Animations") }
    /**
     * Falls back to Jawline Exercise when the extra is missing. It is posted to the view model
     * together with numberOfExercises, which defaults to 0.
     */
    private val exerciseType by lazy { intent.getStringExtra("exercise_type") ?: "Jawline Exercise" }
    private val numberOfExercises by lazy { intent.getIntExtra(NUMBER_OF_EXERCISES, 0) }
    private val viewModel: JawlineViewModel by viewModels()
    private val exercises = ArrayList<JawlineExercise>()
    private val historyExercises = ArrayList<JawlineHistoryExercise>()
    /**
     * Stays false until the first non-empty list arrives. After that it stops later emissions from
     * restarting playback, and it gates the music restart in onRestart.
     */
    private var viewsUpdated = false
    /**
     * Length of the current exercise in seconds. newExerciseTimer reads it at construction, so it
     * must be updated before a timer is built.
     */
    private var duration = 0
    private var isPaused = false
    private var isVideoAnimation = false
    /**
     * isVideoPaused drives the play/pause toggle and the music restarts, while the timer checks
     * isExercisePaused. startProgress clears only isExercisePaused.
     */
    private var isVideoPaused = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Built anew by startProgress, so the countdown length is taken from the duration of the
     * exercise being played; it ticks once every 1000 ms.
     */
    private var exerciseTimer: CountDownTimer = newExerciseTimer()

    /**
     * Builds a countdown of duration seconds. During field initialization duration is still 0, so
     * the first timer has zero length; it is never started, because startProgress cancels and
     * replaces it.
     */
    private fun newExerciseTimer(): CountDownTimer =
        object : CountDownTimer((duration * 1000).toLong(),1000){
            override fun onTick(millisUntilFinished: Long) {
                // A tick that arrives after a pause stops this timer instead of updating the
                // display.
                if (isExercisePaused) {
                    exerciseTimer.cancel()
                } else {
                    // Counts every tick of every exercise and is never reset in this class.
                    videoTime++
                    val seconds = ((millisUntilFinished / 1000) % 60).toInt()
                    val minutes = ((millisUntilFinished / 60000) % 60).toInt()
                    binding.mtvDuration.text = String.format("%02d:%02d", minutes, seconds)
                    // Only the seconds part is kept: at 75000 ms this is 15, not 75.
                    timeRemaining = seconds
                    // Inside this branch the flag is false, so the pause icon shows while the
                    // countdown runs.
                    if (!isExercisePaused){
                        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)
                    }else{
                        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
                    }
                }
            }
            // Finishing an exercise adds one session in the preferences. It does not move to the
            // next exercise or stop the music.
            override fun onFinish() {
                session = JawlinePrefs.getInt(this@PlayYoutubeExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity, "jawlineSession", session)
            }
        }
    private var isExercisePaused = false
    private var timeRemaining = 0
    private var videoTime = 0
    /**
     * Mirror of the jawlineSession preference. Each change reads the stored value first, so the
     * count carries over between visits to this screen.
     */
    private var session = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root layout by the system bar insets so the controls stay clear of the status
        // and navigation bars. Returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcPlayExercises) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initVars registers the observer that starts playback, and setupListeners then wires the
        // controls. startProgress wires them again each time it runs.
        initVars()
        setupListeners()
    }

    private fun initVars() {
        position = intent.getIntExtra(POSITION, 0)
        isVideoAnimation = JawlinePrefs.getBoolean(this,"isVideoAnimation", false)
        viewModel.numberOfExercises.postValue(numberOfExercises)
        viewModel.exerciseType.postValue(exerciseType)
        viewModel.jawlineExercises.observe(this){ jawlineExercises ->
            exercises.clear()
            exercises.addAll(jawlineExercises)
            if (jawlineExercises.isNotEmpty() && !viewsUpdated) {
                // The duration must print as a whole number such as 30; text like 30.0 makes toInt
                // throw NumberFormatException.
                duration = exercise.duration.toString().toInt()
                viewsUpdated = true
                // playVideo only queues its coroutine on the main dispatcher, so setupViews and
                // the text update run before the timer starts.
                playVideo()
                setupViews()
                positionWiseTextualChanges(position)
            }
        }
    }

    private fun setupViews() {
        this@PlayYoutubeExerciseActivity.setStatusBarColor(ContextCompat.getColor(this, R.color.white), true)
        // The mute icon follows the stored isMusicMuted flag, the same flag playMusic uses for
        // volume.
        if (JawlinePrefs.getBoolean(this, "isMusicMuted", false)) {
            Glide.with(binding.root)
                .asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_mute)
                .into(binding.acivMuteUnMute)
        }else{
            Glide.with(binding.root)
                .asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_un_mute)
                .into(binding.acivMuteUnMute)
        }
        Glide.with(binding.root)
            .load(R.drawable.ic_favorite_outline)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivFavoriteUnFavorite)
        Glide.with(binding.root)
            .load(R.drawable.ic_music)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivMusic)
        Glide.with(binding.root)
            .load(R.drawable.ic_previous)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivPrevious)
        Glide.with(binding.root)
            .load(R.drawable.ic_play_exercise)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivPlayPause)
        Glide.with(binding.root)
            .load(R.drawable.ic_forward)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivNext)
        // Clears the dialog window's default background so only the inflated music layout is
        // drawn.
        dialogMusic.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Enabled from creation, so back always just finishes. The on-screen back button goes through
     * the same dispatcher.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.acivPlayPause.setOnClickListener(this)
        binding.acivBack.setOnClickListener(this)
        binding.acivMuteUnMute.setOnClickListener(this)
        binding.acivFavoriteUnFavorite.setOnClickListener(this)
        binding.acivMusic.setOnClickListener(this)
        binding.acivPrevious.setOnClickListener(this)
        binding.acivNext.setOnClickListener(this)
        binding.layoutDescription.root.setOnClickListener(this)
    }

    /**
     * Views are matched by equality, so a click on a registered view with no branch here does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.acivBack -> { onBackPressedDispatcher.onBackPressed() }
            binding.acivNext -> { nextVideo() }
            binding.acivPrevious -> { previousVideo() }
            binding.acivPlayPause -> { playPause() }
            binding.acivMuteUnMute -> { muteUnMute() }
            binding.acivMusic -> { showMusicDialog() }
            binding.layoutDescription.root -> { nextDescriptionActivity() }
        }
    }

    private fun nextDescriptionActivity(){
        val intent = Intent(this, DescriptionActivity::class.java)
        // The thumbnail is sent under the url key.
        intent.putExtra("title",exercises[position].title)
        intent.putExtra("url",exercises[position].thumbnail)
        intent.putExtra("description",exercises[position].videoDescription)
        startActivity(intent)
    }

    private fun playVideo() {
        try {
            // Skips silently when the list is empty or position is past its end, for example
            // position 3 with 3 exercises.
            if (exercises.isNotEmpty() && exercises.size > position) {
                // Each call makes a throwaway scope on the main dispatcher and cancels it once
                // startProgress returns. The surrounding catch covers the check and the launch,
                // not the code that runs inside the coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.acivPlayPause.isEnabled = false
                    // startProgress runs synchronously, so the loading indicator shown above is
                    // hidden again within the same coroutine.
                    startProgress()
                    this.cancel()
                }
            }
        }catch (e: Exception) {
            Log.e("JawlineExercise", "PlayExerciseActivity :: playVideo -> ${e.message}", e)
        }
    }

    private fun startProgress(){
        playMusic()
        binding.pbLoading.visibility = View.GONE
        // Must be cleared before the new timer starts, or its first tick would see a pause and
        // cancel it.
        isExercisePaused = false
        setupListeners()
        binding.acivPlayPause.isEnabled = true
        // The old timer is cancelled before it is replaced, so two countdowns never update the
        // label at once.
        exerciseTimer.cancel()
        // Re-read from the current position, so after next or previous the new timer gets the new
        // exercise's length. On resume it restarts from the full duration, not from timeRemaining.
        duration = exercises[position].duration.toString().toInt()
        exerciseTimer = newExerciseTimer()
        exerciseTimer.start()
    }

    private fun playMusic(){
        // Stored values 0, 1 and 2 select music_1, music_2 and music_3; any other value falls back
        // to music_1.
        val selectedMusic = JawlinePrefs.getInt(this,"selectedMusic", 0)
        // The previous player is released first so only one track plays.
        mediaPlayer?.release()
        mediaPlayer = when (selectedMusic) {
            1 -> MediaPlayer.create(this,R.raw.music_2)
            2 -> MediaPlayer.create(this,R.raw.music_3)
            else -> MediaPlayer.create(this,R.raw.music_1)
        }
        // When muted, the track still plays at zero volume. muteUnMute unmutes by calling
        // playMusic again, not by raising this player's volume.
        if (JawlinePrefs.getBoolean(this,"isMusicMuted", false)){
            mediaPlayer?.setVolume(0f,0f)
        }else{
            mediaPlayer?.setVolume(1f,1f)
        }
        // Loops until stopped, so the track runs through the whole exercise.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    private fun addExerciseToHistory(currentExercise: JawlineExercise) {
        // Matching is by title only, and any match in historyExercises suppresses the insert.
        var notInHistory = true
        for (i in historyExercises.indices){
            if (currentExercise.title == historyExercises[i].title){
                notInHistory = false
            }
        }
        // Nothing is saved while exercises is empty, even when a currentExercise is given.
        if (exercises.isNotEmpty()){
            if (notInHistory){
                // The stored date is the device-local day in yyyy-MM-dd form.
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
                        currentExercise.isFavorite
                    )
                )
            }
        }
    }

    private fun nextVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            // With 5 exercises the last index is 4, so at position 4 the no-next toast appears.
            if (position < exercises.size - 1) {
                // Skipping forward counts as a completed session, the same way onFinish does.
                session = JawlinePrefs.getInt(this@PlayYoutubeExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity, "jawlineSession", session)
                timeRemaining = 0
                exerciseTimer.cancel()
                position += 1
                // playVideo queues its work, so the title and description change first and the new
                // timer starts afterwards.
                playVideo()
                positionWiseTextualChanges(position)
            } else {
                Toast.makeText(this@PlayYoutubeExerciseActivity, R.string.no_next_video, Toast.LENGTH_SHORT).show()
            }
            this.cancel()
        }
    }

    /**
     * The parameter shadows the field, so the caller chooses which exercise to show.
     */
    private fun positionWiseTextualChanges(position: Int) {
        binding.apply {
            val exercise = exercises[position]
            // Capitalizes only the first character, so chin lift becomes Chin lift. A null title
            // gives null text.
            mtvTitle.text = exercise.title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            // The description card shows only when the description has non-whitespace text; a null
            // or blank description hides it.
            if (exercise.videoDescription?.trim()?.isNotEmpty() == true){
                layoutDescription.apply {
                    // Inside this apply, mtvTitle and mtvDuration are the card's own views, not
                    // the screen's.
                    root.visibility = View.VISIBLE
                    Glide.with(root)
                        .load(exercise.thumbnail)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(acivExercise)
                    Glide.with(root)
                        .load(R.drawable.ic_next_1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(acivPlay)
                    // SRC_IN replaces the icon's colors with purple_500 and keeps its shape.
                    acivPlay.setColorFilter(ContextCompat.getColor(this@PlayYoutubeExerciseActivity,R.color.purple_500), PorterDuff.Mode.SRC_IN)
                    mtvTitle.text = exercise.title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    mtvDuration.text = getString(R.string.click_to_read_more)
                }
            }else{
                layoutDescription.root.visibility = View.GONE
            }
        }
    }

    private fun previousVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position > 0) {
                // Going back undoes one session count, and no lower bound is applied.
                session = JawlinePrefs.getInt(this@PlayYoutubeExerciseActivity, "jawlineSession", 0)
                session--
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity, "jawlineSession", session)
                timeRemaining = 0
                exerciseTimer.cancel()
                position -= 1
                // The text changes before playVideo is called here, the reverse of nextVideo's
                // order. In both cases the text is updated before the timer restarts, because
                // playVideo queues its work.
                positionWiseTextualChanges(position)
                playVideo()
            } else {
                Toast.makeText(this@PlayYoutubeExerciseActivity, R.string.no_previous_video, Toast.LENGTH_SHORT).show()
            }
            this.cancel()
        }
    }

    private fun resumeVideo() {
        isVideoPaused = false
        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)
        startProgress()
        // Hides the white overlay 400 ms after resuming, on the main thread, from a throwaway IO
        // scope.
        CoroutineScope(Dispatchers.IO).launch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.llcWhiteScreen.visibility = View.GONE
            }
        }
    }

    private fun pauseVideo() {
        // The player is stopped and released, but the reference is kept until playMusic or onStop
        // replaces or clears it.
        stopMusic()
        isVideoPaused = true
        isExercisePaused = true
        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)
        isPaused = true
        exerciseTimer.cancel()
    }

    private fun stopMusic() {
        try {
            // Calling stop on a player already released here, for example by pausing and then
            // muting, throws IllegalStateException, which is caught and printed.
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun playPause() {
        // A single button switches between the two states, based on isVideoPaused.
        if (isVideoPaused) resumeVideo() else pauseVideo()
    }

    private fun muteUnMute() {
        // Ignored until the first list has loaded.
        if(exercises.isNotEmpty()){
            if (JawlinePrefs.getBoolean(this, "isMusicMuted", false)) {
                Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.ic_un_mute)
                    .into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this,"isMusicMuted", false)
                // Unmuting restarts the track from the beginning, but only while not paused; a
                // paused exercise stays silent until resume.
                if(!isVideoPaused) playMusic()
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.ic_mute)
                    .into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this,"isMusicMuted", true)
                // Muting stops and releases the player rather than lowering its volume.
                stopMusic()
            }
        }
    }

    private fun showMusicDialog() {
        dialogMusicBinding.apply {
            val selectedMusic = JawlinePrefs.getInt(this@PlayYoutubeExerciseActivity,"selectedMusic", 0)
            // Any stored value other than 1 or 2 checks the first option, which matches
            // playMusic's fallback.
            when(selectedMusic){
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
                else ->{
                    rbMusic1.isChecked = true
                    rbMusic2.isChecked = false
                    rbMusic3.isChecked = false
                }
            }

            // Each opening sets these listeners again, replacing the previous ones. Each row
            // stores the index playMusic expects and switches the track at once unless paused, at
            // zero volume if muted.
            llcMusicOne.setOnClickListener {
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity,"selectedMusic", 0)
                if(!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
            llcMusicTwo.setOnClickListener {
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity,"selectedMusic", 1)
                if(!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
            llcMusicThree.setOnClickListener {
                JawlinePrefs.setInt(this@PlayYoutubeExerciseActivity,"selectedMusic", 2)
                if(!isVideoPaused) playMusic()
                dialogMusic.dismiss()
            }
        }
        dialogMusic.show()
    }

    companion object {
        /**
         * Intent extra keys read in initVars and by numberOfExercises. Callers must use the same
         * names.
         */
        const val POSITION = "position"
        const val NUMBER_OF_EXERCISES = "numberOfExercises"
    }

   override fun onStop() {
       super.onStop()
       // The player is released when the activity leaves the screen. The countdown is not
       // cancelled here and keeps ticking.
       mediaPlayer?.release()
       mediaPlayer = null
   }

   // The music released in onStop starts again on return, unless the exercise is paused.
   override fun onRestart() {
       super.onRestart()
       // viewsUpdated keeps the music from starting before the first list has been shown.
       if (viewsUpdated && !isVideoPaused) playMusic()
   }

   override fun onDestroy() {
       super.onDestroy()
       mediaPlayer?.release()
       mediaPlayer = null
       // Cancelling stops later ticks from touching the views and stops onFinish from adding a
       // session after the activity is gone.
       exerciseTimer.cancel()
   }
}
