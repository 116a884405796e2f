/*
 * Wraps the root LinearLayout of the activity_ad_loading_indicator layout, with no child views
 * bound. Both inflate overloads end in bind, which null-checks and casts the root before the
 * private constructor stores it for getRoot.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galriza.jawlineexcercise.R;

public final class ActivityAdLoadingIndicatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityAdLoadingIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but with false, so the inflater only borrows its layout parameters;
    // attaching happens below, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLoadingIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdLoadingIndicatorBinding((LinearLayout) rootView);
  }
}
