/*
 * Gives typed access to the views of the activity_play_exercise layout. inflate builds the tree
 * and passes its root to bind, which looks up each required child by resource id. bind either
 * returns one holder with every reference set or throws if any child is absent. The holder keeps
 * image views, cards, text views, a progress bar, a radio group, two radio buttons, a video view
 * and a nested ItemDescriptionBinding for the description layout. Every field is final and filled
 * once in the private constructor, so a binding never changes which views it points at.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityPlayExerciseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object as llcPlayExercises.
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
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds a nested binding rather than a raw View, so the description layout's own children are
   * reached through this binding's fields.
   */
  @NonNull
  public final ItemDescriptionBinding layoutDescription;

  /**
   * No lookup backs this field; bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout llcPlayExercises;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  @NonNull
  public final LinearLayoutCompat llcWhiteScreen;

  @NonNull
  public final MaterialCardView mcvController;

  @NonNull
  public final MaterialCardView mcvFavorite;

  @NonNull
  public final MaterialCardView mcvMusic;

  @NonNull
  public final MaterialCardView mcvMuteUnMute;

  @NonNull
  public final MaterialCardView mcvVideo;

  @NonNull
  public final MaterialTextView mtvDuration;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RadioButton rbAnimation;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final VideoView vvExercise;

  /**
   * Private so that bind is the only way to create a binding, which means every argument has
   * passed its null check first.
   */
  private ActivityPlayExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivFavoriteUnFavorite,
      @NonNull AppCompatImageView acivMusic, @NonNull AppCompatImageView acivMuteUnMute,
      @NonNull AppCompatImageView acivNext, @NonNull AppCompatImageView acivPlayPause,
      @NonNull AppCompatImageView acivPrevious, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adFrame, @NonNull ItemDescriptionBinding layoutDescription,
      @NonNull RelativeLayout llcPlayExercises, @NonNull LinearLayoutCompat llcToolbar,
      @NonNull LinearLayoutCompat llcWhiteScreen, @NonNull MaterialCardView mcvController,
      @NonNull MaterialCardView mcvFavorite, @NonNull MaterialCardView mcvMusic,
      @NonNull MaterialCardView mcvMuteUnMute, @NonNull MaterialCardView mcvVideo,
      @NonNull MaterialTextView mtvDuration, @NonNull MaterialTextView mtvTitle,
      @NonNull ProgressBar pbLoading, @NonNull RadioButton rbAnimation,
      @NonNull RadioButton rbVideo, @NonNull RadioGroup rgType, @NonNull VideoView vvExercise) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivFavoriteUnFavorite = acivFavoriteUnFavorite;
    this.acivMusic = acivMusic;
    this.acivMuteUnMute = acivMuteUnMute;
    this.acivNext = acivNext;
    this.acivPlayPause = acivPlayPause;
    this.acivPrevious = acivPrevious;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.layoutDescription = layoutDescription;
    this.llcPlayExercises = llcPlayExercises;
    this.llcToolbar = llcToolbar;
    this.llcWhiteScreen = llcWhiteScreen;
    this.mcvController = mcvController;
    this.mcvFavorite = mcvFavorite;
    this.mcvMusic = mcvMusic;
    this.mcvMuteUnMute = mcvMuteUnMute;
    this.mcvVideo = mcvVideo;
    this.mtvDuration = mtvDuration;
    this.mtvTitle = mtvTitle;
    this.pbLoading = pbLoading;
    this.rbAnimation = rbAnimation;
    this.rbVideo = rbVideo;
    this.rgType = rgType;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root receives no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityPlayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply matching layout parameters
    // while leaving the add to the explicit step below. Callers must pass a non-null parent
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_play_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayExerciseBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the
        // resource id of the lookup that failed.
        int id;
        // Each lookup that returns null breaks out of this block, skipping every later lookup and
        // the return, and falls through to the exception below. Lookups run in field order, so
        // only the first missing view is reported.
        missingId: {
        id = R.id.aciv_back;
        // findChildViewById searches the root's descendants, excluding the root, and the result is
        // cast to the declared type. A view with this id but of another class therefore throws
        // ClassCastException here instead of yielding null.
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

        id = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
          break missingId;
        }

        id = R.id.adFrame;
        FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
        if (adFrame == null) {
          break missingId;
        }

        id = R.id.layout_description;
        // Looked up as a plain View because only its presence is checked before it is wrapped in
        // its own binding.
        View layoutDescription = ViewBindings.findChildViewById(rootView, id);
        if (layoutDescription == null) {
          break missingId;
        }
        // Wraps the included view in its own binding before the outer lookups continue. Any
        // exception thrown by this call propagates directly and bypasses the missingId message
        // below.
        ItemDescriptionBinding binding_layoutDescription = ItemDescriptionBinding.bind(layoutDescription);

        // The root serves as llcPlayExercises, so it needs no lookup and no null check.
        RelativeLayout llcPlayExercises = (RelativeLayout) rootView;

        id = R.id.llc_toolbar;
        LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
        if (llcToolbar == null) {
          break missingId;
        }

        id = R.id.llc_white_screen;
        LinearLayoutCompat llcWhiteScreen = ViewBindings.findChildViewById(rootView, id);
        if (llcWhiteScreen == null) {
          break missingId;
        }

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

        id = R.id.mcv_video;
        MaterialCardView mcvVideo = ViewBindings.findChildViewById(rootView, id);
        if (mcvVideo == null) {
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

        id = R.id.pb_loading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
          break missingId;
        }

        id = R.id.rb_animation;
        RadioButton rbAnimation = ViewBindings.findChildViewById(rootView, id);
        if (rbAnimation == null) {
          break missingId;
        }

        id = R.id.rb_video;
        RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
        if (rbVideo == null) {
          break missingId;
        }

        id = R.id.rg_type;
        RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
        if (rgType == null) {
          break missingId;
        }

        id = R.id.vv_exercise;
        VideoView vvExercise = ViewBindings.findChildViewById(rootView, id);
        if (vvExercise == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded; the root is cast again for the private
        // rootView field.
        return new ActivityPlayExerciseBinding((RelativeLayout) rootView, acivBack,
            acivFavoriteUnFavorite, acivMusic, acivMuteUnMute, acivNext, acivPlayPause,
            acivPrevious, adContainer, adFrame, binding_layoutDescription, llcPlayExercises,
            llcToolbar, llcWhiteScreen, mcvController, mcvFavorite, mcvMusic, mcvMuteUnMute,
            mcvVideo, mtvDuration, mtvTitle, pbLoading, rbAnimation, rbVideo, rgType, vvExercise);
      }
      // Example: if R.id.mcv_music is absent, id still holds that value, and getResourceName turns
      // it into a name of the form <package>:id/mcv_music. The message then reads "Missing
      // required view with ID: " followed by that name.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null keeps the @NonNull return of bind true on every path.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
