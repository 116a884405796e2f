/*
 * Plays a list of jawline exercises one at a time, with a per-exercise countdown, looping
 * background music, mute, favorite, track choice and a switch between video and animation.
 * initVars fills the exercises list from intent extras (History or Favorite) or from the view
 * model's LiveData, and a one-time setup then plays the entry at position, styles the controls and
 * fills the title texts. startProgress is where music, the VideoView and the countdown actually
 * start. Next, previous, pause and the mode switch all go through pauseVideo and then playVideo.
 * The shared "jawlineSession" preference is raised on each step forward and each finished
 * countdown, and lowered on each step back.
 */
package com.galriza.jawlineexcercise.ui.play

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import com.galriza.jawlineexcercise.databinding.LayoutNoInternetAvailableBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.ui.description.DescriptionActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import com.galriza.jawlineexcercise.utils.onThrottledAction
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
 * Hilt supplies Hilt_PlayExerciseActivity as the superclass so viewModels() can provide an
 * injected JawlineViewModel; the activity itself is the click listener for every wired control.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayExerciseActivity : Hilt_PlayExerciseActivity(), View.OnClickListener {
    /**
     * Intent extra keys that callers use to pass the starting index and the count of exercises.
     */
    companion object {
        const val POSITION = "position"
        const val NUMBER_OF_EXERCISES = "numberOfExercises"
    }

    /**
     * Guards the one-time setup in initVars; the LiveData observer can fire many times, and
     * without this flag every emission would restart playback and reapply the views.
     */
    private var viewsUpdated = false

    internal val binding: ActivityPlayExerciseBinding by lazy {
        ActivityPlayExerciseBinding.inflate(layoutInflater)
    }
    internal val viewModel: JawlineViewModel by viewModels()

    /**
     * Filled only in initVars; position indexes into it, and nextVideo and previousVideo check
     * their bounds against its size.
     */
    internal val exercises: ArrayList<JawlineExercise> = ArrayList()
    private val historyExercises: ArrayList<JawlineHistoryExercise> = ArrayList()

    private var mediaPlayer: MediaPlayer? = null
    private var exerciseTimer: CountDownTimer? = null
    /**
     * Seconds of the current entry, parsed through toString().toInt(), so a null or non-numeric
     * duration makes the parse throw.
     */
    private var duration: Int = 0
    private var videoTime: Int = 0
    /**
     * isExercisePaused is what the countdown checks on each tick, while isVideoPaused decides
     * playPause and whether music restarts after a mute or track change.
     */
    private var isPaused: Boolean = false
    private var isExercisePaused: Boolean = false
    /**
     * Working copy of the "jawlineSession" preference, reloaded from preferences before each
     * change.
     */
    private var session: Int = 0
    /**
     * Seconds left in the running countdown, written on each tick and reset to zero when moving
     * between entries.
     */
    private var timeRemaining: Int = 0
    private var entryTime: Long = 0L

    private var isVideoPaused: Boolean = false

    private var loadingDialog: Dialog? = null

    /**
     * True shows the animation and false the video; loaded from the "isVideoAnimation" preference
     * in initVars and saved again by animOrVideo.
     */
    internal var isVideoAnimation: Boolean = false

    /**
     * Falls back to "Jawline Exercise" when the caller sends no "exercise_type" extra.
     */
    private val exerciseType by lazy {
        intent.getStringExtra("exercise_type") ?: "Jawline Exercise"
    }

    private val numberOfExercises by lazy {
        intent.getIntExtra(NUMBER_OF_EXERCISES, 0)
    }
    /**
     * Starts from the POSITION extra and moves by one in nextVideo, onDurEndNextVideo and
     * previousVideo.
     */
    internal var position: Int = 0

    // The entry at the current position, read anew on each access
    internal val exercise: JawlineExercise get() = exercises[position]

    /**
     * Both folders sit under the app's private filesDir, separating exercise videos from
     * animations.
     */
    internal val directory by lazy { File(filesDir, "Jawline Exercise/Exercises") }

    internal val animDirectory by lazy { File(filesDir, "Jawline Exercise/Animations") }

    var clickcount: Int = 0

    /**
     * Inflated once and kept, so showAreYouSure reuses the same views and only changes the title.
     */
    private val dialogAreYouSureBinding: LayoutNoInternetAvailableBinding by lazy {
        LayoutNoInternetAvailableBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Cancelable, so back or a tap outside dismisses it.
     */
    internal val dialogAreYouSure: Dialog by lazy {
        MaterialAlertDialogBuilder(this).setView(dialogAreYouSureBinding.root).setCancelable(true)
            .create()
    }

    private val dialogMusicBinding: LayoutMusicSelectionBinding by lazy {
        LayoutMusicSelectionBinding.inflate(
            layoutInflater
        )
    }

    /**
     * setupViews clears this dialog's window background to transparent before it is first shown.
     */
    private val dialogMusic: Dialog by lazy {
        MaterialAlertDialogBuilder(this).setView(dialogMusicBinding.root).setCancelable(true)
            .create()
    }

    var isVideoSizeAdjusted = false


    /**
     * Sets the layout, pads it for system bars, logs the open event and loads the banner ad, then
     * reads the data and wires the listeners before registering the back handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Padding by the system bar insets keeps the controls out from under the status and
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcPlayExercises) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        entryTime = System.currentTimeMillis()
        FirebaseEvent.logEvent("PLAYER_ACTIVITY_ON_CREATE")
        AdsHelper.loadVideosBannerAd(this, binding.adFrame, binding.adContainer)
        initVars()
        setupListeners()

        // Back goes through the throttled interstitial ad and finishes only in the ad's callback,
        // the same path as the on-screen back button.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onThrottledAction {
                        AdsHelper.showInterstitialAd(this@PlayExerciseActivity) {
                            finish()
                        }
                    }

                }
            })
    }

    /**
     * Picks the data source from the "FROM_WHERE" extra: "History" maps stored history rows back
     * into JawlineExercise, "Favorite" takes the parcelled list as is, and any other value waits
     * for the view model's exercise LiveData.
     */
    private fun initVars() {
        position = intent.getIntExtra(POSITION, 0)
        isVideoAnimation = JawlinePrefs.getBoolean(this, "isVideoAnimation", false)
        // postValue queues these updates for the main thread, so observers receive them after this
        // call returns rather than at once.
        viewModel.numberOfExercises.postValue(numberOfExercises)
        viewModel.exerciseType.postValue(exerciseType)
        if (intent.getStringExtra("FROM_WHERE") == "History") {

            exercises.clear()
            // The !! makes a History launch without "EXERCISES_LIST" throw; the mapping does not
            // carry over the date, videoPath or isFavorite fields of a history row.
            exercises.addAll(intent.getParcelableArrayListExtra<JawlineHistoryExercise>("EXERCISES_LIST")!!
                .map {
                    JawlineExercise(
                        id = it.id,
                        title = it.title,
                        aniAws = it.aniAws,
                        aws = it.aws,
                        aniUrl = it.aniUrl,
                        category = it.category,
                        descriptionImg = it.descriptionImg,
                        descriptionYtUrl = it.descriptionYtUrl,
                        duration = it.duration,
                        thumbnail = it.thumbnail,
                        url = it.url,
                        videoDescription = it.videoDescription,
                        isDownloadComplete = it.isDownloadComplete
                    )

                }.toCollection(ArrayList()))

            // position comes straight from the POSITION extra and is not checked against the list,
            // so an out-of-range index throws here through the exercise getter.
            duration = exercise.duration.toString().toInt()
            // The flag makes this block run at most once, even though the same steps appear in all
            // three branches.
            if (exercises.isNotEmpty() && !viewsUpdated) {
                viewsUpdated = true
                playVideo()
                setupViews()
                positionWiseTextualChanges(position)
            }
        } else if (intent.getStringExtra("FROM_WHERE") == "Favorite") {
            exercises.clear()
            exercises.addAll(intent.getParcelableArrayListExtra("EXERCISES_LIST")!!)
            duration = exercises[position].duration.toString().toInt()
            if (exercises.isNotEmpty() && !viewsUpdated) {
                viewsUpdated = true
                playVideo()
                setupViews()
                positionWiseTextualChanges(position)
            }
        } else {
            // Runs on every emission and refreshes the list each time, but playback starts only on
            // the first non-empty one; later emissions replace the items without moving position.
            viewModel.jawlineExercises.observe(this) { jawlineExercises ->
                exercises.clear()
                exercises.addAll(jawlineExercises)
                if (jawlineExercises.isNotEmpty() && !viewsUpdated) {
                    duration = exercise.duration.toString().toInt()
                    viewsUpdated = true
                    playVideo()
                    setupViews()
                    positionWiseTextualChanges(position)
                }
            }
        }
    }


    /**
     * Applies the saved mode and mute state to the controls and loads the fixed icons with a
     * cross-fade; nothing here depends on position.
     */
    private fun setupViews() {
        val context = this@PlayExerciseActivity

        context.setStatusBarColor(ContextCompat.getColor(context, R.color.white), true)

        binding.apply {
            // Checking the saved button before the group listener is attached below keeps this
            // restore from firing animOrVideo and restarting playback.
            rbAnimation.isChecked = isVideoAnimation

            // The icon mirrors the "isMusicMuted" preference: ic_mute when it is true, ic_un_mute
            // otherwise.
            if (JawlinePrefs.getBoolean(context, "isMusicMuted", false)) {
                Glide.with(binding.root).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                    .load(R.drawable.ic_mute).into(acivMuteUnMute)
            } else {
                Glide.with(binding.root).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                    .load(R.drawable.ic_un_mute).into(acivMuteUnMute)
            }

            // Starts with the outline heart; updateFavoriteIcon swaps it for the filled one.
            Glide.with(binding.root).load(R.drawable.ic_favorite_outline)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivFavoriteUnFavorite)

            Glide.with(binding.root).load(R.drawable.ic_music)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivMusic)

            Glide.with(binding.root).load(R.drawable.ic_previous)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivPrevious)

            Glide.with(binding.root).load(R.drawable.ic_play_exercise)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivPlayPause)

            Glide.with(binding.root).load(R.drawable.ic_forward)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivNext)

            rgType.setOnCheckedChangeListener { _, i -> animOrVideo(i) }

            dialogMusic.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    /**
     * The two branches differ only in the value saved: each stores the choice, frees the
     * VideoView's media, pauses and replays so playVideo picks the source again for the new mode.
     * Example: tapping rbAnimation sets isVideoAnimation to true, writes it to "isVideoAnimation",
     * then replays the current entry.
     */
    private fun animOrVideo(checkedId: Int) {
        when (checkedId) {
            binding.rbVideo.id -> {
                isVideoAnimation = false
                JawlinePrefs.setBoolean(this, "isVideoAnimation", isVideoAnimation)
                binding.vvExercise.suspend()
                pauseVideo()
                playVideo()
            }

            binding.rbAnimation.id -> {
                isVideoAnimation = true
                JawlinePrefs.setBoolean(this, "isVideoAnimation", isVideoAnimation)
                binding.vvExercise.suspend()
                pauseVideo()
                playVideo()
            }
        }
    }


    /**
     * Routes every control to onClick; startProgress calls this again, which just replaces the
     * same listener on each view.
     */
    private fun setupListeners() {
        binding.apply {
            acivPlayPause.setOnClickListener(this@PlayExerciseActivity)
            acivBack.setOnClickListener(this@PlayExerciseActivity)
            rbVideo.setOnClickListener(this@PlayExerciseActivity)
            rbAnimation.setOnClickListener(this@PlayExerciseActivity)
            acivMuteUnMute.setOnClickListener(this@PlayExerciseActivity)
            acivFavoriteUnFavorite.setOnClickListener(this@PlayExerciseActivity)
            acivMusic.setOnClickListener(this@PlayExerciseActivity)
            acivPrevious.setOnClickListener(this@PlayExerciseActivity)
            acivNext.setOnClickListener(this@PlayExerciseActivity)
            layoutDescription.root.setOnClickListener(this@PlayExerciseActivity)
        }
    }

    /**
     * Matches views by reference with ===, so only the instances wired in setupListeners hit a
     * branch; rbVideo and rbAnimation match none here because the radio group listener handles
     * them.
     */
    override fun onClick(v: View?) {

        binding.apply {
            when {

                v === acivBack -> {
                    checkTimeAndAccording()
                }

                v === acivNext -> {
                    nextVideo()
                }

                v === acivPrevious -> {
                    previousVideo()
                }

                v === acivPlayPause -> {
                    playPause()
                }

                v === acivMuteUnMute -> {
                    muteUnMute()
                }

                v === acivMusic -> {
                    showMusicDialog()
                }

                // The description screen opens only in the interstitial's callback, inside the
                // same throttle as back.
                v === layoutDescription.root -> {
                    onThrottledAction {
                        AdsHelper.showInterstitialAd(this@PlayExerciseActivity) {
                            nextDescriptionActivity()
                        }
                    }
                }

                v === acivFavoriteUnFavorite -> {
                    favoriteUnFavorite()
                }
            }
        }
    }

    /**
     * Leaves the player through the throttled interstitial, like the back gesture.
     */
    private fun checkTimeAndAccording() {

        System.currentTimeMillis()
        onThrottledAction {
            AdsHelper.showInterstitialAd(this@PlayExerciseActivity) {
                finish()
            }
        }
    }

    /**
     * Toggles the favorite by entry id in SharedPreferencesHelper and sets the icon to the new
     * state; an id not yet stored is added and shows ic_favorite.
     */
    private fun favoriteUnFavorite() {
        val sharedPreferences = SharedPreferencesHelper(this@PlayExerciseActivity)
        val isFavorite = sharedPreferences.isExerciseFavorited(exercises[position].id)

        if (isFavorite) {
            sharedPreferences.removeFavoriteExercise(exercises[position].id)
            updateFavoriteIcon(false)
        } else {
            sharedPreferences.addFavoriteExercise(exercises[position].id)
            updateFavoriteIcon(true)
        }
    }

    /**
     * Loads the icon as a bitmap without a cross-fade, so the change shows at once.
     */
    internal fun updateFavoriteIcon(favorited: Boolean) {
        val icon =
            if (favorited) R.drawable.ic_favorite else R.drawable.ic_favorite_outline
        Glide.with(this@PlayExerciseActivity).asBitmap().load(icon).into(binding.acivFavoriteUnFavorite)
    }

    /**
     * Sends the title, the thumbnail under the "url" key and videoDescription to
     * DescriptionActivity; this activity is not finished, so returning lands here again.
     */
    private fun nextDescriptionActivity() {

        val intent = Intent(this@PlayExerciseActivity, DescriptionActivity::class.java)
        intent.apply {
            putExtra("title", exercises[position].title)
            putExtra("url", exercises[position].thumbnail)
            putExtra("description", exercises[position].videoDescription)
        }


        startActivity(intent)
        // clickcount only feeds the debug log.
        clickcount += 1
        Log.d("clickCount", clickcount.toString())

    }

    /**
     * The source is chosen and played by the PlayVideoBody helper, which reads the current
     * position.
     */
    private fun playVideo() {
        // Refreshes the duration field for the entry at position before handing off.
        duration = exercise.duration.toString().toInt()
        if (exercises.isNotEmpty() && exercises.size > position) {
            try {
                // Launches on Main because the work touches views; the call resolves to the
                // two-argument playVideo, not to this method.
                CoroutineScope(Dispatchers.Main).launch {
                    playVideo(binding, this@PlayExerciseActivity)
                }
            } catch (e: Exception) {
                Log.e("JawlineExercise", "PlayExerciseActivity :: playVideo -> " + e.message, e)
            }
        }
    }

    /**
     * This is the shared entry point once media is ready. It starts music, clears the paused flags,
     * re-attaches all click listeners, and starts the countdown from the current entry's duration.
     */
    internal fun startProgress() {
        playMusic()
        binding.pbLoading.visibility = View.GONE
        isExercisePaused = false
        isVideoPaused = false
        setupListeners()
        // When a clip ends the VideoView is stopped rather than looped.
        binding.vvExercise.setOnCompletionListener {
            binding.vvExercise.stopPlayback()
        }
        binding.vvExercise.start()
        binding.acivPlayPause.isEnabled = true

        // The countdown uses the entry's raw duration; the !! throws if it is null.
        val duration = exercises[position].duration!!
        startTimer(duration.toInt())
    }

    /**
     * Builds a new player on each call: the old one is released first, then "selectedMusic" picks
     * the track, 1 giving music_2, 2 giving music_3 and any other value, including 0, giving
     * music_1.
     */
    private fun playMusic() {
        val context = this@PlayExerciseActivity
        val selectedMusicIndex = JawlinePrefs.getInt(context, "selectedMusic", 0)

        mediaPlayer?.release()
        // MediaPlayer.create returns null when it cannot prepare the resource, hence the safe
        // calls below.
        mediaPlayer = when (selectedMusicIndex) {
            1 -> MediaPlayer.create(context, R.raw.music_2)
            2 -> MediaPlayer.create(context, R.raw.music_3)
            else -> MediaPlayer.create(context, R.raw.music_1)
        }

        // Muted music still plays, only at zero volume, and it loops until stopped or released.
        if (JawlinePrefs.getBoolean(context, "isMusicMuted", false)) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            mediaPlayer?.setVolume(1f, 1f)
        }

        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    /**
     * Skips the insert when any entry in historyExercises has the same title, or when exercises is
     * empty; otherwise it stores a history row stamped with today's date as yyyy-MM-dd in the
     * default locale.
     */
    internal fun addExerciseToHistory(currentExercise: JawlineExercise) {
        var notInHistory = true
        for (i in historyExercises.indices) {
            if (currentExercise.title == historyExercises[i].title) {
                notInHistory = false
            }
        }
        if (exercises.isNotEmpty() && notInHistory) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val currentDate = dateFormat.format(Date())
            // The constructor is positional, so the argument order must match
            // JawlineHistoryExercise's parameters exactly.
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

    /**
     * Manual step forward on a Main coroutine. With a later entry it raises "jawlineSession",
     * resets timeRemaining, restarts the countdown, moves position up by one and reloads playback
     * and texts; on the last entry it only shows a toast. Example: with 5 entries, position 3
     * moves to 4, and at 4 the toast appears.
     */
    internal fun nextVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position < exercises.size - 1) {
                session = JawlinePrefs.getInt(this@PlayExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayExerciseActivity, "jawlineSession", session)

                timeRemaining = 0
                val duration = exercises[position].duration!!
                // This timer is for the entry being left; pauseVideo below replaces it with one
                // for the new position, because startTimer cancels the previous timer first.
                startTimer(duration.toInt())

                position += 1
                // suspend frees the VideoView's current media, and pauseVideo then stops the music
                // and sets the paused flags before playVideo loads the new entry.
                binding.vvExercise.suspend()
                pauseVideo()
                playVideo()

                positionWiseTextualChanges(position)
            } else {
                Toast.makeText(
                    this@PlayExerciseActivity,
                    R.string.no_next_video,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Cancels the throwaway scope once the work is done, since nothing else owns it.
            cancel()
        }
    }

    /**
     * Same steps as nextVideo, except that on the last entry it also finishes the activity after
     * the toast.
     */
    internal fun onDurEndNextVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position < exercises.size - 1) {
                session = JawlinePrefs.getInt(this@PlayExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayExerciseActivity, "jawlineSession", session)

                timeRemaining = 0
                val duration = exercises[position].duration!!
                startTimer(duration.toInt())

                position += 1
                binding.vvExercise.suspend()
                pauseVideo()
                playVideo()

                positionWiseTextualChanges(position)
            } else {
                Toast.makeText(
                    this@PlayExerciseActivity,
                    R.string.no_next_video,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
            cancel()
        }
    }

    /**
     * Sets the header title with its first letter title-cased, so "chin lift" becomes "Chin lift",
     * and shows the description card only when videoDescription has text after trimming.
     */
    private fun positionWiseTextualChanges(position: Int) {
        binding.apply {

            val exercise = exercises[position]
            mtvTitle.text = exercise.title?.replaceFirstChar { firstChar ->
                if (firstChar.isLowerCase()) firstChar.titlecase(
                    Locale.getDefault()
                ) else firstChar.toString()
            }

            if (exercise.videoDescription?.trim()?.isNotEmpty() == true) {
                // Inside this apply, mtvTitle and mtvDuration resolve to the card's own views
                // because the innermost receiver wins, so mtvDuration here holds the "read more"
                // text, not the countdown.
                layoutDescription.apply {
                    root.visibility = View.VISIBLE

                    Glide.with(root).load(exercise.thumbnail)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(acivExercise)

                    Glide.with(root).load(R.drawable.ic_next_1)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(acivPlay)
                    // SRC_IN paints purple_500 over the icon's opaque pixels, whatever its own
                    // colors are.
                    acivPlay.setColorFilter(
                        ContextCompat.getColor(this@PlayExerciseActivity, R.color.purple_500),
                        PorterDuff.Mode.SRC_IN
                    )

                    mtvTitle.text = exercise.title?.replaceFirstChar { firstChar ->
                        if (firstChar.isLowerCase()) firstChar.titlecase(
                            Locale.getDefault()
                        ) else firstChar.toString()
                    }
                    mtvDuration.text = getString(R.string.click_to_read_more)
                }
            } else {
                layoutDescription.root.visibility = View.GONE
            }
        }
    }

    /**
     * Step back, mirroring nextVideo: it lowers "jawlineSession", moves position down by one and
     * updates the texts before reloading; at position 0 it only shows a toast.
     */
    private fun previousVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            if (position > 0) {
                session = JawlinePrefs.getInt(this@PlayExerciseActivity, "jawlineSession", 0)
                session--
                JawlinePrefs.setInt(this@PlayExerciseActivity, "jawlineSession", session)

                timeRemaining = 0
                val duration = exercises[position].duration!!
                // As in nextVideo, pauseVideo below replaces this timer with one for the new
                // position.
                startTimer(duration.toInt())

                position--
                positionWiseTextualChanges(position)

                binding.vvExercise.suspend()
                pauseVideo()
                playVideo()
            } else {
                Toast.makeText(
                    this@PlayExerciseActivity,
                    R.string.no_previous_video,
                    Toast.LENGTH_SHORT
                ).show()
            }
            cancel()
        }
    }

    /**
     * Switches the icon and resumes the VideoView at once; resumeVideoBody runs only after a 400
     * ms delay on the IO dispatcher, and back on Main because it works on the activity.
     */
    private fun resumeVideo() {
        isVideoPaused = false

        binding.acivPlayPause.setImageResource(R.drawable.ic_pause_exercise)

        binding.vvExercise.resume()
        CoroutineScope(Dispatchers.IO).launch {
            delay(400)
            withContext(Dispatchers.Main) {

                resumeVideoBody(this@PlayExerciseActivity)
            }
        }
    }

    /**
     * Stops the music and sets all three paused flags; the timer started here is for the current
     * entry, and because isExercisePaused is already true it cancels itself on its first tick, so
     * the countdown stays stopped at its last shown value.
     */
    private fun pauseVideo() {
        stopMusic()
        isVideoPaused = true
        isExercisePaused = true

        binding.acivPlayPause.setImageResource(R.drawable.ic_play_exercise)

        binding.vvExercise.pause()

        isPaused = true
        val duration = exercises[position].duration!!
        startTimer(duration.toInt())
    }

    /**
     * stop and release are wrapped because stop throws on a player in an invalid state, such as
     * one already released; mediaPlayer is not set to null here.
     */
    private fun stopMusic() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isVideoPaused alone decides the branch.
     */
    private fun playPause() {
        if (isVideoPaused) resumeVideo() else pauseVideo()
    }

    /**
     * Does nothing while the list is empty. Unmuting writes false and starts a new player only if
     * not paused; muting writes true and stops the player, so music comes back only through a
     * later playMusic.
     */
    private fun muteUnMute() {
        if (exercises.isNotEmpty()) {
            if (JawlinePrefs.getBoolean(this@PlayExerciseActivity, "isMusicMuted", false)) {
                Glide.with(this@PlayExerciseActivity).asBitmap().load(R.drawable.ic_un_mute)
                    .into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this@PlayExerciseActivity, "isMusicMuted", false)
                if (!isVideoPaused) {
                    playMusic()
                }
            } else {
                Glide.with(this@PlayExerciseActivity).asBitmap().load(R.drawable.ic_mute)
                    .into(binding.acivMuteUnMute)
                JawlinePrefs.setBoolean(this@PlayExerciseActivity, "isMusicMuted", true)
                stopMusic()
            }
        }
    }

    /**
     * Checks the button for the saved track (0, 1 or 2, with any other value marking the first);
     * each row then saves its index, swaps the music at once if playing and closes the dialog. The
     * row listeners are set again on every open, replacing the earlier ones.
     */
    private fun showMusicDialog() {

        dialogMusicBinding.apply {

            val selectedMusicIndex =
                JawlinePrefs.getInt(this@PlayExerciseActivity, "selectedMusic", 0)

            when (selectedMusicIndex) {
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
                JawlinePrefs.setInt(this@PlayExerciseActivity, "selectedMusic", 0)
                if (!isVideoPaused) {
                    playMusic()
                }
                dialogMusic.dismiss()

            }

            llcMusicTwo.setOnClickListener {
                JawlinePrefs.setInt(this@PlayExerciseActivity, "selectedMusic", 1)
                if (!isVideoPaused) {
                    playMusic()
                }
                dialogMusic.dismiss()
            }

            llcMusicThree.setOnClickListener {
                JawlinePrefs.setInt(this@PlayExerciseActivity, "selectedMusic", 2)
                if (!isVideoPaused) {
                    playMusic()
                }
                dialogMusic.dismiss()
            }

        }

        dialogMusic.show()
    }

    /**
     * Releases the music and stops the video when the activity leaves the screen; the countdown
     * timer is not cancelled here, onDestroy does that.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
        binding.vvExercise.stopPlayback()
    }

    /**
     * Final cleanup, which also cancels the countdown and logs the close event.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        cancelTimer()
        FirebaseEvent.logEvent("PLAYER_ACTIVITY_ON_DESTROY")
    }

    /**
     * Cancels any previous timer first, so only one countdown runs, then ticks every 1000 ms from
     * newDuration seconds. Example: 75 gives 75000 ms, and a tick at 74000 ms left shows "01:14"
     * and stores 74 in timeRemaining.
     */
    private fun startTimer(newDuration: Int) {
        cancelTimer()

        // The multiplication is done in Int before toLong, so durations above Int.MAX_VALUE / 1000
        // seconds wrap.
        val newDurationMillis = (newDuration * 1000).toLong()

        exerciseTimer = object : CountDownTimer(newDurationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Pausing needs no direct cancel: the flag stops the timer at its next tick.
                if (isExercisePaused) {
                    cancel()
                    return
                }
                videoTime++
                val secondsRemaining = (millisUntilFinished / 1000).toInt()
                val seconds = secondsRemaining % 60
                // Minutes wrap at 60 and hours are not shown: 3,660,000 ms left gives 3660
                // seconds, 0 seconds and 61 % 60 = 1 minute, so "01:00".
                val minutes = (millisUntilFinished / 60000 % 60).toInt()
                binding.mtvDuration.text = String.format("%02d:%02d", minutes, seconds)
                this@PlayExerciseActivity.timeRemaining = secondsRemaining

                // Paused ticks have already returned above, so this always shows the pause icon.
                binding.acivPlayPause.setImageResource(if (!isExercisePaused) R.drawable.ic_pause_exercise else R.drawable.ic_play_exercise)
            }

            // A full countdown adds one to "jawlineSession", the same counter nextVideo raises; it
            // does not move to the next entry.
            override fun onFinish() {
                session = JawlinePrefs.getInt(this@PlayExerciseActivity, "jawlineSession", 0)
                session++
                JawlinePrefs.setInt(this@PlayExerciseActivity, "jawlineSession", session)

            }
        }
        exerciseTimer?.start()
    }

    private fun cancelTimer() {
        exerciseTimer?.cancel()
    }

    /**
     * Reuses the lazily built dialog and changes only its title text before showing it.
     */
    internal fun showAreYouSure(titleMessage: String) {
        dialogAreYouSureBinding.apply {
            tvTitle.text = titleMessage
            dialogAreYouSure.show()
        }
    }

    /**
     * Declared as a Context extension inside the activity, so it can be called only where this
     * activity is in scope. It returns false when there is no active network or no capabilities,
     * and true only over cellular or Wi-Fi; other transports such as Ethernet count as not
     * connected.
     */
    fun Context.isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            else -> false
        }
    }


}
