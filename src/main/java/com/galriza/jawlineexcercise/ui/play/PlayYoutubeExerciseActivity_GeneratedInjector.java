package com.galriza.jawlineexcercise.ui.play;

/**
 * Declares the one call that injects dependencies into a PlayYoutubeExerciseActivity.
 */
public interface PlayYoutubeExerciseActivity_GeneratedInjector {
  void injectPlayYoutubeExerciseActivity(PlayYoutubeExerciseActivity playYoutubeExerciseActivity);
}
