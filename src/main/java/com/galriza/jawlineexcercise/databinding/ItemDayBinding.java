/*
 * Binds the item_day layout, a MaterialCardView root holding one MaterialTextView, into an object
 * that exposes both. inflate builds the layout and hands the root to bind, which throws naming
 * mtv_day when that text view is absent.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same card as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final MaterialCardView mcvDay;

  @NonNull
  public final MaterialTextView mtvDay;

  private ItemDayBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView mcvDay,
      @NonNull MaterialTextView mtvDay) {
    this.rootView = rootView;
    this.mcvDay = mcvDay;
    this.mtvDay = mtvDay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only below, so with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    MaterialCardView mcvDay = (MaterialCardView) rootView;

    // The root cast above runs first, so a root of the wrong type throws ClassCastException before
    // mtv_day is searched for.
    int id;
    missingId: {
      id = R.id.mtv_day;
      MaterialTextView mtvDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvDay == null) {
        break missingId;
      }

      // rootView and mcvDay are the same object, cast twice.
      return new ItemDayBinding((MaterialCardView) rootView, mcvDay, mtvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
