/*
 * Binds the activity_days layout. inflate builds the view tree, and bind walks it once, looking up
 * ten required children by id and passing them with the root to the private constructor, which
 * stores each in a public final field. clDays is not searched for but is the root itself, so
 * rootView and clDays point to the same view. Lookups run in a fixed order and stop at the first
 * absent id, which is then turned into a resource name for the thrown exception.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivBackground;

  @NonNull
  public final AppCompatImageView acivDays;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than searching.
   */
  @NonNull
  public final ConstraintLayout clDays;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  @NonNull
  public final MaterialButton mbStartExercise;

  @NonNull
  public final MaterialCardView mcvCalendar;

  @NonNull
  public final MaterialCardView mcvDays;

  @NonNull
  public final MaterialCardView mcvTitle;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final RecyclerView rvDays;

  private ActivityDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivBackground,
      @NonNull AppCompatImageView acivDays, @NonNull ConstraintLayout clDays,
      @NonNull LinearLayoutCompat llcToolbar, @NonNull MaterialButton mbStartExercise,
      @NonNull MaterialCardView mcvCalendar, @NonNull MaterialCardView mcvDays,
      @NonNull MaterialCardView mcvTitle, @NonNull MaterialTextView mtvTitle,
      @NonNull RecyclerView rvDays) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivBackground = acivBackground;
    this.acivDays = acivDays;
    this.clDays = clDays;
    this.llcToolbar = llcToolbar;
    this.mbStartExercise = mbStartExercise;
    this.mcvCalendar = mcvCalendar;
    this.mcvDays = mcvDays;
    this.mcvTitle = mcvTitle;
    this.mtvTitle = mtvTitle;
    this.rvDays = rvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; it is attached below only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id being searched for.
    missingId: {
      // Each id is assigned before its lookup so the error path knows which one failed; for
      // example, if the back and background icons are found but aciv_days is not, id equals
      // R.id.aciv_days when the block is left.
      id = R.id.aciv_back;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; its result is cast to the local variable's type, so a view with the id but another
      // class fails with ClassCastException.
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_background;
      AppCompatImageView acivBackground = ViewBindings.findChildViewById(rootView, id);
      if (acivBackground == null) {
        break missingId;
      }

      id = R.id.aciv_days;
      AppCompatImageView acivDays = ViewBindings.findChildViewById(rootView, id);
      if (acivDays == null) {
        break missingId;
      }

      // The root is this view, so no search is made and id is not changed; a root of another type
      // throws ClassCastException, not the missing-view exception.
      ConstraintLayout clDays = (ConstraintLayout) rootView;

      id = R.id.llc_toolbar;
      LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llcToolbar == null) {
        break missingId;
      }

      id = R.id.mb_start_exercise;
      MaterialButton mbStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (mbStartExercise == null) {
        break missingId;
      }

      id = R.id.mcv_calendar;
      MaterialCardView mcvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mcvCalendar == null) {
        break missingId;
      }

      id = R.id.mcv_days;
      MaterialCardView mcvDays = ViewBindings.findChildViewById(rootView, id);
      if (mcvDays == null) {
        break missingId;
      }

      id = R.id.mcv_title;
      MaterialCardView mcvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mcvTitle == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      return new ActivityDaysBinding((ConstraintLayout) rootView, acivBack, acivBackground,
          acivDays, clDays, llcToolbar, mbStartExercise, mcvCalendar, mcvDays, mcvTitle, mtvTitle,
          rvDays);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing name; only the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
