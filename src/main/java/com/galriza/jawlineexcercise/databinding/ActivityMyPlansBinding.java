/*
 * Binds the my-plans layout, whose LinearLayout root holds three MaterialCardViews, three image
 * views, three MaterialButtons, two LinearLayout containers, two LinearLayoutCompat rows, a
 * LinearLayoutCompat at R.id.mcv_, and text views. inflate creates the tree from
 * R.layout.activity_my_plans and calls bind. bind checks eighteen children by id, in field-name
 * order, and builds the binding only if all are found. The root is obtained by a cast and stored
 * twice, as the public main and the private rootView behind getRoot.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class ActivityMyPlansBinding implements ViewBinding {
    public final AppCompatImageView acivBack;
    public final MaterialButton btnBuyNowJawlineReduce;
    public final MaterialButton btnBuyNowRemoveDoubleChin;
    public final MaterialButton btnBuyNowSharpJawLine;
    public final AppCompatImageView ivJawlineReduce;
    public final AppCompatImageView ivRemoveDoubleChin;
    public final AppCompatImageView ivSharpJawline;
    /**
     * Required by bind: the layout must contain this view, or binding fails.
     */
    public final LinearLayout llAllPlans;
    /**
     * Also required; bind checks it right after llAllPlans, so neither container is optional.
     */
    public final LinearLayout llNoPlans;
    public final LinearLayoutCompat llcGuideline;
    public final LinearLayoutCompat llcToolbar;
    /**
     * Same object as rootView; it comes from casting the root, not from an id lookup.
     */
    public final LinearLayout main;
    /**
     * Declared as LinearLayoutCompat and looked up by R.id.mcv_; a view of another class at that
     * id fails the assignment in bind with ClassCastException.
     */
    public final LinearLayoutCompat mcv;
    public final MaterialCardView mcvJawlineReduce;
    public final MaterialCardView mcvRemoveDouble;
    public final MaterialCardView mcvSharpJawline;
    public final MaterialTextView mtvDescription;
    public final MaterialTextView mtvTitle;
    public final MaterialTextView mtvTitleG;
    /**
     * The root returned by getRoot; set to the same LinearLayout as main.
     */
    private final LinearLayout rootView;

    /**
     * Twenty parameters in field order; bind passes the root as both the first and the thirteenth
     * argument.
     */
    private ActivityMyPlansBinding(LinearLayout rootView, AppCompatImageView acivBack, MaterialButton btnBuyNowJawlineReduce, MaterialButton btnBuyNowRemoveDoubleChin, MaterialButton btnBuyNowSharpJawLine, AppCompatImageView ivJawlineReduce, AppCompatImageView ivRemoveDoubleChin, AppCompatImageView ivSharpJawline, LinearLayout llAllPlans, LinearLayout llNoPlans, LinearLayoutCompat llcGuideline, LinearLayoutCompat llcToolbar, LinearLayout main, LinearLayoutCompat mcv, MaterialCardView mcvJawlineReduce, MaterialCardView mcvRemoveDouble, MaterialCardView mcvSharpJawline, MaterialTextView mtvDescription, MaterialTextView mtvTitle, MaterialTextView mtvTitleG) {
        this.rootView = rootView;
        this.acivBack = acivBack;
        this.btnBuyNowJawlineReduce = btnBuyNowJawlineReduce;
        this.btnBuyNowRemoveDoubleChin = btnBuyNowRemoveDoubleChin;
        this.btnBuyNowSharpJawLine = btnBuyNowSharpJawLine;
        this.ivJawlineReduce = ivJawlineReduce;
        this.ivRemoveDoubleChin = ivRemoveDoubleChin;
        this.ivSharpJawline = ivSharpJawline;
        this.llAllPlans = llAllPlans;
        this.llNoPlans = llNoPlans;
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

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyPlansBinding inflate(LayoutInflater layoutInflater) {
        // Convenience form: no parent, nothing attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMyPlansBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true; viewGroup must
        // then be non-null, or addView throws.
        View root = layoutInflater.inflate(R.layout.activity_my_plans, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyPlansBinding bind(View view) {
        // Each step sets id first, then tests the result. Because of the nesting, a later view is
        // searched only after every earlier one was found.
        int id = R.id.aciv_back;
        AppCompatImageView acivBack = ViewBindings.findChildViewById(view, id);
        if (acivBack != null) {
            // The three buttons are checked before any image, so a layout missing both a button
            // and an image reports the button.
            id = R.id.btn_buy_now_jawline_reduce;
            MaterialButton btnBuyNowJawlineReduce = ViewBindings.findChildViewById(view, id);
            if (btnBuyNowJawlineReduce != null) {
                id = R.id.btn_buy_now_remove_double_chin;
                MaterialButton btnBuyNowRemoveDoubleChin = ViewBindings.findChildViewById(view, id);
                if (btnBuyNowRemoveDoubleChin != null) {
                    id = R.id.btn_buy_now_sharp_jaw_line;
                    MaterialButton btnBuyNowSharpJawLine = ViewBindings.findChildViewById(view, id);
                    if (btnBuyNowSharpJawLine != null) {
                        // Same nesting for the three image views; each must be an
                        // AppCompatImageView or the assignment throws.
                        id = R.id.iv_jawline_reduce;
                        AppCompatImageView ivJawlineReduce = ViewBindings.findChildViewById(view, id);
                        if (ivJawlineReduce != null) {
                            id = R.id.iv_remove_double_chin;
                            AppCompatImageView ivRemoveDoubleChin = ViewBindings.findChildViewById(view, id);
                            if (ivRemoveDoubleChin != null) {
                                id = R.id.iv_sharp_jawline;
                                AppCompatImageView ivSharpJawline = ViewBindings.findChildViewById(view, id);
                                if (ivSharpJawline != null) {
                                    // Both containers are looked up unconditionally; a layout
                                    // lacking either one fails here.
                                    id = R.id.llAllPlans;
                                    LinearLayout llAllPlans = ViewBindings.findChildViewById(view, id);
                                    if (llAllPlans != null) {
                                        id = R.id.llNoPlans;
                                        LinearLayout llNoPlans = ViewBindings.findChildViewById(view, id);
                                        if (llNoPlans != null) {
                                            // The two LinearLayoutCompat rows come next; they sort
                                            // after llNoPlans because an uppercase N precedes a
                                            // lowercase c.
                                            id = R.id.llc_guideline;
                                            LinearLayoutCompat llcGuideline = ViewBindings.findChildViewById(view, id);
                                            if (llcGuideline != null) {
                                                id = R.id.llc_toolbar;
                                                LinearLayoutCompat llcToolbar = ViewBindings.findChildViewById(view, id);
                                                if (llcToolbar != null) {
                                                    // Cast before R.id.mcv_ is searched, so a root that
                                                    // is not a LinearLayout throws ClassCastException
                                                    // even if later children are missing. id is not
                                                    // reassigned for the root.
                                                    LinearLayout main = (LinearLayout) view;
                                                    // The resource entry is mcv_ while the field is mcv;
                                                    // an error message would show the entry name.
                                                    id = R.id.mcv_;
                                                    LinearLayoutCompat mcv = ViewBindings.findChildViewById(view, id);
                                                    if (mcv != null) {
                                                        // The three cards are checked in name order:
                                                        // jawline_reduce, then remove_double, then
                                                        // sharp_jawline.
                                                        id = R.id.mcv_jawline_reduce;
                                                        MaterialCardView mcvJawlineReduce = ViewBindings.findChildViewById(view, id);
                                                        if (mcvJawlineReduce != null) {
                                                            id = R.id.mcv_remove_double;
                                                            MaterialCardView mcvRemoveDouble = ViewBindings.findChildViewById(view, id);
                                                            if (mcvRemoveDouble != null) {
                                                                id = R.id.mcv_sharp_jawline;
                                                                MaterialCardView mcvSharpJawline = ViewBindings.findChildViewById(view, id);
                                                                if (mcvSharpJawline != null) {
                                                                    // The three MaterialTextViews are the last checks;
                                                                    // all of them must be present.
                                                                    id = R.id.mtv_description;
                                                                    MaterialTextView mtvDescription = ViewBindings.findChildViewById(view, id);
                                                                    if (mtvDescription != null) {
                                                                        id = R.id.mtv_title;
                                                                        MaterialTextView mtvTitle = ViewBindings.findChildViewById(view, id);
                                                                        if (mtvTitle != null) {
                                                                            id = R.id.mtv_title_g;
                                                                            MaterialTextView mtvTitleG = ViewBindings.findChildViewById(view, id);
                                                                            if (mtvTitleG != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the root fills both the rootView slot and the main
                                                                                // slot.
                                                                                return new ActivityMyPlansBinding(main, acivBack, btnBuyNowJawlineReduce, btnBuyNowRemoveDoubleChin, btnBuyNowSharpJawLine, ivJawlineReduce, ivRemoveDoubleChin, ivSharpJawline, llAllPlans, llNoPlans, llcGuideline, llcToolbar, main, mcv, mcvJawlineReduce, mcvRemoveDouble, mcvSharpJawline, mtvDescription, mtvTitle, mtvTitleG);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, for example
        // com.galriza.jawlineexcercise:id/mtv_title_g when only the last lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
