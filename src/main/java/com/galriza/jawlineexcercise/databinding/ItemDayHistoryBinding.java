/*
 * Binds the item_day_history layout, a LinearLayout root holding two TextViews, into an object
 * exposing them as date and dayName. inflate builds the layout and passes the root to bind, which
 * finds both by id and throws naming the first one that is absent.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

public final class ItemDayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Descendant of the root found by id R.id.date.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayName;

  private ItemDayHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView dayName) {
    this.rootView = rootView;
    this.date = date;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent is left to the next step; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_day_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // date is checked before dayName, so if both are absent the message names only date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both lookups
      // succeed.
      return new ItemDayHistoryBinding((LinearLayout) rootView, date, dayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
