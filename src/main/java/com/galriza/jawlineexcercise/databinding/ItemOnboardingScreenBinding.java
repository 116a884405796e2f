/*
 * Gives typed access to the views of the item_onboarding_screen layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind resolves five
 * children in order, among them an inner MaterialCardView and a LinearLayoutCompat, and returns an
 * instance holding them or throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

/** @noinspection NullableProblems*/
@SuppressLint("NonConstantResourceId")
public final class ItemOnboardingScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView acivOnboarding;

    @NonNull
    public final LinearLayoutCompat llBottomView;

    /**
     * A card nested inside the root, not the root itself; it must exist as a descendant for bind
     * to succeed.
     */
    @NonNull
    public final MaterialCardView mcvGuideline;

    @NonNull
    public final MaterialTextView mtvDescription;

    @NonNull
    public final MaterialTextView mtvTitle;

    private ItemOnboardingScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivOnboarding, @NonNull LinearLayoutCompat llBottomView,
            @NonNull MaterialCardView mcvGuideline, @NonNull MaterialTextView mtvDescription,
            @NonNull MaterialTextView mtvTitle) {
        this.rootView = rootView;
        this.acivOnboarding = acivOnboarding;
        this.llBottomView = llBottomView;
        this.mcvGuideline = mcvGuideline;
        this.mtvDescription = mtvDescription;
        this.mtvTitle = mtvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root is inflated with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params shape the root, while attaching is left to
        // addView below; a true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_onboarding_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is set before each one, so the first missing child
        // is the one reported and later ones are not checked.
        missingId: {
            id = R.id.aciv_onboarding;
            AppCompatImageView acivOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (acivOnboarding == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the other ids here; its R.id name must
            // match the layout exactly or the lookup returns null and binding fails.
            id = R.id.llBottomView;
            LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.mcv_guideline;
            MaterialCardView mcvGuideline = ViewBindings.findChildViewById(rootView, id);
            if (mcvGuideline == null) {
                break missingId;
            }

            id = R.id.mtv_description;
            MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
            if (mtvDescription == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            // Only reached when all five children were found; the cast requires the root to be a
            // ConstraintLayout, otherwise ClassCastException is thrown.
            return new ItemOnboardingScreenBinding((ConstraintLayout) rootView, acivOnboarding,
                    llBottomView, mcvGuideline, mtvDescription, mtvTitle);
        }
        // Turns the failing id into its package:type/name string so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
