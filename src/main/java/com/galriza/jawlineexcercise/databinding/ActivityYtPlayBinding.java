/*
 * Binds the activity_yt_play layout, a RelativeLayout root with a single WebView, into an object
 * that exposes that web view. inflate builds the layout and passes the root to bind, which throws
 * naming youtube_webview if that child is absent.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class ActivityYtPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Descendant of the root found by id, never the root itself.
   */
  @NonNull
  public final WebView youtubeWebview;

  private ActivityYtPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView youtubeWebview) {
    this.rootView = rootView;
    this.youtubeWebview = youtubeWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent is left to the next step; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_yt_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Only one lookup happens, so a failure here always reports youtube_webview.
    missingId: {
      id = R.id.youtube_webview;
      WebView youtubeWebview = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when the web view was
      // found.
      return new ActivityYtPlayBinding((RelativeLayout) rootView, youtubeWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
