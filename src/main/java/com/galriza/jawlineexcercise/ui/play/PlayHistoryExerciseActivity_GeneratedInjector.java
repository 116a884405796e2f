package com.galriza.jawlineexcercise.ui.play;

/**
 * Declares the one call that injects dependencies into a PlayHistoryExerciseActivity.
 */
public interface PlayHistoryExerciseActivity_GeneratedInjector {
  void injectPlayHistoryExerciseActivity(PlayHistoryExerciseActivity playHistoryExerciseActivity);
}
