package com.galriza.jawlineexcercise.ui.intro;

/**
 * Declares the one call that injects dependencies into an IntroActivity.
 */
public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
