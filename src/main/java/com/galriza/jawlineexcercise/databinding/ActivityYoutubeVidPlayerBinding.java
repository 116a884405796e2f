/*
 * Wraps the view tree of the activity_youtube_vid_player layout in one object whose public final
 * fields point at its toolbar, player web view, title and duration text, and the cards and image
 * buttons for back, favorite, music, mute, previous, play/pause and next. Callers either use
 * inflate, which builds the layout and hands the new root to bind, or call bind on a root they
 * already inflated. bind looks up each required child by id in a fixed order and builds the object
 * only when all are found. Otherwise it throws, naming the first id it could not find. Every field
 * is set once in the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityYoutubeVidPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivFavoriteUnFavorite;

  @NonNull
  public final AppCompatImageView acivMusic;

  @NonNull
  public final AppCompatImageView acivMuteUnMute;

  @NonNull
  public final AppCompatImageView acivNext;

  @NonNull
  public final AppCompatImageView acivPlayPause;

  @NonNull
  public final AppCompatImageView acivPrevious;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking a child up by
   * id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialCardView mcvController;

  @NonNull
  public final MaterialCardView mcvFavorite;

  @NonNull
  public final MaterialCardView mcvMusic;

  @NonNull
  public final MaterialCardView mcvMuteUnMute;

  @NonNull
  public final MaterialTextView mtvDuration;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final WebView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityYoutubeVidPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivFavoriteUnFavorite,
      @NonNull AppCompatImageView acivMusic, @NonNull AppCompatImageView acivMuteUnMute,
      @NonNull AppCompatImageView acivNext, @NonNull AppCompatImageView acivPlayPause,
      @NonNull AppCompatImageView acivPrevious, @NonNull LinearLayoutCompat llcToolbar,
      @NonNull RelativeLayout main, @NonNull MaterialCardView mcvController,
      @NonNull MaterialCardView mcvFavorite, @NonNull MaterialCardView mcvMusic,
      @NonNull MaterialCardView mcvMuteUnMute, @NonNull MaterialTextView mtvDuration,
      @NonNull MaterialTextView mtvTitle, @NonNull WebView youtubePlayerView) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivFavoriteUnFavorite = acivFavoriteUnFavorite;
    this.acivMusic = acivMusic;
    this.acivMuteUnMute = acivMuteUnMute;
    this.acivNext = acivNext;
    this.acivPlayPause = acivPlayPause;
    this.acivPrevious = acivPrevious;
    this.llcToolbar = llcToolbar;
    this.main = main;
    this.mcvController = mcvController;
    this.mcvFavorite = mcvFavorite;
    this.mcvMusic = mcvMusic;
    this.mcvMuteUnMute = mcvMuteUnMute;
    this.mtvDuration = mtvDuration;
    this.mtvTitle = mtvTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityYoutubeVidPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVidPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving the adding to the step below; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_youtube_vid_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVidPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still set;
    // reaching the return means all 15 looked-up children were found.
    missingId: {
      id = R.id.aciv_back;
      // findChildViewById searches the root's descendants, and its generic return is cast to the
      // declared type of the variable.
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_favorite_un_favorite;
      AppCompatImageView acivFavoriteUnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (acivFavoriteUnFavorite == null) {
        break missingId;
      }

      id = R.id.aciv_music;
      AppCompatImageView acivMusic = ViewBindings.findChildViewById(rootView, id);
      if (acivMusic == null) {
        break missingId;
      }

      id = R.id.aciv_mute_un_mute;
      AppCompatImageView acivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (acivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.aciv_next;
      AppCompatImageView acivNext = ViewBindings.findChildViewById(rootView, id);
      if (acivNext == null) {
        break missingId;
      }

      id = R.id.aciv_play_pause;
      AppCompatImageView acivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (acivPlayPause == null) {
        break missingId;
      }

      id = R.id.aciv_previous;
      AppCompatImageView acivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (acivPrevious == null) {
        break missingId;
      }

      id = R.id.llc_toolbar;
      LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llcToolbar == null) {
        break missingId;
      }

      // This cast runs after the first eight lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here before mcv_controller and the later ids are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mcv_controller;
      MaterialCardView mcvController = ViewBindings.findChildViewById(rootView, id);
      if (mcvController == null) {
        break missingId;
      }

      id = R.id.mcv_favorite;
      MaterialCardView mcvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavorite == null) {
        break missingId;
      }

      id = R.id.mcv_music;
      MaterialCardView mcvMusic = ViewBindings.findChildViewById(rootView, id);
      if (mcvMusic == null) {
        break missingId;
      }

      id = R.id.mcv_mute_un_mute;
      MaterialCardView mcvMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (mcvMuteUnMute == null) {
        break missingId;
      }

      id = R.id.mtv_duration;
      MaterialTextView mtvDuration = ViewBindings.findChildViewById(rootView, id);
      if (mtvDuration == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      WebView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and main hold the same object.
      return new ActivityYoutubeVidPlayerBinding((RelativeLayout) rootView, acivBack,
          acivFavoriteUnFavorite, acivMusic, acivMuteUnMute, acivNext, acivPlayPause, acivPrevious,
          llcToolbar, main, mcvController, mcvFavorite, mcvMusic, mcvMuteUnMute, mtvDuration,
          mtvTitle, youtubePlayerView);
    }
    // getResourceName turns the int id into package:type/entry form; for example, if only
    // aciv_music is absent, the first two lookups pass, the third breaks out, and the message ends
    // in id/aciv_music.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here instead of yielding a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
