package com.galriza.jawlineexcercise.ui.favorite;

/**
 * Declares the one call that injects dependencies into a FavoriteActivity.
 */
public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
