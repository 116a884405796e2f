/*
 * Binds the onboarding layout: a RelativeLayout root holding an image view, two FrameLayouts, a
 * TextView, a MaterialButton, a TabLayout and a ViewPager. inflate builds the tree from
 * R.layout.activity_onboarding and passes it to bind. bind finds each child by id and returns a
 * binding whose public fields are all non-null, or throws naming the first child it could not
 * find.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.galriza.jawlineexcercise.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    public final AppCompatImageView acivBackground;
    public final FrameLayout adContainer;
    public final FrameLayout adFrame;
    /**
     * Typed as TextView, so the view at R.id.btnSkip may be any TextView subclass, a Button
     * included; a view that is not a TextView fails in bind.
     */
    public final TextView btnSkip;
    public final RelativeLayout clOnboarding;
    public final MaterialButton mbNext;
    /**
     * Same object as clOnboarding; getRoot hands it out as a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TabLayout tbOnboarding;
    public final ViewPager vpOnboarding;

    /**
     * Private; bind passes the root both as rootView and as clOnboarding.
     */
    private ActivityOnboardingBinding(RelativeLayout rootView, AppCompatImageView acivBackground, FrameLayout adContainer, FrameLayout adFrame, TextView btnSkip, RelativeLayout clOnboarding, MaterialButton mbNext, TabLayout tbOnboarding, ViewPager vpOnboarding) {
        this.rootView = rootView;
        this.acivBackground = acivBackground;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.btnSkip = btnSkip;
        this.clOnboarding = clOnboarding;
        this.mbNext = mbNext;
        this.tbOnboarding = tbOnboarding;
        this.vpOnboarding = vpOnboarding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so no parent layout parameters apply and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout parameters here; the view is added by hand when
        // attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboardingBinding bind(View view) {
        // id tracks the view currently being looked up; lookups stop at the first null, so the
        // throw reports exactly that view.
        int id = R.id.aciv_background;
        AppCompatImageView acivBackground = ViewBindings.findChildViewById(view, id);
        if (acivBackground != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer != null) {
                id = R.id.adFrame;
                FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
                if (adFrame != null) {
                    id = R.id.btnSkip;
                    TextView btnSkip = ViewBindings.findChildViewById(view, id);
                    if (btnSkip != null) {
                        // The root itself is clOnboarding, taken by a cast after btnSkip is found.
                        // A root of another type throws ClassCastException before mb_next and the
                        // later ids are checked.
                        RelativeLayout clOnboarding = (RelativeLayout) view;
                        id = R.id.mb_next;
                        MaterialButton mbNext = ViewBindings.findChildViewById(view, id);
                        if (mbNext != null) {
                            id = R.id.tb_onboarding;
                            TabLayout tbOnboarding = ViewBindings.findChildViewById(view, id);
                            if (tbOnboarding != null) {
                                id = R.id.vp_onboarding;
                                // Last lookup: the ViewPager type is checked only once every
                                // earlier child has been found.
                                ViewPager vpOnboarding = ViewBindings.findChildViewById(view, id);
                                if (vpOnboarding != null) {
                                    // Arguments follow field order, with the root supplied twice.
                                    return new ActivityOnboardingBinding(clOnboarding, acivBackground, adContainer, adFrame, btnSkip, clOnboarding, mbNext, tbOnboarding, vpOnboarding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with tb_onboarding absent, vp_onboarding is never searched and the message
        // ends in :id/tb_onboarding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
