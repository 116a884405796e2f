/*
 * Maps the activity_history layout, whose root is a plain LinearLayout, to typed fields. The
 * fields cover a back image, a toolbar row, a title, two RecyclerViews, a nested LinearLayout and
 * a TextView. inflate builds the tree and calls bind, which checks all seven children under the
 * root before construction. No field aliases the root, so it is reachable only through getRoot.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so a layout whose root has another type fails in bind at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final LinearLayout noHistoryAvailable;

  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final TextView tvClearAll;

  /**
   * Private, so every instance comes from bind after all seven child lookups have returned
   * non-null views.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull LinearLayoutCompat llcToolbar,
      @NonNull MaterialTextView mtvTitle, @NonNull LinearLayout noHistoryAvailable,
      @NonNull RecyclerView recyclerViewDays, @NonNull RecyclerView recyclerViewHistory,
      @NonNull TextView tvClearAll) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.llcToolbar = llcToolbar;
    this.mtvTitle = mtvTitle;
    this.noHistoryAvailable = noHistoryAvailable;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent is dereferenced here, so callers must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, each setting id first. If, say, recyclerViewDays and
    // tvClearAll were both missing, the break after recyclerViewDays reports only that ID, and
    // tvClearAll is never searched for.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.llc_toolbar;
      LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llcToolbar == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.noHistoryAvailable;
      LinearLayout noHistoryAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryAvailable == null) {
        break missingId;
      }

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeed. A root of
      // another type therefore throws ClassCastException only once every child was found.
      return new ActivityHistoryBinding((LinearLayout) rootView, acivBack, llcToolbar, mtvTitle,
          noHistoryAvailable, recyclerViewDays, recyclerViewHistory, tvClearAll);
    }
    // Only reached by a break. getResourceName turns the failed ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
