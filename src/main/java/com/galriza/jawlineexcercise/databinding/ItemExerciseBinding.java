/*
 * Binds the item_exercise layout, a MaterialCardView root holding an exercise image, a play image,
 * a LinearLayoutCompat and title and duration texts. The ids and field set match
 * ItemDescriptionBinding, but a different layout resource is inflated. inflate builds the layout
 * and passes the root to bind, which looks up the five children in a fixed order. It builds the
 * object only if all five are found and otherwise throws, naming the first missing id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivExercise;

  @NonNull
  public final AppCompatImageView acivPlay;

  /**
   * A descendant found by id R.id.llc_exercise, not the root.
   */
  @NonNull
  public final LinearLayoutCompat llcExercise;

  @NonNull
  public final MaterialTextView mtvDuration;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemExerciseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivExercise, @NonNull AppCompatImageView acivPlay,
      @NonNull LinearLayoutCompat llcExercise, @NonNull MaterialTextView mtvDuration,
      @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.acivExercise = acivExercise;
    this.acivPlay = acivPlay;
    this.llcExercise = llcExercise;
    this.mtvDuration = mtvDuration;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the add is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child leaves the root added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: if aciv_play is missing, aciv_exercise is found, the second lookup breaks out with
    // id set to R.id.aciv_play, and the remaining three ids are not checked.
    missingId: {
      id = R.id.aciv_exercise;
      AppCompatImageView acivExercise = ViewBindings.findChildViewById(rootView, id);
      if (acivExercise == null) {
        break missingId;
      }

      id = R.id.aciv_play;
      AppCompatImageView acivPlay = ViewBindings.findChildViewById(rootView, id);
      if (acivPlay == null) {
        break missingId;
      }

      id = R.id.llc_exercise;
      LinearLayoutCompat llcExercise = ViewBindings.findChildViewById(rootView, id);
      if (llcExercise == null) {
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

      // The root is cast only after all lookups, so a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemExerciseBinding((MaterialCardView) rootView, acivExercise, acivPlay,
          llcExercise, mtvDuration, mtvTitle);
    }
    // getResourceName turns the int id into package:type/entry form for the message; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
