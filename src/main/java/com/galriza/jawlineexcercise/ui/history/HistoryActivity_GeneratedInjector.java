package com.galriza.jawlineexcercise.ui.history;

/**
 * Declares the one call that injects dependencies into a HistoryActivity.
 */
public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
