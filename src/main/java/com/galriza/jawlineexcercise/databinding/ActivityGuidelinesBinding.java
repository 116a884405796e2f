/*
 * Holds typed references to the views of activity_guidelines: a back image, two FrameLayouts, a
 * RecyclerView and the LinearLayoutCompat root. inflate builds the tree and delegates to bind.
 * bind resolves each child by ID in a fixed order and throws a NullPointerException naming the
 * first one absent, so it never returns a partly filled binding.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class ActivityGuidelinesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind stores in llcGuideline.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayoutCompat llcGuideline;

  @NonNull
  public final RecyclerView rvGuideline;

  private ActivityGuidelinesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adFrame, @NonNull LinearLayoutCompat llcGuideline,
      @NonNull RecyclerView rvGuideline) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.llcGuideline = llcGuideline;
    this.rvGuideline = rvGuideline;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching, so the returned view is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_guidelines, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidelinesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order aciv_back, adContainer, adFrame, rv_guideline. A break from any of
    // them skips the constructor and jumps to the error below with id still set to that lookup.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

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

      // Reuses the root through a cast, so this step needs no ID check. It can only fail with
      // ClassCastException if the root is another type.
      LinearLayoutCompat llcGuideline = (LinearLayoutCompat) rootView;

      id = R.id.rv_guideline;
      RecyclerView rvGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideline == null) {
        break missingId;
      }

      return new ActivityGuidelinesBinding((LinearLayoutCompat) rootView, acivBack, adContainer,
          adFrame, llcGuideline, rvGuideline);
    }
    // Converts the numeric ID left in id into its resource name, so the exception tells which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
