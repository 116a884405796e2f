/*
 * Gives typed access to the views of the item_language layout: a MaterialCardView root holding an
 * image, a MaterialCheckBox and a text view. inflate builds the tree and passes its root to bind.
 * bind resolves these three children in order and returns an instance holding them, or throws a
 * NullPointerException naming the first missing id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

/** @noinspection NullableProblems*/
@SuppressLint("NonConstantResourceId")
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView acivLanguage;

    @NonNull
    public final MaterialCheckBox mcbLanguage;

    @NonNull
    public final MaterialTextView mtvLanguage;

    private ItemLanguageBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView acivLanguage, @NonNull MaterialCheckBox mcbLanguage,
            @NonNull MaterialTextView mtvLanguage) {
        this.rootView = rootView;
        this.acivLanguage = acivLanguage;
        this.mcbLanguage = mcbLanguage;
        this.mtvLanguage = mtvLanguage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the explicit addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the missing view; e.g. if only
        // mtv_language is absent, the two earlier lookups succeed and the message names
        // mtv_language.
        missingId: {
            id = R.id.aciv_language;
            AppCompatImageView acivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (acivLanguage == null) {
                break missingId;
            }

            // Assigning to a MaterialCheckBox casts the found view, so a view of another type with
            // this id throws ClassCastException instead of failing the null check.
            id = R.id.mcb_language;
            MaterialCheckBox mcbLanguage = ViewBindings.findChildViewById(rootView, id);
            if (mcbLanguage == null) {
                break missingId;
            }

            id = R.id.mtv_language;
            MaterialTextView mtvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (mtvLanguage == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a MaterialCardView
            // for the cast.
            return new ItemLanguageBinding((MaterialCardView) rootView, acivLanguage, mcbLanguage,
                    mtvLanguage);
        }
        // Builds the readable package:type/name form of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
