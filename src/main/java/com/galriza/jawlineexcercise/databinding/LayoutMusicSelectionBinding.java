/*
 * Keeps typed references to the three music rows and three radio buttons of the music-selection
 * layout, so callers look each one up only once. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up all six children and calls the private constructor only when
 * every one is found; otherwise it throws a NullPointerException naming the first id that is
 * missing. getRoot returns the same root view that bind was given.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class LayoutMusicSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llcMusicOne;

  @NonNull
  public final LinearLayoutCompat llcMusicThree;

  @NonNull
  public final LinearLayoutCompat llcMusicTwo;

  @NonNull
  public final RadioButton rbMusic1;

  @NonNull
  public final RadioButton rbMusic2;

  @NonNull
  public final RadioButton rbMusic3;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null;
   * the final fields are set once here and never changed.
   */
  private LayoutMusicSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcMusicOne, @NonNull LinearLayoutCompat llcMusicThree,
      @NonNull LinearLayoutCompat llcMusicTwo, @NonNull RadioButton rbMusic1,
      @NonNull RadioButton rbMusic2, @NonNull RadioButton rbMusic3) {
    this.rootView = rootView;
    this.llcMusicOne = llcMusicOne;
    this.llcMusicThree = llcMusicThree;
    this.llcMusicTwo = llcMusicTwo;
    this.rbMusic1 = rbMusic1;
    this.rbMusic2 = rbMusic2;
    this.rbMusic3 = rbMusic3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated view and bind would search the wrong tree; the parent still
    // supplies LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_music_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the fixed order below, so only the first absent view is reported; for
    // example, if llc_music_three is missing, id holds R.id.llc_music_three when the break leaves
    // the block.
    missingId: {
      id = R.id.llc_music_one;
      LinearLayoutCompat llcMusicOne = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicOne == null) {
        break missingId;
      }

      id = R.id.llc_music_three;
      LinearLayoutCompat llcMusicThree = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicThree == null) {
        break missingId;
      }

      id = R.id.llc_music_two;
      LinearLayoutCompat llcMusicTwo = ViewBindings.findChildViewById(rootView, id);
      if (llcMusicTwo == null) {
        break missingId;
      }

      id = R.id.rb_music_1;
      RadioButton rbMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic1 == null) {
        break missingId;
      }

      id = R.id.rb_music_2;
      RadioButton rbMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic2 == null) {
        break missingId;
      }

      id = R.id.rb_music_3;
      RadioButton rbMusic3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMusic3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayoutCompat.
      return new LayoutMusicSelectionBinding((LinearLayoutCompat) rootView, llcMusicOne,
          llcMusicThree, llcMusicTwo, rbMusic1, rbMusic2, rbMusic3);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
