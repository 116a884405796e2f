/*
 * Binds activity_exercises, whose LinearLayoutCompat root also serves as llcExercises. bind finds
 * the back icon, title and RecyclerView under the root in that order, stops at the first one
 * missing to throw a NullPointerException naming its id, and otherwise stores all of them in
 * public final fields.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  /**
   * Same object as rootView; bind sets it by casting the root, not by a search.
   */
  @NonNull
  public final LinearLayoutCompat llcExercises;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final RecyclerView rvExercise;

  private ActivityExercisesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull LinearLayoutCompat llcExercises,
      @NonNull MaterialTextView mtvTitle, @NonNull RecyclerView rvExercise) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.llcExercises = llcExercises;
    this.mtvTitle = mtvTitle;
    this.rvExercise = rvExercise;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id naming the view
    // not found.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      // The root is this view, so nothing is searched and id is left unchanged; a root of another
      // type throws ClassCastException here.
      LinearLayoutCompat llcExercises = (LinearLayoutCompat) rootView;

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both mtv_title and rv_exercise is reported as missing
      // mtv_title only.
      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      return new ActivityExercisesBinding((LinearLayoutCompat) rootView, acivBack, llcExercises,
          mtvTitle, rvExercise);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
