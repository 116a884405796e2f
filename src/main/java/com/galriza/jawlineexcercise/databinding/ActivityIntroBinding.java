/*
 * Binds R.layout.activity_intro to typed fields: the inflate overloads create the tree and pass it
 * to bind, which finds four required children by id, takes the ConstraintLayout root as clSplash,
 * and throws if any child is absent.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galriza.jawlineexcercise.R;

public final class ActivityIntroBinding implements ViewBinding {
    public final AppCompatImageView acivBackground;
    public final AppCompatImageView acivSplash;
    public final ConstraintLayout clSplash;
    public final MaterialCardView mcvSplash;
    /**
     * Same object as clSplash, exposed through getRoot with its ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAdMessage;

    /**
     * Private; bind supplies the root twice, as rootView and as clSplash.
     */
    private ActivityIntroBinding(ConstraintLayout rootView, AppCompatImageView acivBackground, AppCompatImageView acivSplash, ConstraintLayout clSplash, MaterialCardView mcvSplash, TextView tvAdMessage) {
        this.rootView = rootView;
        this.acivBackground = acivBackground;
        this.acivSplash = acivSplash;
        this.clSplash = clSplash;
        this.mcvSplash = mcvSplash;
        this.tvAdMessage = tvAdMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so bind receives the bare root; attachToParent true with a
        // null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.activity_intro, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntroBinding bind(View view) {
        // Each null check falls through to the throw with id still set to the missing view. A view
        // that has the right id but another class fails the assignment with ClassCastException
        // instead.
        int id = R.id.aciv_background;
        AppCompatImageView acivBackground = ViewBindings.findChildViewById(view, id);
        if (acivBackground != null) {
            id = R.id.aciv_splash;
            AppCompatImageView acivSplash = ViewBindings.findChildViewById(view, id);
            if (acivSplash != null) {
                // The cast sits between the second and third lookups, so a root that is not a
                // ConstraintLayout raises ClassCastException even if mcv_splash or tvAdMessage is
                // also missing.
                ConstraintLayout clSplash = (ConstraintLayout) view;
                id = R.id.mcv_splash;
                MaterialCardView mcvSplash = ViewBindings.findChildViewById(view, id);
                if (mcvSplash != null) {
                    id = R.id.tvAdMessage;
                    TextView tvAdMessage = ViewBindings.findChildViewById(view, id);
                    if (tvAdMessage != null) {
                        return new ActivityIntroBinding(clSplash, acivBackground, acivSplash, clSplash, mcvSplash, tvAdMessage);
                    }
                }
            }
        }
        // For example, with aciv_splash absent the message names id/aciv_splash, and the later
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
