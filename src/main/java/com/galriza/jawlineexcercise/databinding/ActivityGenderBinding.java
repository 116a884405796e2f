/*
 * Wraps the activity_gender layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by ID, casts the root to LinearLayoutCompat and hands
 * everything to the private constructor. A missing child stops binding with a NullPointerException
 * that names the absent ID, so every field is set once an instance exists.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galriza.jawlineexcercise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGenderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind casts and stores in
   * llcGender.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivSelectedFemale;

  @NonNull
  public final AppCompatImageView acivSelectedMale;

  @NonNull
  public final CircleImageView civFemale;

  @NonNull
  public final CircleImageView civMale;

  /**
   * Refers to the root itself, not to a child, because bind fills it by casting rootView rather
   * than by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat llcGender;

  @NonNull
  public final MaterialButton mbNext;

  private ActivityGenderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivSelectedFemale, @NonNull AppCompatImageView acivSelectedMale,
      @NonNull CircleImageView civFemale, @NonNull CircleImageView civMale,
      @NonNull LinearLayoutCompat llcGender, @NonNull MaterialButton mbNext) {
    this.rootView = rootView;
    this.acivSelectedFemale = acivSelectedFemale;
    this.acivSelectedMale = acivSelectedMale;
    this.civFemale = civFemale;
    this.civMale = civMale;
    this.llcGender = llcGender;
    this.mbNext = mbNext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout root's params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. The false
    // keeps the view detached, so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the view is added here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block on the first
    // null therefore leaves id naming the view that was not found. For example, if civ_female and
    // mb_next were both absent, only civ_female would be reported.
    missingId: {
      id = R.id.aciv_selected_female;
      AppCompatImageView acivSelectedFemale = ViewBindings.findChildViewById(rootView, id);
      if (acivSelectedFemale == null) {
        break missingId;
      }

      id = R.id.aciv_selected_male;
      AppCompatImageView acivSelectedMale = ViewBindings.findChildViewById(rootView, id);
      if (acivSelectedMale == null) {
        break missingId;
      }

      id = R.id.civ_female;
      CircleImageView civFemale = ViewBindings.findChildViewById(rootView, id);
      if (civFemale == null) {
        break missingId;
      }

      id = R.id.civ_male;
      CircleImageView civMale = ViewBindings.findChildViewById(rootView, id);
      if (civMale == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayoutCompat.
      LinearLayoutCompat llcGender = (LinearLayoutCompat) rootView;

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      return new ActivityGenderBinding((LinearLayoutCompat) rootView, acivSelectedFemale,
          acivSelectedMale, civFemale, civMale, llcGender, mbNext);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
