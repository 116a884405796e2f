package com.galriza.jawlineexcercise.ui.home;

/**
 * Declares the one call that injects dependencies into a HomeActivity.
 */
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
