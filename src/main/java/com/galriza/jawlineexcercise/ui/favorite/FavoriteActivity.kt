/*
 * Shows the user's favourite exercises, lets them remove one or all, and opens a tapped exercise
 * in a player. Stored favourite ids are read through SharedPreferencesHelper, converted to Int and
 * passed to JawlineViewModel.getAllFavorites. Each resulting flow is collected in a coroutine kept
 * in favoritesJobs, and every emitted list goes into the adapter and decides between the list and
 * the empty-state view. onCreate and onResume each start such a collector. Confirming a removal in
 * the shared are-you-sure dialog cancels every collector so far and starts one with the updated
 * ids.
 */
package com.galriza.jawlineexcercise.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityFavoriteBinding
import com.galriza.jawlineexcercise.databinding.LayoutDialogAreYouSureBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.favorite.adapter.FavoriteExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import com.galriza.jawlineexcercise.utils.SharedPreferencesHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With the base class named in the annotation, the class extends the Hilt-generated
 * Hilt_FavoriteActivity, which itself extends AppCompatActivity and supplies the injection used by
 * viewModels().
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FavoriteActivity : Hilt_FavoriteActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use sees the
     * same views.
     */
    val binding by lazy { ActivityFavoriteBinding.inflate(layoutInflater) }
    private val viewModel: JawlineViewModel by viewModels()
    /**
     * One dialog view and one dialog serve both the single-item and the clear-all confirmation;
     * showAreYouSure rewrites the title and both button listeners before each show.
     */
    private val dialogAreYouSureBinding by lazy { LayoutDialogAreYouSureBinding.inflate(layoutInflater) }
    private val dialogAreYouSure by lazy {
        MaterialAlertDialogBuilder(this).setView(dialogAreYouSureBinding.root)
            .setCancelable(true)
            .create()
    }
    /**
     * Assigned in onCreate before any collector is launched, so showFavorites and the dialog
     * callbacks always find it set.
     */
    lateinit var adapter: FavoriteExerciseAdapter

    /** The collectors of the favourites; a removal ends those that still hold the removed ids. */
    private val favoritesJobs = ArrayList<Job>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        FirebaseEvent.logEvent("FAVORITE_ACTIVITY_ON_CREATE")
        binding.acivBack.setOnClickListener {
            finish()
        }

        binding.tvClearAll.setOnClickListener {
            clearAll()
        }

        // The adapter starts with no items and is filled by the first emission; the remove
        // callback ignores the row index and passes only the exercise.
        adapter = FavoriteExerciseAdapter(
            emptyList(),
            onRemoveClick = { exercise: JawlineExercise, i: Int ->
                showAreYouSure(true, exercise)
            },
            onItemClick = { exercisesList: List<JawlineExercise>, i: Int ->
                openPlayerActivity(exercisesList, i)
            }
        )
        binding.recyclerViewFavourite.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFavourite.adapter = adapter

        val myData = SharedPreferencesHelper(this).getAllFavoriteExerciseIds()
        val list = myData.map { it.toInt() }

        // The job is stored so that a confirmed removal can cancel this collector before it emits
        // a list built from old ids.
        favoritesJobs += lifecycleScope.launch {
            // collectLatest drops work on an older emission once a newer one arrives.
            viewModel.getAllFavorites(list).collectLatest { showFavorites(it) }
        }
    }

    /**
     * Fills the list; an empty result swaps the list and the Clear All button for the empty-state
     * view.
     */
    private fun showFavorites(exercises: List<JawlineExercise>) {
        // The adapter is updated in both branches; only visibility depends on emptiness.
        adapter.updateExercises(exercises)
        if (exercises.isEmpty()) {
            binding.apply {
                recyclerViewFavourite.visibility = View.GONE
                tvClearAll.visibility = View.GONE
                noHistoryAvailable.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                recyclerViewFavourite.visibility = View.VISIBLE
                noHistoryAvailable.visibility = View.GONE
                tvClearAll.visibility = View.VISIBLE
            }
        }
    }

    private fun clearAll() {
        showAreYouSure(false, null)
    }

    /**
     * Example: for [A jawline, B video, C jawline] and position 2, jawlineExercises is [A, C], so
     * PlayExerciseActivity gets that list with position 1. The player receives only exercises of
     * the tapped one's kind.
     */
    private fun openPlayerActivity(exercises: List<JawlineExercise>, position: Int) {
        // Applying filter for two different types of exercises
        val jawlineExercises = ArrayList<JawlineExercise>()
        val youtubeExercises = ArrayList<JawlineExercise>()
        exercises.forEach {
            // Only an exact category match counts as a jawline exercise; every other category,
            // null included, goes to the video list.
            if (it.category == "Jawline Exercise") {
                jawlineExercises.add(it)
            } else {
                youtubeExercises.add(it)
            }
        }

        // position must lie inside exercises, or the lookup throws IndexOutOfBoundsException.
        if (exercises[position].category == "Jawline Exercise") {
            // indexOf uses equals, so when two entries are equal the first one's index is sent.
            val indexx = jawlineExercises.indexOf(exercises[position])
            val intent = Intent(this, PlayExerciseActivity::class.java)
            intent.putParcelableArrayListExtra("EXERCISES_LIST", jawlineExercises)
            intent.putExtra("position", indexx)
            intent.putExtra("FROM_WHERE", "Favorite")
            startActivity(intent)
            Log.d("knsaJagha", "${indexx}")

        } else {
            val indexx = youtubeExercises.indexOf(exercises[position])
            val intent = Intent(this, YoutubeVidPlayer::class.java)
            intent.putParcelableArrayListExtra("EXERCISES_LIST", youtubeExercises)
            intent.putExtra("position", indexx)
            intent.putExtra("FROM_WHERE", "Favorite")
            Log.d("knsaJagha", "${indexx}")
            startActivity(intent)
        }
    }

    /**
     * onResume also runs right after onCreate, so on first open two collectors fill the adapter.
     * This one also swaps in the empty-state view when a player removed the last favorite.
     */
    override fun onResume() {
        super.onResume()
        // Fetch favorite exercises again and update UI
        val myData = SharedPreferencesHelper(this).getAllFavoriteExerciseIds()
        val list = myData.map { it.toInt() }
        favoritesJobs += lifecycleScope.launch {
            viewModel.getAllFavorites(list).collectLatest { showFavorites(it) }
        }
    }

    /**
     * With isItem true, exercise must be non-null, since the OK handler dereferences it with !!.
     * With isItem false, exercise is not used.
     */
    private fun showAreYouSure(isItem: Boolean, exercise: JawlineExercise?) {
        dialogAreYouSureBinding.apply {
            if (isItem) {
                tvTitle.text =
                    getString(R.string.favorite_item_removal_consent)
                btnOk.setOnClickListener {
                    val sharedPreferencesHelper = SharedPreferencesHelper(this@FavoriteActivity)
                    // The id is removed before the ids are read back, so the list below no longer
                    // holds it.
                    sharedPreferencesHelper.removeFavoriteExercise(
                        exercise!!.id
                    )
                    val myData =
                        sharedPreferencesHelper.getAllFavoriteExerciseIds()
                    val list = myData.map { it.toInt() }
                    // Cancelling first stops the onCreate/onResume collectors from pushing a list
                    // built from the old ids after the new one. Cancelled jobs stay in the list,
                    // and cancelling them again has no effect.
                    favoritesJobs.forEach { it.cancel() }
                    favoritesJobs += lifecycleScope.launch {
                        viewModel.getAllFavorites(list).collectLatest {
                            adapter.updateExercises(it)
                            binding.apply {
                                if (it.isEmpty()) {
                                    binding.apply {
                                        recyclerViewFavourite.visibility=View.GONE
                                        tvClearAll.visibility=View.GONE
                                        noHistoryAvailable.visibility=View.VISIBLE
                                    }
                                } else {
                                    binding.apply {
                                        recyclerViewFavourite.visibility=View.VISIBLE
                                        noHistoryAvailable.visibility=View.GONE
                                        tvClearAll.visibility=View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                    // The dialog closes at once; the launched coroutine keeps running in
                    // lifecycleScope and fills the adapter when the flow emits.
                    dialogAreYouSure.dismiss()
                }
                btnCancel.setOnClickListener {
                    dialogAreYouSure.dismiss()
                }
            } else {
                tvTitle.text = getString(R.string.full_full_removal_consent)
                btnOk.setOnClickListener {
                    val sharedPreferencesHelper = SharedPreferencesHelper(this@FavoriteActivity)
                    // Every stored favourite is removed before the ids are read inside the new
                    // coroutine, so the list it passes reflects the cleared store.
                    sharedPreferencesHelper.removeAll()
                    adapter.notifyDataSetChanged()
                    // Same ordering as in the single-item path, so no older collector can
                    // repopulate the list after clearing.
                    favoritesJobs.forEach { it.cancel() }
                    favoritesJobs += lifecycleScope.launch {
                        val myData =
                            sharedPreferencesHelper.getAllFavoriteExerciseIds()
                        val list = myData.map { it.toInt() }
                        viewModel.getAllFavorites(list).collectLatest {
                            adapter.updateExercises(it)
                            binding.apply {
                                if (it.isEmpty()) {
                                    binding.apply {
                                        recyclerViewFavourite.visibility=View.GONE
                                        tvClearAll.visibility=View.GONE
                                        noHistoryAvailable.visibility=View.VISIBLE
                                    }
                                } else {
                                    binding.apply {
                                        recyclerViewFavourite.visibility=View.VISIBLE
                                        noHistoryAvailable.visibility=View.GONE
                                        tvClearAll.visibility=View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                    // The empty state is shown right away rather than after the flow emits; when
                    // the collector's first list arrives, it sets visibility again based on that
                    // list.
                    binding.apply {
                        recyclerViewFavourite.visibility=View.GONE
                        tvClearAll.visibility=View.GONE
                        noHistoryAvailable.visibility=View.VISIBLE
                    }

                    dialogAreYouSure.dismiss()
                }
                btnCancel.setOnClickListener {
                    dialogAreYouSure.dismiss()
                }
            }
        }
        // Shown only after the title and listeners are set, so the buttons act on this request and
        // not on the previous one.
        dialogAreYouSure.show()
    }

    /**
     * Coroutines in lifecycleScope, and so every favourites collector, are cancelled when the
     * activity is destroyed; only the analytics event is added here.
     */
    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("FAVORITE_ACTIVITY_ON_DESTROY")
    }
}
