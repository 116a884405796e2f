/*
 * Keeps typed references to the controls of a custom video-player layout whose root is a
 * RelativeLayout: two buttons, a panel, a progress bar and three text views, including the
 * current-time and duration labels. inflate creates the tree from R.layout.yt_custom_player_test
 * and passes it to bind. bind looks up all seven children in a fixed order and calls the private
 * constructor only when each is found. Otherwise it throws a NullPointerException naming the first
 * missing id. The references are final, and getRoot returns the root that bind was given.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class YtCustomPlayerTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enterExitFullscreenButton;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View panel;

  @NonNull
  public final Button playPauseButton;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textText1;

  @NonNull
  public final TextView videoCurrentTime;

  @NonNull
  public final TextView videoDuration;

  /**
   * Private so that every instance passes through bind, which guarantees all seven references are
   * non-null before they are stored.
   */
  private YtCustomPlayerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enterExitFullscreenButton, @NonNull View panel,
      @NonNull Button playPauseButton, @NonNull ProgressBar progressbar,
      @NonNull TextView textText1, @NonNull TextView videoCurrentTime,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.enterExitFullscreenButton = enterExitFullscreenButton;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.progressbar = progressbar;
    this.textText1 = textText1;
    this.videoCurrentTime = videoCurrentTime;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtCustomPlayerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from the inflater, and the caller must supply
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtCustomPlayerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent and
    // bind would look for the controls in the wrong tree; the parent is still given so the root's
    // layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.yt_custom_player_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtCustomPlayerTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id on the first view that
    // was not found. For example, if progressbar and video_duration are both absent, the message
    // names progressbar because its check runs earlier.
    missingId: {
      id = R.id.enter_exit_fullscreen_button;
      Button enterExitFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (enterExitFullscreenButton == null) {
        break missingId;
      }

      id = R.id.panel;
      // The lookup searches inside rootView, so a view matching only on the root's own id does not
      // count.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_text1;
      TextView textText1 = ViewBindings.findChildViewById(rootView, id);
      if (textText1 == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new YtCustomPlayerTestBinding((RelativeLayout) rootView, enterExitFullscreenButton,
          panel, playPauseButton, progressbar, textText1, videoCurrentTime, videoDuration);
    }
    // getResourceName converts the numeric id into its "package:type/entry" form so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
