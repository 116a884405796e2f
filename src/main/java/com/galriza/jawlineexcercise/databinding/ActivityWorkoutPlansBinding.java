/*
 * Binds the views of the workout-plans layout to typed final fields so callers skip repeated
 * findViewById calls. The root is a RelativeLayout holding a back icon, two FrameLayouts, three
 * MaterialCardViews, three more image views, three MaterialButtons, two LinearLayoutCompat
 * containers plus one more under id mcv_, and three text views. Both inflate overloads end in
 * bind, which checks each required id in a fixed order and builds the instance through the private
 * constructor only when every lookup succeeds. A missing view stops binding with a
 * NullPointerException naming the first absent id, so a layout edit that drops or renames a view
 * fails when the binding is created rather than later when the view is used.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityWorkoutPlansBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object as the public field
     * main, since bind passes the root in twice.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView acivBack;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final MaterialButton btnBuyNowJawlineReduce;

    @NonNull
    public final MaterialButton btnBuyNowRemoveDoubleChin;

    @NonNull
    public final MaterialButton btnBuyNowSharpJawLine;

    @NonNull
    public final AppCompatImageView ivJawlineReduce;

    @NonNull
    public final AppCompatImageView ivRemoveDoubleChin;

    @NonNull
    public final AppCompatImageView ivSharpJawline;

    @NonNull
    public final LinearLayoutCompat llcGuideline;

    @NonNull
    public final LinearLayoutCompat llcToolbar;

    /**
     * Not filled by a child lookup: bind casts the root view itself into this field, so main and
     * getRoot() return one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayoutCompat mcv;

    @NonNull
    public final MaterialCardView mcvJawlineReduce;

    @NonNull
    public final MaterialCardView mcvRemoveDouble;

    @NonNull
    public final MaterialCardView mcvSharpJawline;

    @NonNull
    public final MaterialTextView mtvDescription;

    @NonNull
    public final MaterialTextView mtvTitle;

    @NonNull
    public final MaterialTextView mtvTitleG;

    private ActivityWorkoutPlansBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView acivBack, @NonNull FrameLayout adContainer,
            @NonNull FrameLayout adFrame, @NonNull MaterialButton btnBuyNowJawlineReduce,
            @NonNull MaterialButton btnBuyNowRemoveDoubleChin,
            @NonNull MaterialButton btnBuyNowSharpJawLine,
            @NonNull AppCompatImageView ivJawlineReduce,
            @NonNull AppCompatImageView ivRemoveDoubleChin,
            @NonNull AppCompatImageView ivSharpJawline, @NonNull LinearLayoutCompat llcGuideline,
            @NonNull LinearLayoutCompat llcToolbar, @NonNull RelativeLayout main,
            @NonNull LinearLayoutCompat mcv, @NonNull MaterialCardView mcvJawlineReduce,
            @NonNull MaterialCardView mcvRemoveDouble, @NonNull MaterialCardView mcvSharpJawline,
            @NonNull MaterialTextView mtvDescription, @NonNull MaterialTextView mtvTitle,
            @NonNull MaterialTextView mtvTitleG) {
        this.rootView = rootView;
        this.acivBack = acivBack;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.btnBuyNowJawlineReduce = btnBuyNowJawlineReduce;
        this.btnBuyNowRemoveDoubleChin = btnBuyNowRemoveDoubleChin;
        this.btnBuyNowSharpJawLine = btnBuyNowSharpJawLine;
        this.ivJawlineReduce = ivJawlineReduce;
        this.ivRemoveDoubleChin = ivRemoveDoubleChin;
        this.ivSharpJawline = ivSharpJawline;
        this.llcGuideline = llcGuideline;
        this.llcToolbar = llcToolbar;
        this.main = main;
        this.mcv = mcv;
        this.mcvJawlineReduce = mcvJawlineReduce;
        this.mcvRemoveDouble = mcvRemoveDouble;
        this.mcvSharpJawline = mcvSharpJawline;
        this.mtvDescription = mtvDescription;
        this.mtvTitle = mtvTitle;
        this.mtvTitleG = mtvTitleG;
    }

    /**
     * Returns the bound root narrowed from View to RelativeLayout, the view an activity passes to
     * setContentView or a caller adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached, and its layout_
     * attributes get no parent to resolve against.
     */
    @NonNull
    public static ActivityWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false and attachment happens by hand below, so the value
        // returned is the layout's own root rather than parent, which bind needs in order to cast
        // it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_workout_plans, parent, false);
        // When attachToParent is true, parent must be non-null or addView is invoked on null; when
        // false, parent only supplies layout params for the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a RelativeLayout; the cast below throws
     * ClassCastException otherwise, and a found view whose class does not match its variable fails
     * the same way on assignment.
     */
    @NonNull
    public static ActivityWorkoutPlansBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block lets every failed lookup jump straight to the error path with id still
        // holding the id that failed; the block ends in a return, so code after it runs only on
        // failure.
        missingId: {
            id = R.id.aciv_back;
            AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
            if (acivBack == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.btn_buy_now_jawline_reduce;
            MaterialButton btnBuyNowJawlineReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNowJawlineReduce == null) {
                break missingId;
            }

            id = R.id.btn_buy_now_remove_double_chin;
            MaterialButton btnBuyNowRemoveDoubleChin = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNowRemoveDoubleChin == null) {
                break missingId;
            }

            id = R.id.btn_buy_now_sharp_jaw_line;
            MaterialButton btnBuyNowSharpJawLine = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNowSharpJawLine == null) {
                break missingId;
            }

            id = R.id.iv_jawline_reduce;
            AppCompatImageView ivJawlineReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivJawlineReduce == null) {
                break missingId;
            }

            id = R.id.iv_remove_double_chin;
            AppCompatImageView ivRemoveDoubleChin = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveDoubleChin == null) {
                break missingId;
            }

            id = R.id.iv_sharp_jawline;
            AppCompatImageView ivSharpJawline = ViewBindings.findChildViewById(rootView, id);
            if (ivSharpJawline == null) {
                break missingId;
            }

            id = R.id.llc_guideline;
            LinearLayoutCompat llcGuideline = ViewBindings.findChildViewById(rootView, id);
            if (llcGuideline == null) {
                break missingId;
            }

            id = R.id.llc_toolbar;
            LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llcToolbar == null) {
                break missingId;
            }

            // The root is taken as is, so no id lookup or null check applies to it.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.mcv_;
            LinearLayoutCompat mcv = ViewBindings.findChildViewById(rootView, id);
            if (mcv == null) {
                break missingId;
            }

            id = R.id.mcv_jawline_reduce;
            MaterialCardView mcvJawlineReduce = ViewBindings.findChildViewById(rootView, id);
            if (mcvJawlineReduce == null) {
                break missingId;
            }

            id = R.id.mcv_remove_double;
            MaterialCardView mcvRemoveDouble = ViewBindings.findChildViewById(rootView, id);
            if (mcvRemoveDouble == null) {
                break missingId;
            }

            id = R.id.mcv_sharp_jawline;
            MaterialCardView mcvSharpJawline = ViewBindings.findChildViewById(rootView, id);
            if (mcvSharpJawline == null) {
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

            id = R.id.mtv_title_g;
            MaterialTextView mtvTitleG = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitleG == null) {
                break missingId;
            }

            // Reached only when all eighteen id lookups returned non-null; the root is cast again
            // for the private rootView field.
            return new ActivityWorkoutPlansBinding((RelativeLayout) rootView, acivBack, adContainer,
                    adFrame, btnBuyNowJawlineReduce, btnBuyNowRemoveDoubleChin,
                    btnBuyNowSharpJawLine, ivJawlineReduce, ivRemoveDoubleChin, ivSharpJawline,
                    llcGuideline, llcToolbar, main, mcv, mcvJawlineReduce, mcvRemoveDouble,
                    mcvSharpJawline, mtvDescription, mtvTitle, mtvTitleG);
        }
        // getResourceName turns the int into a package:type/entry string; for example, if
        // aciv_back is found but adContainer is not, id is R.id.adContainer here and the message
        // ends with com.galriza.jawlineexcercise:id/adContainer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance,
        // and only the first missing id is reported even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
