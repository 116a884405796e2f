/*
 * Binds the item_description layout, a MaterialCardView root holding an exercise image, a play
 * image, a LinearLayoutCompat and title and duration texts. inflate builds the layout and passes
 * the root to bind. bind checks aciv_exercise, aciv_play, llc_exercise, mtv_duration and mtv_title
 * in that order and throws naming the first one that is absent. Every field is set once in the
 * private constructor, so each binding stays tied to one view tree.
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

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivExercise;

  @NonNull
  public final AppCompatImageView acivPlay;

  /**
   * A descendant found by id, unlike llcExercises in DialogFragmentExercisesBinding, which is that
   * layout's root.
   */
  @NonNull
  public final LinearLayoutCompat llcExercise;

  @NonNull
  public final MaterialTextView mtvDuration;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Private, so instances come only from bind after all five lookups have returned non-null.
   */
  private ItemDescriptionBinding(@NonNull MaterialCardView rootView,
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
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only below; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: if the layout has every view but mtv_duration, the first three lookups pass, the
    // fourth breaks out with id set to R.id.mtv_duration, and mtv_title is never searched.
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

      // The root is cast only here, after all lookups, so a root that is not a MaterialCardView
      // throws ClassCastException at this point.
      return new ItemDescriptionBinding((MaterialCardView) rootView, acivExercise, acivPlay,
          llcExercise, mtvDuration, mtvTitle);
    }
    // getResourceName gives the id in package:type/entry form for the message and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
