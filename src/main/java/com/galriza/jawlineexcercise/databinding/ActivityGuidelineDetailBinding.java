/*
 * Binds the activity_guideline_detail layout, a ConstraintLayout root holding three images, a card
 * and two text views, to typed fields. inflate creates the tree and calls bind. bind checks the
 * required children under the root one at a time, reuses the root as clGuidelineDetail, and builds
 * an instance only when every check passes. The root given to bind must be a ConstraintLayout, or
 * a cast fails before construction.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityGuidelineDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivBackground;

  @NonNull
  public final AppCompatImageView acivGuideline;

  /**
   * Same view as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clGuidelineDetail;

  @NonNull
  public final MaterialCardView mcvGuideline;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGuidelineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivBackground,
      @NonNull AppCompatImageView acivGuideline, @NonNull ConstraintLayout clGuidelineDetail,
      @NonNull MaterialCardView mcvGuideline, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivBackground = acivBackground;
    this.acivGuideline = acivGuideline;
    this.clGuidelineDetail = clGuidelineDetail;
    this.mcvGuideline = mcvGuideline;
    this.mtvDescription = mtvDescription;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidelineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when a parent is given. The
    // parent is only used to build fitting layout params.
    View root = inflater.inflate(R.layout.activity_guideline_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidelineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if mtv_description is
    // missing, the mtv_title lookup never runs and the error names mtv_description, because id
    // still holds that value.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_background;
      AppCompatImageView acivBackground = ViewBindings.findChildViewById(rootView, id);
      if (acivBackground == null) {
        break missingId;
      }

      id = R.id.aciv_guideline;
      AppCompatImageView acivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (acivGuideline == null) {
        break missingId;
      }

      // No ID is assigned for this step, so a failure after it still reports the last real lookup
      // rather than the root.
      ConstraintLayout clGuidelineDetail = (ConstraintLayout) rootView;

      id = R.id.mcv_guideline;
      MaterialCardView mcvGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mcvGuideline == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      return new ActivityGuidelineDetailBinding((ConstraintLayout) rootView, acivBack, acivBackground,
          acivGuideline, clGuidelineDetail, mcvGuideline, mtvDescription, mtvTitle);
    }
    // Runs only after a break. It converts the failed numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
