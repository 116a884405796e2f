/*
 * Binds the dialog_fragment_exercises layout, whose LinearLayoutCompat root holds a cancel
 * ImageView, a RecyclerView and a title TextView. inflate builds the layout and passes the root to
 * bind. bind checks ivCancel, rv_exercise and tvTitle in that order and throws naming the first
 * one that is absent. The llcExercises field is the root itself rather than a child found by id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class DialogFragmentExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayoutCompat llcExercises;

  @NonNull
  public final RecyclerView rvExercise;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentExercisesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayoutCompat llcExercises,
      @NonNull RecyclerView rvExercise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llcExercises = llcExercises;
    this.rvExercise = rvExercise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; the add happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExercisesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // This cast runs after ivCancel is found, so a missing ivCancel is reported before a wrong
      // root type; a root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat llcExercises = (LinearLayoutCompat) rootView;

      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and llcExercises are one object.
      return new DialogFragmentExercisesBinding((LinearLayoutCompat) rootView, ivCancel,
          llcExercises, rvExercise, tvTitle);
    }
    // Example: if rv_exercise is absent, id still holds R.id.rv_exercise, so the message ends in
    // id/rv_exercise and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
