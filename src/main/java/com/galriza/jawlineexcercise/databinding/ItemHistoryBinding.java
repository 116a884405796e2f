/*
 * Gives typed access to the views of the item_history layout, whose root is a MaterialCardView.
 * inflate builds the tree and hands it to bind. bind resolves five children in order (image,
 * delete icon, inner linear layout, duration text, title text) and returns an instance holding all
 * of them, or stops at the first missing id and throws a NullPointerException naming it.
 */
package com.galriza.jawlineexcercise.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

/** @noinspection NullableProblems*/
@SuppressLint("NonConstantResourceId")
public final class ItemHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot as a MaterialCardView; it is the view to place in a parent.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView acivExercise;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final LinearLayoutCompat llcExercise;

    @NonNull
    public final MaterialTextView mtvDuration;

    @NonNull
    public final MaterialTextView mtvTitle;

    private ItemHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView acivExercise, @NonNull AppCompatImageView ivDelete,
            @NonNull LinearLayoutCompat llcExercise, @NonNull MaterialTextView mtvDuration,
            @NonNull MaterialTextView mtvTitle) {
        this.rootView = rootView;
        this.acivExercise = acivExercise;
        this.ivDelete = ivDelete;
        this.llcExercise = llcExercise;
        this.mtvDuration = mtvDuration;
        this.mtvTitle = mtvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root keeps default layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the root joins it only through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a break leaves this block id holds the
        // last id tried, which is the one that was missing.
        missingId: {
            id = R.id.aciv_exercise;
            AppCompatImageView acivExercise = ViewBindings.findChildViewById(rootView, id);
            if (acivExercise == null) {
                break missingId;
            }

            // A missing ivDelete stops binding here, and llc_exercise, mtv_duration and mtv_title
            // are never looked up.
            id = R.id.ivDelete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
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

            // The root must be a MaterialCardView for this cast to pass; otherwise a
            // ClassCastException is thrown after all lookups succeeded.
            return new ItemHistoryBinding((MaterialCardView) rootView, acivExercise, ivDelete,
                    llcExercise, mtvDuration, mtvTitle);
        }
        // Converts the failing numeric id to its package:type/name string for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
