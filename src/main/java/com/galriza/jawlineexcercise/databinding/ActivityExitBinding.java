/*
 * Binds activity_exit: a RelativeLayout root holding two FrameLayouts, three MaterialCardViews and
 * a LinearLayout, each found by id and kept in public final fields alongside main, which is the
 * root itself. bind runs the six lookups in order and throws a NullPointerException naming the
 * first id not found; only when all succeed is the private constructor called. getRoot and main
 * return the same view.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galriza.jawlineexcercise.R;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MaterialCardView cvNo;

  @NonNull
  public final MaterialCardView cvRateUs;

  @NonNull
  public final MaterialCardView cvYes;

  /**
   * Typed as LinearLayout, so the view carrying this id must be a LinearLayout or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivStars;

  /**
   * Same object as rootView; bind sets it from the root rather than by a search.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityExitBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adFrame,
      @NonNull MaterialCardView cvNo, @NonNull MaterialCardView cvRateUs,
      @NonNull MaterialCardView cvYes, @NonNull LinearLayout ivStars,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.cvNo = cvNo;
    this.cvRateUs = cvRateUs;
    this.cvYes = cvYes;
    this.ivStars = ivStars;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view that could
    // not be found.
    missingId: {
      // First lookup: if adContainer is absent, the message names it and no other view is checked.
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

      id = R.id.cvNo;
      MaterialCardView cvNo = ViewBindings.findChildViewById(rootView, id);
      if (cvNo == null) {
        break missingId;
      }

      id = R.id.cvRateUs;
      MaterialCardView cvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cvRateUs == null) {
        break missingId;
      }

      id = R.id.cvYes;
      MaterialCardView cvYes = ViewBindings.findChildViewById(rootView, id);
      if (cvYes == null) {
        break missingId;
      }

      id = R.id.ivStars;
      LinearLayout ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      // Cast after all six lookups, so a root of the wrong type surfaces as ClassCastException
      // only once every child was found.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityExitBinding((RelativeLayout) rootView, adContainer, adFrame, cvNo,
          cvRateUs, cvYes, ivStars, main);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message ends in id/
    // followed by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
