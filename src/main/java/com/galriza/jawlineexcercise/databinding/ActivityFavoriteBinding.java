/*
 * Binds activity_favorite, whose LinearLayout root contains seven required children: two icons, a
 * toolbar, a title, a LinearLayout under the id noHistoryAvailable, a RecyclerView and a TextView.
 * Every field comes from a lookup, so bind records an id before each of the seven searches. The
 * first search to return null sends control to the error path, which throws a NullPointerException
 * with that id's resource name; otherwise the private constructor stores all views for callers.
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

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView ivRemoveDoubleChin;

  @NonNull
  public final LinearLayoutCompat llcToolbar;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout noHistoryAvailable;

  /**
   * Unlike the other layout-type fields in this binding, this is a child found by id, not the root
   * itself.
   */
  @NonNull
  public final RecyclerView recyclerViewFavourite;

  @NonNull
  public final TextView tvClearAll;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView ivRemoveDoubleChin,
      @NonNull LinearLayoutCompat llcToolbar, @NonNull MaterialTextView mtvTitle,
      @NonNull LinearLayout noHistoryAvailable, @NonNull RecyclerView recyclerViewFavourite,
      @NonNull TextView tvClearAll) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.ivRemoveDoubleChin = ivRemoveDoubleChin;
    this.llcToolbar = llcToolbar;
    this.mtvTitle = mtvTitle;
    this.noHistoryAvailable = noHistoryAvailable;
    this.recyclerViewFavourite = recyclerViewFavourite;
    this.tvClearAll = tvClearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still set to the
    // view being searched for.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.iv_remove_double_chin;
      AppCompatImageView ivRemoveDoubleChin = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDoubleChin == null) {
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

      // Example trace: if the first four views are found but this one is not, id equals
      // R.id.noHistoryAvailable on leaving the block, and recyclerViewFavourite and tvClearAll are
      // never searched.
      id = R.id.noHistoryAvailable;
      LinearLayout noHistoryAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryAvailable == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavourite;
      RecyclerView recyclerViewFavourite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavourite == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityFavoriteBinding((LinearLayout) rootView, acivBack, ivRemoveDoubleChin,
          llcToolbar, mtvTitle, noHistoryAvailable, recyclerViewFavourite, tvClearAll);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/ followed by the first missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
