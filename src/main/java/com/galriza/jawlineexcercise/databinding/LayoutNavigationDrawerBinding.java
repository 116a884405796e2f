/*
 * Keeps typed references to the views of the navigation-drawer layout: two image views, nine
 * clickable LinearLayoutCompat rows and two text views for the selected language and the version.
 * inflate creates the view tree from R.layout.layout_navigation_drawer and hands it to bind. bind
 * finds all thirteen children by id in a fixed order and builds the binding only when every one is
 * present. If any is absent, it throws a NullPointerException carrying the resource name of the
 * first missing id. The object keeps no state beyond these final references and the root returned
 * by getRoot.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galriza.jawlineexcercise.R;

public final class LayoutNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivDrawerApp;

  @NonNull
  public final LinearLayoutCompat llcAppGuide;

  @NonNull
  public final LinearLayoutCompat llcConsentForm;

  @NonNull
  public final LinearLayoutCompat llcFeedback;

  @NonNull
  public final LinearLayoutCompat llcHistory;

  @NonNull
  public final LinearLayoutCompat llcLanguage;

  @NonNull
  public final LinearLayoutCompat llcMoreApps;

  @NonNull
  public final LinearLayoutCompat llcPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat llcRateUs;

  @NonNull
  public final LinearLayoutCompat llcShare;

  @NonNull
  public final MaterialTextView mtvSelectedLanguage;

  @NonNull
  public final MaterialTextView mtvVersion;

  /**
   * Private and reached only from bind once all thirteen references have passed their null checks,
   * so callers can use every public field without a null check.
   */
  private LayoutNavigationDrawerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivDrawerApp,
      @NonNull LinearLayoutCompat llcAppGuide, @NonNull LinearLayoutCompat llcConsentForm,
      @NonNull LinearLayoutCompat llcFeedback, @NonNull LinearLayoutCompat llcHistory,
      @NonNull LinearLayoutCompat llcLanguage, @NonNull LinearLayoutCompat llcMoreApps,
      @NonNull LinearLayoutCompat llcPrivacyPolicy, @NonNull LinearLayoutCompat llcRateUs,
      @NonNull LinearLayoutCompat llcShare, @NonNull MaterialTextView mtvSelectedLanguage,
      @NonNull MaterialTextView mtvVersion) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivDrawerApp = acivDrawerApp;
    this.llcAppGuide = llcAppGuide;
    this.llcConsentForm = llcConsentForm;
    this.llcFeedback = llcFeedback;
    this.llcHistory = llcHistory;
    this.llcLanguage = llcLanguage;
    this.llcMoreApps = llcMoreApps;
    this.llcPrivacyPolicy = llcPrivacyPolicy;
    this.llcRateUs = llcRateUs;
    this.llcShare = llcShare;
    this.mtvSelectedLanguage = mtvSelectedLanguage;
    this.mtvVersion = mtvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // LayoutParams from the inflater, and whoever adds it later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says: with true, LayoutInflater returns the
    // parent rather than the new root, so bind would get the wrong view. Passing parent still lets
    // the root's layout_ attributes become LayoutParams, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that failed. The
    // checks follow the order below; for example, if both llc_history and llc_share are absent,
    // only llc_history is named because its check comes first.
    missingId: {
      id = R.id.aciv_back;
      // findChildViewById searches the views inside rootView, so a match on the root's own id does
      // not count, and a view of the wrong type would fail at the assignment rather than return
      // null.
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_drawer_app;
      AppCompatImageView acivDrawerApp = ViewBindings.findChildViewById(rootView, id);
      if (acivDrawerApp == null) {
        break missingId;
      }

      id = R.id.llc_app_guide;
      LinearLayoutCompat llcAppGuide = ViewBindings.findChildViewById(rootView, id);
      if (llcAppGuide == null) {
        break missingId;
      }

      id = R.id.llc_consent_form;
      LinearLayoutCompat llcConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (llcConsentForm == null) {
        break missingId;
      }

      id = R.id.llc_feedback;
      LinearLayoutCompat llcFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llcFeedback == null) {
        break missingId;
      }

      id = R.id.llc_history;
      LinearLayoutCompat llcHistory = ViewBindings.findChildViewById(rootView, id);
      if (llcHistory == null) {
        break missingId;
      }

      id = R.id.llc_language;
      LinearLayoutCompat llcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llcLanguage == null) {
        break missingId;
      }

      id = R.id.llc_more_apps;
      LinearLayoutCompat llcMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llcMoreApps == null) {
        break missingId;
      }

      id = R.id.llc_privacy_policy;
      LinearLayoutCompat llcPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llcPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llc_rate_us;
      LinearLayoutCompat llcRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llcRateUs == null) {
        break missingId;
      }

      id = R.id.llc_share;
      LinearLayoutCompat llcShare = ViewBindings.findChildViewById(rootView, id);
      if (llcShare == null) {
        break missingId;
      }

      // mtv_selected_language and mtv_version are the only text views bound; they are required
      // like the rows above, so a layout without them fails here.
      id = R.id.mtv_selected_language;
      MaterialTextView mtvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mtvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.mtv_version;
      MaterialTextView mtvVersion = ViewBindings.findChildViewById(rootView, id);
      if (mtvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayoutCompat.
      return new LayoutNavigationDrawerBinding((LinearLayoutCompat) rootView, acivBack,
          acivDrawerApp, llcAppGuide, llcConsentForm, llcFeedback, llcHistory, llcLanguage,
          llcMoreApps, llcPrivacyPolicy, llcRateUs, llcShare, mtvSelectedLanguage, mtvVersion);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
