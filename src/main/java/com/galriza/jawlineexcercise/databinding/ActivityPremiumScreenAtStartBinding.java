/*
 * Binds the activity_premium_screen_at_start layout to typed fields. inflate builds the tree and
 * hands its root to bind, which resolves each required child by id and passes them all to the
 * private constructor in one call. The fields cover cards, image views, a nested LinearLayout, and
 * heading and price text views grouped under weekly, monthly, six-month and yearly names. A
 * missing child stops the lookups at once and raises an exception naming that child, so a binding
 * is only returned with all references present.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galriza.jawlineexcercise.R;

public final class ActivityPremiumScreenAtStartBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, and getRoot returns it with that type; main refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivDays;

  @NonNull
  public final MaterialCardView cvBuyNow;

  @NonNull
  public final MaterialCardView cvContinuewithAds;

  @NonNull
  public final MaterialCardView cvDemoYt;

  @NonNull
  public final MaterialCardView cvInfoDialog;

  @NonNull
  public final MaterialCardView cvMonthly;

  @NonNull
  public final MaterialCardView cvSixMonths;

  @NonNull
  public final MaterialCardView cvWeekly;

  @NonNull
  public final MaterialCardView cvYearly;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMonthly;

  @NonNull
  public final ImageView ivSixMonths;

  @NonNull
  public final ImageView ivWeekly;

  @NonNull
  public final ImageView ivYearly;

  /**
   * Found by id like the others, unlike main, so it is a descendant of the root and never the root
   * itself.
   */
  @NonNull
  public final LinearLayout llYearly;

  /**
   * Set to the root without any lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvMonthHeading;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSixMonthHeading;

  @NonNull
  public final TextView tvSixMonthsPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekHeading;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearlyHeading;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * Arguments follow the field declaration order. Many share a type, such as the four price
   * TextViews, so a swapped pair would still compile; bind is the only place that calls this.
   */
  private ActivityPremiumScreenAtStartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivDays, @NonNull MaterialCardView cvBuyNow,
      @NonNull MaterialCardView cvContinuewithAds, @NonNull MaterialCardView cvDemoYt,
      @NonNull MaterialCardView cvInfoDialog, @NonNull MaterialCardView cvMonthly,
      @NonNull MaterialCardView cvSixMonths, @NonNull MaterialCardView cvWeekly,
      @NonNull MaterialCardView cvYearly, @NonNull ImageView ivCancel,
      @NonNull ImageView ivMonthly, @NonNull ImageView ivSixMonths, @NonNull ImageView ivWeekly,
      @NonNull ImageView ivYearly, @NonNull LinearLayout llYearly, @NonNull LinearLayout main,
      @NonNull TextView tvMonthHeading, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvSixMonthHeading, @NonNull TextView tvSixMonthsPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvWeekHeading,
      @NonNull TextView tvWeeklyPrice, @NonNull TextView tvYearlyHeading,
      @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.acivDays = acivDays;
    this.cvBuyNow = cvBuyNow;
    this.cvContinuewithAds = cvContinuewithAds;
    this.cvDemoYt = cvDemoYt;
    this.cvInfoDialog = cvInfoDialog;
    this.cvMonthly = cvMonthly;
    this.cvSixMonths = cvSixMonths;
    this.cvWeekly = cvWeekly;
    this.cvYearly = cvYearly;
    this.ivCancel = ivCancel;
    this.ivMonthly = ivMonthly;
    this.ivSixMonths = ivSixMonths;
    this.ivWeekly = ivWeekly;
    this.ivYearly = ivYearly;
    this.llYearly = llYearly;
    this.main = main;
    this.tvMonthHeading = tvMonthHeading;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSixMonthHeading = tvSixMonthHeading;
    this.tvSixMonthsPrice = tvSixMonthsPrice;
    this.tvTitle = tvTitle;
    this.tvWeekHeading = tvWeekHeading;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearlyHeading = tvYearlyHeading;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPremiumScreenAtStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumScreenAtStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters. The explicit addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium_screen_at_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumScreenAtStartBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that a break leaves the failing resource id in it
        // for the message below.
        int id;
        // Breaking from missingId skips the remaining lookups and the return. Checks run top to
        // bottom, so with both cvWeekly and tvTitle absent, only cvWeekly is reported.
        missingId: {
        id = R.id.aciv_days;
        // The result is cast to the variable's type, so a view with this id but of another class
        // throws ClassCastException at this assignment instead of breaking out.
        AppCompatImageView acivDays = ViewBindings.findChildViewById(rootView, id);
        if (acivDays == null) {
          break missingId;
        }

        id = R.id.cvBuyNow;
        MaterialCardView cvBuyNow = ViewBindings.findChildViewById(rootView, id);
        if (cvBuyNow == null) {
          break missingId;
        }

        id = R.id.cvContinuewithAds;
        MaterialCardView cvContinuewithAds = ViewBindings.findChildViewById(rootView, id);
        if (cvContinuewithAds == null) {
          break missingId;
        }

        id = R.id.cvDemoYt;
        MaterialCardView cvDemoYt = ViewBindings.findChildViewById(rootView, id);
        if (cvDemoYt == null) {
          break missingId;
        }

        id = R.id.cvInfoDialog;
        MaterialCardView cvInfoDialog = ViewBindings.findChildViewById(rootView, id);
        if (cvInfoDialog == null) {
          break missingId;
        }

        id = R.id.cvMonthly;
        MaterialCardView cvMonthly = ViewBindings.findChildViewById(rootView, id);
        if (cvMonthly == null) {
          break missingId;
        }

        id = R.id.cvSixMonths;
        MaterialCardView cvSixMonths = ViewBindings.findChildViewById(rootView, id);
        if (cvSixMonths == null) {
          break missingId;
        }

        id = R.id.cvWeekly;
        MaterialCardView cvWeekly = ViewBindings.findChildViewById(rootView, id);
        if (cvWeekly == null) {
          break missingId;
        }

        id = R.id.cvYearly;
        MaterialCardView cvYearly = ViewBindings.findChildViewById(rootView, id);
        if (cvYearly == null) {
          break missingId;
        }

        id = R.id.ivCancel;
        ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
        if (ivCancel == null) {
          break missingId;
        }

        id = R.id.ivMonthly;
        ImageView ivMonthly = ViewBindings.findChildViewById(rootView, id);
        if (ivMonthly == null) {
          break missingId;
        }

        id = R.id.ivSixMonths;
        ImageView ivSixMonths = ViewBindings.findChildViewById(rootView, id);
        if (ivSixMonths == null) {
          break missingId;
        }

        id = R.id.ivWeekly;
        ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
        if (ivWeekly == null) {
          break missingId;
        }

        id = R.id.ivYearly;
        ImageView ivYearly = ViewBindings.findChildViewById(rootView, id);
        if (ivYearly == null) {
          break missingId;
        }

        id = R.id.llYearly;
        // Searched like any other child; the root itself is not matched here even if it carried
        // this id.
        LinearLayout llYearly = ViewBindings.findChildViewById(rootView, id);
        if (llYearly == null) {
          break missingId;
        }

        // The root serves as main with no null check, since the caller passed it as non-null.
        LinearLayout main = (LinearLayout) rootView;

        id = R.id.tvMonthHeading;
        TextView tvMonthHeading = ViewBindings.findChildViewById(rootView, id);
        if (tvMonthHeading == null) {
          break missingId;
        }

        id = R.id.tvMonthlyPrice;
        TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvMonthlyPrice == null) {
          break missingId;
        }

        id = R.id.tvSixMonthHeading;
        TextView tvSixMonthHeading = ViewBindings.findChildViewById(rootView, id);
        if (tvSixMonthHeading == null) {
          break missingId;
        }

        id = R.id.tvSixMonthsPrice;
        TextView tvSixMonthsPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvSixMonthsPrice == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvWeekHeading;
        TextView tvWeekHeading = ViewBindings.findChildViewById(rootView, id);
        if (tvWeekHeading == null) {
          break missingId;
        }

        id = R.id.tvWeeklyPrice;
        TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvWeeklyPrice == null) {
          break missingId;
        }

        id = R.id.tvYearlyHeading;
        TextView tvYearlyHeading = ViewBindings.findChildViewById(rootView, id);
        if (tvYearlyHeading == null) {
          break missingId;
        }

        id = R.id.tvYearlyPrice;
        TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvYearlyPrice == null) {
          break missingId;
        }

        // Reached only after every lookup succeeded, so each argument is non-null.
        return new ActivityPremiumScreenAtStartBinding((LinearLayout) rootView, acivDays,
            cvBuyNow, cvContinuewithAds, cvDemoYt, cvInfoDialog, cvMonthly, cvSixMonths,
            cvWeekly, cvYearly, ivCancel, ivMonthly, ivSixMonths, ivWeekly, ivYearly, llYearly,
            main, tvMonthHeading, tvMonthlyPrice, tvSixMonthHeading, tvSixMonthsPrice, tvTitle,
            tvWeekHeading, tvWeeklyPrice, tvYearlyHeading, tvYearlyPrice);
      }
      // Example: if R.id.tvYearlyPrice is missing, id holds that value and the resource lookup
      // yields a name ending in id/tvYearlyPrice. The message is then "Missing required view with
      // ID: " plus that name.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing keeps the @NonNull contract of bind: it returns a complete binding or nothing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
