/*
 * Gives typed access to the activity_home layout, whose DrawerLayout root holds image views,
 * cards, two FrameLayouts, a NavigationView, a toolbar row and an included layout. inflate builds
 * the tree and calls bind. bind resolves each child in field order, reuses the root as dlHome, and
 * wraps the included layout in a LayoutNavigationDrawerBinding, so its children are reached
 * through layoutNavigationDrawer. The first absent view ends binding with a NullPointerException
 * naming its ID, so a returned instance has every field set.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.galriza.jawlineexcercise.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as dlHome, since both come from casting the view
   * passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView acivFavorite;

  @NonNull
  public final AppCompatImageView acivJawlineExercise;

  @NonNull
  public final AppCompatImageView acivJawlineGuideline;

  @NonNull
  public final AppCompatImageView acivJawlineWorkoutPlans;

  @NonNull
  public final AppCompatImageView acivMyPlan;

  @NonNull
  public final AppCompatImageView acivNavigationDrawer;

  @NonNull
  public final AppCompatImageView acivPremium;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds the root itself, not a child found by ID.
   */
  @NonNull
  public final DrawerLayout dlHome;

  /**
   * A nested binding rather than a View. bind finds the view under layout_navigation_drawer and
   * stores the result of LayoutNavigationDrawerBinding.bind on it.
   */
  @NonNull
  public final LayoutNavigationDrawerBinding layoutNavigationDrawer;

  @NonNull
  public final MaterialCardView mcvFavorite;

  @NonNull
  public final MaterialCardView mcvJawlineExercise;

  @NonNull
  public final MaterialCardView mcvJawlineGuideline;

  @NonNull
  public final MaterialCardView mcvJawlineWorkoutPlans;

  @NonNull
  public final MaterialCardView mcvMyPlan;

  @NonNull
  public final NavigationView nvHome;

  @NonNull
  public final LinearLayoutCompat topToolbar;

  /**
   * Arguments are positional, and seven of them share the AppCompatImageView type and five the
   * MaterialCardView type. Swapping two of the same type would still compile but would wire fields
   * to the wrong views.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView acivFavorite,
      @NonNull AppCompatImageView acivJawlineExercise,
      @NonNull AppCompatImageView acivJawlineGuideline,
      @NonNull AppCompatImageView acivJawlineWorkoutPlans, @NonNull AppCompatImageView acivMyPlan,
      @NonNull AppCompatImageView acivNavigationDrawer,
      @NonNull AppCompatImageView acivPremium, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adFrame, @NonNull DrawerLayout dlHome,
      @NonNull LayoutNavigationDrawerBinding layoutNavigationDrawer,
      @NonNull MaterialCardView mcvFavorite, @NonNull MaterialCardView mcvJawlineExercise,
      @NonNull MaterialCardView mcvJawlineGuideline,
      @NonNull MaterialCardView mcvJawlineWorkoutPlans, @NonNull MaterialCardView mcvMyPlan,
      @NonNull NavigationView nvHome, @NonNull LinearLayoutCompat topToolbar) {
    this.rootView = rootView;
    this.acivFavorite = acivFavorite;
    this.acivJawlineExercise = acivJawlineExercise;
    this.acivJawlineGuideline = acivJawlineGuideline;
    this.acivJawlineWorkoutPlans = acivJawlineWorkoutPlans;
    this.acivMyPlan = acivMyPlan;
    this.acivNavigationDrawer = acivNavigationDrawer;
    this.acivPremium = acivPremium;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.dlHome = dlHome;
    this.layoutNavigationDrawer = layoutNavigationDrawer;
    this.mcvFavorite = mcvFavorite;
    this.mcvJawlineExercise = mcvJawlineExercise;
    this.mcvJawlineGuideline = mcvJawlineGuideline;
    this.mcvJawlineWorkoutPlans = mcvJawlineWorkoutPlans;
    this.mcvMyPlan = mcvMyPlan;
    this.nvHome = nvHome;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false makes inflate return the layout root instead of the parent. The parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because the view is added here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, and the first null breaks out of this block. For
    // example, if aciv_premium and nv_home are both absent, the error names aciv_premium, and the
    // lookups from adContainer onward never run.
    missingId: {
      id = R.id.aciv_favorite;
      AppCompatImageView acivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (acivFavorite == null) {
        break missingId;
      }

      id = R.id.aciv_jawline_exercise;
      AppCompatImageView acivJawlineExercise = ViewBindings.findChildViewById(rootView, id);
      if (acivJawlineExercise == null) {
        break missingId;
      }

      id = R.id.aciv_jawline_guideline;
      AppCompatImageView acivJawlineGuideline = ViewBindings.findChildViewById(rootView, id);
      if (acivJawlineGuideline == null) {
        break missingId;
      }

      id = R.id.aciv_jawline_workout_plans;
      AppCompatImageView acivJawlineWorkoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (acivJawlineWorkoutPlans == null) {
        break missingId;
      }

      id = R.id.aciv_my_plan;
      AppCompatImageView acivMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (acivMyPlan == null) {
        break missingId;
      }

      id = R.id.aciv_navigation_drawer;
      AppCompatImageView acivNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (acivNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.aciv_premium;
      AppCompatImageView acivPremium = ViewBindings.findChildViewById(rootView, id);
      if (acivPremium == null) {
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

      // The root is cast here, after the first nine lookups succeed. A root that is not a
      // DrawerLayout throws ClassCastException at this point instead of the missing-view message.
      DrawerLayout dlHome = (DrawerLayout) rootView;

      id = R.id.layout_navigation_drawer;
      // Fetched as a plain View because this step only checks that the view is present. Its typed
      // children are resolved by the nested binding.
      View layoutNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigationDrawer == null) {
        break missingId;
      }
      // Runs before the five card lookups and the NavigationView and toolbar checks. The nested
      // binding is therefore built even if a later view turns out to be missing.
      LayoutNavigationDrawerBinding binding_layoutNavigationDrawer = LayoutNavigationDrawerBinding.bind(layoutNavigationDrawer);

      id = R.id.mcv_favorite;
      MaterialCardView mcvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavorite == null) {
        break missingId;
      }

      id = R.id.mcv_jawline_exercise;
      MaterialCardView mcvJawlineExercise = ViewBindings.findChildViewById(rootView, id);
      if (mcvJawlineExercise == null) {
        break missingId;
      }

      id = R.id.mcv_jawline_guideline;
      MaterialCardView mcvJawlineGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mcvJawlineGuideline == null) {
        break missingId;
      }

      id = R.id.mcv_jawline_workout_plans;
      MaterialCardView mcvJawlineWorkoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (mcvJawlineWorkoutPlans == null) {
        break missingId;
      }

      id = R.id.mcv_my_plan;
      MaterialCardView mcvMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyPlan == null) {
        break missingId;
      }

      id = R.id.nv_home;
      NavigationView nvHome = ViewBindings.findChildViewById(rootView, id);
      if (nvHome == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      LinearLayoutCompat topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw View found earlier, so callers reach the drawer's
      // children through its typed fields.
      return new ActivityHomeBinding((DrawerLayout) rootView, acivFavorite, acivJawlineExercise,
          acivJawlineGuideline, acivJawlineWorkoutPlans, acivMyPlan, acivNavigationDrawer,
          acivPremium, adContainer, adFrame, dlHome, binding_layoutNavigationDrawer, mcvFavorite,
          mcvJawlineExercise, mcvJawlineGuideline, mcvJawlineWorkoutPlans, mcvMyPlan, nvHome,
          topToolbar);
    }
    // Only a break reaches this line. id still holds the failed lookup, and getResourceName
    // converts it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
