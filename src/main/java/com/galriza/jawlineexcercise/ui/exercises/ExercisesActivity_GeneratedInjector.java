package com.galriza.jawlineexcercise.ui.exercises;

/**
 * Declares the one call that injects dependencies into an ExercisesActivity.
 */
public interface ExercisesActivity_GeneratedInjector {
  void injectExercisesActivity(ExercisesActivity exercisesActivity);
}
