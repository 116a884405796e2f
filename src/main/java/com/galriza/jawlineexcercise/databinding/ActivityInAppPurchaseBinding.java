/*
 * Wraps the in-app purchase screen's layout in an object with one typed, non-null field per
 * required view, so callers reach those views without their own findViewById calls. Both inflate
 * overloads build the view tree from R.layout.activity_in_app_purchase and hand it to bind.
 * Calling bind alone wraps a tree that already exists. bind looks up each child by id and builds
 * the instance only when every one is present; otherwise it throws, naming the first id it could
 * not find.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galriza.jawlineexcercise.R;

public final class ActivityInAppPurchaseBinding implements ViewBinding {
    public final MaterialCardView cvBuyNow;
    public final MaterialCardView cvContinuewithAds;
    public final ImageView ivCancel;
    public final LinearLayout main;
    /**
     * Same object as main; it is kept private and returned by getRoot with its concrete
     * LinearLayout type.
     */
    private final LinearLayout rootView;
    public final RelativeLayout rvOr;
    public final TextView tvPrice;
    public final TextView tvRestore;
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance; bind passes the root view twice, as
     * rootView and as main.
     */
    private ActivityInAppPurchaseBinding(LinearLayout rootView, MaterialCardView cvBuyNow, MaterialCardView cvContinuewithAds, ImageView ivCancel, LinearLayout main, RelativeLayout rvOr, TextView tvPrice, TextView tvRestore, TextView tvTitle) {
        this.rootView = rootView;
        this.cvBuyNow = cvBuyNow;
        this.cvContinuewithAds = cvContinuewithAds;
        this.ivCancel = ivCancel;
        this.main = main;
        this.rvOr = rvOr;
        this.tvPrice = tvPrice;
        this.tvRestore = tvRestore;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityInAppPurchaseBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout parameters from a parent and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityInAppPurchaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed here only so the inflater can build layout parameters for the root;
        // attaching is done by hand below, so viewGroup must be non-null whenever attachToParent
        // is true.
        View root = layoutInflater.inflate(R.layout.activity_in_app_purchase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityInAppPurchaseBinding bind(View view) {
        // id always holds the last id tried, so the throw below names the first view not found;
        // the lookups run in the same order as the fields.
        int id = R.id.cvBuyNow;
        MaterialCardView cvBuyNow = ViewBindings.findChildViewById(view, id);
        if (cvBuyNow != null) {
            id = R.id.cvContinuewithAds;
            MaterialCardView cvContinuewithAds = ViewBindings.findChildViewById(view, id);
            if (cvContinuewithAds != null) {
                id = R.id.ivCancel;
                ImageView ivCancel = ViewBindings.findChildViewById(view, id);
                if (ivCancel != null) {
                    // The root is taken as main by a cast, not a lookup; if the layout's root is
                    // not a LinearLayout this throws ClassCastException before the remaining ids
                    // are checked.
                    LinearLayout main = (LinearLayout) view;
                    id = R.id.rvOr;
                    RelativeLayout rvOr = ViewBindings.findChildViewById(view, id);
                    if (rvOr != null) {
                        id = R.id.tvPrice;
                        TextView tvPrice = ViewBindings.findChildViewById(view, id);
                        if (tvPrice != null) {
                            id = R.id.tvRestore;
                            TextView tvRestore = ViewBindings.findChildViewById(view, id);
                            if (tvRestore != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    return new ActivityInAppPurchaseBinding(main, cvBuyNow, cvContinuewithAds, ivCancel, main, rvOr, tvPrice, tvRestore, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if only ivCancel is absent, id is
        // R.id.ivCancel and the message ends in :id/ivCancel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
