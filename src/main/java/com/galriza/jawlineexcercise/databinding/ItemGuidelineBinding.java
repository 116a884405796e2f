/*
 * Gives typed access to the views of the item_guideline layout, whose root is a MaterialCardView.
 * inflate builds the tree from the layout and hands its root to bind. bind resolves five children
 * by id, including a MaterialButton, and returns an instance holding them or throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

/** @noinspection NullableProblems*/
@SuppressLint("NonConstantResourceId")
public final class ItemGuidelineBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView acivGuideline;

    @NonNull
    public final LinearLayoutCompat llcGuideline;

    @NonNull
    public final MaterialButton mbReadMore;

    @NonNull
    public final MaterialTextView mtvDescription;

    @NonNull
    public final MaterialTextView mtvTitle;

    private ItemGuidelineBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView acivGuideline, @NonNull LinearLayoutCompat llcGuideline,
            @NonNull MaterialButton mbReadMore, @NonNull MaterialTextView mtvDescription,
            @NonNull MaterialTextView mtvTitle) {
        this.rootView = rootView;
        this.acivGuideline = acivGuideline;
        this.llcGuideline = llcGuideline;
        this.mbReadMore = mbReadMore;
        this.mtvDescription = mtvDescription;
        this.mtvTitle = mtvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is inflated without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens only through addView, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuidelineBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below with id
        // still set to the id that failed.
        missingId: {
            id = R.id.aciv_guideline;
            AppCompatImageView acivGuideline = ViewBindings.findChildViewById(rootView, id);
            if (acivGuideline == null) {
                break missingId;
            }

            id = R.id.llc_guideline;
            LinearLayoutCompat llcGuideline = ViewBindings.findChildViewById(rootView, id);
            if (llcGuideline == null) {
                break missingId;
            }

            // The looked-up view is cast to MaterialButton when assigned, so a view with this id
            // of another type throws ClassCastException rather than reaching the null check.
            id = R.id.mb_read_more;
            MaterialButton mbReadMore = ViewBindings.findChildViewById(rootView, id);
            if (mbReadMore == null) {
                break missingId;
            }

            id = R.id.mtv_description;
            MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
            if (mtvDescription == null) {
                break missingId;
            }

            // The same mtv_title id appears in other layouts; the lookup only searches under
            // rootView, so each layout's own title is found.
            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the root to be a
            // MaterialCardView.
            return new ItemGuidelineBinding((MaterialCardView) rootView, acivGuideline, llcGuideline,
                    mbReadMore, mtvDescription, mtvTitle);
        }
        // getResourceName gives the id's readable package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
