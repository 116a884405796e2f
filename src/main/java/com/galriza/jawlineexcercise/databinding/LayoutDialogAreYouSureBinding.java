/*
 * Gives typed access to the views of the layout_dialog_are_you_sure layout: a LinearLayoutCompat
 * root with a title and two TextView buttons. inflate builds the tree and passes its root to bind.
 * bind looks up cancel, ok and title in that order and returns an instance holding them, or throws
 * a NullPointerException naming the first missing id.
 */
package com.galriza.jawlineexcercise.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galriza.jawlineexcercise.R;

/** @noinspection NullableProblems*/
@SuppressLint("NonConstantResourceId")
public final class LayoutDialogAreYouSureBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutDialogAreYouSureBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnOk,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached root, which a dialog can then use as its
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogAreYouSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout params during inflation; the explicit addView attaches the
        // root, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dialog_are_you_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogAreYouSureBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break exits this block id names the view that
        // was not found, e.g. btnOk when only the cancel button exists.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast needs the root to be a
            // LinearLayoutCompat.
            return new LayoutDialogAreYouSureBinding((LinearLayoutCompat) rootView, btnCancel, btnOk,
                    tvTitle);
        }
        // getResourceName gives the failing id's package:type/name form, which is added to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
