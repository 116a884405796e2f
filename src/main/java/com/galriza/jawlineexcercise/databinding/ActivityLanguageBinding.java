/*
 * Gives the language screen typed access to its views: an edit text, two image views, two
 * FrameLayouts, a MaterialButton and a RecyclerView, all children of a LinearLayoutCompat root.
 * inflate builds the tree from R.layout.activity_language and delegates to bind. bind resolves
 * every child by id before constructing the instance, so a returned binding never has a null
 * field, and a missing child ends in a NullPointerException naming its resource.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galriza.jawlineexcercise.R;

public final class ActivityLanguageBinding implements ViewBinding {
    public final AppCompatEditText acetFindLanguage;
    public final AppCompatImageView acivBack;
    public final AppCompatImageView acivFindLanguage;
    public final FrameLayout adContainer;
    public final FrameLayout adFrame;
    public final LinearLayoutCompat llcLanguage;
    public final MaterialButton mbApply;
    /**
     * Same instance as llcLanguage; getRoot returns it typed as LinearLayoutCompat.
     */
    private final LinearLayoutCompat rootView;
    public final RecyclerView rvLanguage;

    /**
     * Private; the root arrives twice, once as rootView and once as llcLanguage.
     */
    private ActivityLanguageBinding(LinearLayoutCompat rootView, AppCompatEditText acetFindLanguage, AppCompatImageView acivBack, AppCompatImageView acivFindLanguage, FrameLayout adContainer, FrameLayout adFrame, LinearLayoutCompat llcLanguage, MaterialButton mbApply, RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.acetFindLanguage = acetFindLanguage;
        this.acivBack = acivBack;
        this.acivFindLanguage = acivFindLanguage;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.llcLanguage = llcLanguage;
        this.mbApply = mbApply;
        this.rvLanguage = rvLanguage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater) {
        // Convenience form with no parent, so nothing is attached and no parent layout parameters
        // are applied.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by hand through addView after inflating detached, which needs
        // a non-null viewGroup; bind then runs on the root either way.
        View root = layoutInflater.inflate(R.layout.activity_language, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Only descendants of view are searched, in field-name order; the first null jumps to the
     * throw with id naming that view.
     */
    public static ActivityLanguageBinding bind(View view) {
        int id = R.id.acet_find_language;
        AppCompatEditText acetFindLanguage = ViewBindings.findChildViewById(view, id);
        if (acetFindLanguage != null) {
            id = R.id.aciv_back;
            AppCompatImageView acivBack = ViewBindings.findChildViewById(view, id);
            if (acivBack != null) {
                id = R.id.aciv_find_language;
                AppCompatImageView acivFindLanguage = ViewBindings.findChildViewById(view, id);
                if (acivFindLanguage != null) {
                    id = R.id.adContainer;
                    FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
                    if (adContainer != null) {
                        id = R.id.adFrame;
                        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
                        if (adFrame != null) {
                            // Taken by cast because the root is itself the layout view; the five
                            // lookups above must all have succeeded before this cast runs.
                            LinearLayoutCompat llcLanguage = (LinearLayoutCompat) view;
                            id = R.id.mb_apply;
                            MaterialButton mbApply = ViewBindings.findChildViewById(view, id);
                            if (mbApply != null) {
                                id = R.id.rv_language;
                                RecyclerView rvLanguage = ViewBindings.findChildViewById(view, id);
                                if (rvLanguage != null) {
                                    // The root fills both the rootView and llcLanguage slots.
                                    return new ActivityLanguageBinding(llcLanguage, acetFindLanguage, acivBack, acivFindLanguage, adContainer, adFrame, llcLanguage, mbApply, rvLanguage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if adContainer is missing, adFrame and the later views are not looked up,
        // and the message reports adContainer's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
