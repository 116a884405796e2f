package com.galriza.jawlineexcercise.ui.play;

/**
 * Declares the one call that injects dependencies into a PlayExerciseActivity.
 */
public interface PlayExerciseActivity_GeneratedInjector {
  void injectPlayExerciseActivity(PlayExerciseActivity playExerciseActivity);
}
