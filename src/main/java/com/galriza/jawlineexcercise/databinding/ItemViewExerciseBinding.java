/*
 * Gives typed access to the views of the item_view_exercise layout, whose root is an androidx
 * CardView rather than a MaterialCardView. inflate builds the tree and passes its root to bind.
 * bind resolves five children (two images, an inner linear layout and two text views) in order and
 * returns an instance holding them, or throws a NullPointerException naming the first missing id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ItemViewExerciseBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView acivExercise;

    @NonNull
    public final AppCompatImageView acivPlay;

    @NonNull
    public final LinearLayoutCompat llcExercise;

    @NonNull
    public final MaterialTextView mtvDuration;

    @NonNull
    public final MaterialTextView mtvTitle;

    private ItemViewExerciseBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView acivExercise, @NonNull AppCompatImageView acivPlay,
            @NonNull LinearLayoutCompat llcExercise, @NonNull MaterialTextView mtvDuration,
            @NonNull MaterialTextView mtvTitle) {
        this.rootView = rootView;
        this.acivExercise = acivExercise;
        this.acivPlay = acivPlay;
        this.llcExercise = llcExercise;
        this.mtvDuration = mtvDuration;
        this.mtvTitle = mtvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root stays detached with default
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewExerciseBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor and leaves id set to the lookup
        // that returned null.
        missingId: {
            // These ids match the favorite and history item layouts, but the lookup only searches
            // under rootView, so the views from another list item are never picked up.
            id = R.id.aciv_exercise;
            AppCompatImageView acivExercise = ViewBindings.findChildViewById(rootView, id);
            if (acivExercise == null) {
                break missingId;
            }

            id = R.id.aciv_play;
            AppCompatImageView acivPlay = ViewBindings.findChildViewById(rootView, id);
            if (acivPlay == null) {
                break missingId;
            }

            id = R.id.llc_exercise;
            LinearLayoutCompat llcExercise = ViewBindings.findChildViewById(rootView, id);
            if (llcExercise == null) {
                break missingId;
            }

            id = R.id.mtv_duration;
            MaterialTextView mtvDuration = ViewBindings.findChildViewById(rootView, id);
            if (mtvDuration == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            // All five children were found; the root must be a CardView or a subclass of it for
            // this cast to pass.
            return new ItemViewExerciseBinding((CardView) rootView, acivExercise, acivPlay,
                    llcExercise, mtvDuration, mtvTitle);
        }
        // Converts the failing id into its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
