package com.galriza.jawlineexcercise.ui.dialogfragment;

/**
 * Declares the one call that injects dependencies into a MyExerciseDialogFragment.
 */
public interface MyExerciseDialogFragment_GeneratedInjector {
  void injectMyExerciseDialogFragment(MyExerciseDialogFragment myExerciseDialogFragment);
}
