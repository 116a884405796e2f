/*
 * A dialog that lists at most the first eight exercises of one type, taken from the host
 * activity's JawlineViewModel; tapping a row starts a player activity with that row's position.
 * The type travels in the fragment arguments. onViewCreated attaches the adapter, registers the
 * click listener, then posts the type to the view model and observes its exercise list. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.galriza.jawlineexcercise.ui.dialogfragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galriza.jawlineexcercise.databinding.DialogFragmentExercisesBinding
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.ui.exercises.adapter.ExerciseAdapter
import com.galriza.jawlineexcercise.ui.play.PlayExerciseActivity
import com.galriza.jawlineexcercise.ui.play.YoutubeVidPlayer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class MyExerciseDialogFragment() : Hilt_MyExerciseDialogFragment() {

    // The type goes into the arguments and the view model is the host's, so the system can
    // recreate the dialog with its no-argument constructor.
    constructor(exerciseType: String) : this() {
        arguments = Bundle().apply { putString("exercise_type", exerciseType) }
    }

    /**
     * The !! throws if the fragment was built with the no-argument constructor and no
     * "exercise_type" argument.
     */
    private val exerciseType: String by lazy { requireArguments().getString("exercise_type")!! }
    private val viewModel: JawlineViewModel by lazy {
        // Scoped to the host activity, so the dialog shares one view model instance with that
        // activity; it must not be read before the fragment is attached.
        ViewModelProvider(requireActivity())[JawlineViewModel::class.java]
    }

    private var _binding: DialogFragmentExercisesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * The adapter outlives each view and is reattached to the new RecyclerView in setupViews.
     */
    private val adapter: ExerciseAdapter by lazy {
        ExerciseAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentExercisesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
        initVars()

    }

    private fun setupViews() {
        binding.rvExercise.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyExerciseDialogFragment.adapter
        }
    }

    private fun initVars() {
        // postValue delivers the value later on the main thread, not before this method returns.
        viewModel.exerciseType.postValue(exerciseType)

        with(viewModel) {
            // Observing with viewLifecycleOwner removes the observer in onDestroyView, so a
            // recreated view does not stack duplicate observers or touch a released binding.
            jawlineExercises.observe(viewLifecycleOwner) { exercises ->
                val list = exercises.take(8)
                adapter.submitList(list)
            }
        }
    }

    /**
     * Counted and logged only; nothing else reads it.
     */
    private var clickCount = 0

    private fun setupListeners() {
        adapter.setOnExerciseClickListener(object : ExerciseAdapter.OnExerciseClickListener {
            override fun onExerciseClick(position: Int, exercise: JawlineExercise) {
                clickCount++
                Log.d("countExercises",clickCount.toString())
                playVideo(position)
            }
        })
    }

    private fun playVideo(position: Int) {
        // An exact string match: any other type, including another capitalization, opens
        // YoutubeVidPlayer. Only the position is passed, not the exercise itself.
        val intent = if (exerciseType == "Jawline Exercise") {
            Intent(context, PlayExerciseActivity::class.java)
        } else {
            Intent(context, YoutubeVidPlayer::class.java)
        }
        intent.apply {
            putExtra("position", position)
            // context is null once the fragment is detached, and then no activity is started.
            context?.startActivity(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }
}
