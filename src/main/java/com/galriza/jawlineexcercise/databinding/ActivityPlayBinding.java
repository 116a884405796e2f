/*
 * Wraps the activity_play layout in a typed holder. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind checks for the single required child, the
 * YouTubePlayerView, and keeps direct references to it and to the root, so callers skip repeated
 * findViewById lookups.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityPlayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.main = main;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters without attaching the view.
    // Attaching happens on the next lines only when asked, so a parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
        // The root itself serves as main, so this cast throws ClassCastException if the given view
        // is not a RelativeLayout.
        RelativeLayout main = (RelativeLayout) rootView;
                int id = R.id.youtube_player_view;
        YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
        if (youtubePlayerView == null) {
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

      return new ActivityPlayBinding((RelativeLayout) rootView, main, youtubePlayerView);
  }
}
