/*
 * Gives typed access to the views of the item_favorite layout, whose root is a MaterialCardView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up six required
 * children by id in a fixed order, then either returns an instance holding all of them or throws
 * naming the first id it could not find.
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
public final class ItemFavoriteBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView acivExercise;

    @NonNull
    public final AppCompatImageView acivFav;

    @NonNull
    public final AppCompatImageView acivPlay;

    @NonNull
    public final LinearLayoutCompat llcExercise;

    @NonNull
    public final MaterialTextView mtvDuration;

    @NonNull
    public final MaterialTextView mtvTitle;

    /**
     * Private, so an instance exists only once bind has found every child; each field is set once
     * here and never reassigned.
     */
    private ItemFavoriteBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView acivExercise, @NonNull AppCompatImageView acivFav,
            @NonNull AppCompatImageView acivPlay, @NonNull LinearLayoutCompat llcExercise,
            @NonNull MaterialTextView mtvDuration, @NonNull MaterialTextView mtvTitle) {
        this.rootView = rootView;
        this.acivExercise = acivExercise;
        this.acivFav = acivFav;
        this.acivPlay = acivPlay;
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
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root, and attaching is left
        // to the explicit addView below; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFavoriteBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding exactly the
        // missing one; e.g. with aciv_exercise and aciv_fav present but aciv_play absent, the
        // message names aciv_play and the later ids are never checked.
        missingId: {
            id = R.id.aciv_exercise;
            AppCompatImageView acivExercise = ViewBindings.findChildViewById(rootView, id);
            if (acivExercise == null) {
                break missingId;
            }

            id = R.id.aciv_fav;
            AppCompatImageView acivFav = ViewBindings.findChildViewById(rootView, id);
            if (acivFav == null) {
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

            // The cast requires the layout root to be a MaterialCardView; any other root type
            // throws ClassCastException here even if all six ids are present.
            return new ItemFavoriteBinding((MaterialCardView) rootView, acivExercise, acivFav,
                    acivPlay, llcExercise, mtvDuration, mtvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form so the message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
