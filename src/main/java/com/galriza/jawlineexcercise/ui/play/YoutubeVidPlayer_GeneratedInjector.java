package com.galriza.jawlineexcercise.ui.play;

/**
 * Declares the one call that injects dependencies into a YoutubeVidPlayer.
 */
public interface YoutubeVidPlayer_GeneratedInjector {
  void injectYoutubeVidPlayer(YoutubeVidPlayer youtubeVidPlayer);
}
