/*
 * Binds the activity_description layout, whose root is a RelativeLayout. bind looks up six
 * required children by id in turn and passes them, with the root, to the private constructor. main
 * is the root cast rather than a search result, so main and getRoot return the same view. The
 * first id not found ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ActivityDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull ImageView ivThumb,
      @NonNull LinearLayoutCompat llcToolbar, @NonNull RelativeLayout main,
      @NonNull MaterialTextView mtvTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.ivThumb = ivThumb;
    this.llcToolbar = llcToolbar;
    this.main = main;
    this.mtvTitle = mtvTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the constructor and lands on the error path with id set to
    // the view that was not found.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llc_toolbar;
      LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llcToolbar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps R.id.llc_toolbar; a root that is not a
      // RelativeLayout throws ClassCastException here before mtv_title is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDescriptionBinding((RelativeLayout) rootView, acivBack, ivThumb,
          llcToolbar, main, mtvTitle, tvDescription, tvTitle);
    }
    // If tvDescription is the first view not found, id is R.id.tvDescription here and the message
    // names it; tvTitle is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
