/*
 * Keeps a typed reference to the title text view of the no-internet layout, whose root is a
 * LinearLayoutCompat. inflate creates the view from R.layout.layout_no_internet_available and
 * passes it to bind, which finds the single child and builds the binding or throws naming the
 * missing id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class LayoutNoInternetAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutNoInternetAvailableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, which
    // bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_no_internet_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetAvailableBinding bind(@NonNull View rootView) {
    // With just one required view, the labeled-block pattern is not needed and the lookup throws
    // directly.
    int id = R.id.tvTitle;
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when
    // tvTitle was found.
    return new LayoutNoInternetAvailableBinding((LinearLayoutCompat) rootView, tvTitle);
  }
}
