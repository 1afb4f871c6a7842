/*
 * Resolves the onboarding slide activity's layout into typed view references: the pager, the
 * navigation frame, the shadow and an optional progress indicator. The inflate methods build the
 * view tree and pass it to bind. bind looks up each child by id, throws if a required one is
 * absent, and otherwise builds an immutable holder whose getRoot returns the top-level layout.
 */
package de.torrotia.myhealth.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.torrotia.myhealth.onboarding.R;
import de.torrotia.myhealth.onboarding.presentation.view.OnboardingConstraintLayout;
import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout;
import de.torrotia.myhealth.uikit.presentation.view.HorizontalProgressIndicator;

public final class ActivityOnboardingSlideBinding implements ViewBinding {
  @NonNull
  private final OnboardingConstraintLayout rootView;

  /**
   * Null whenever the inflated layout has no view with this id, so callers must check it before
   * use; bind guarantees the other view fields are present.
   */
  @Nullable
  public final HorizontalProgressIndicator uiProgressIndicatorOnboarding;

  @NonNull
  public final SlideNavigationFrameLayout uiSlideNavigationOnboarding;

  @NonNull
  public final ViewPager2 uiViewPagerSlides;

  @NonNull
  public final View uiViewShadow;

  private ActivityOnboardingSlideBinding(@NonNull OnboardingConstraintLayout rootView,
      @Nullable HorizontalProgressIndicator uiProgressIndicatorOnboarding,
      @NonNull SlideNavigationFrameLayout uiSlideNavigationOnboarding,
      @NonNull ViewPager2 uiViewPagerSlides, @NonNull View uiViewShadow) {
    this.rootView = rootView;
    this.uiProgressIndicatorOnboarding = uiProgressIndicatorOnboarding;
    this.uiSlideNavigationOnboarding = uiSlideNavigationOnboarding;
    this.uiViewPagerSlides = uiViewPagerSlides;
    this.uiViewShadow = uiViewShadow;
  }

  @Override
  @NonNull
  public OnboardingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back detached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params and the addView
    // below attaches the root. When attachToParent is true the parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_onboarding_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingSlideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      HorizontalProgressIndicator uiProgressIndicatorOnboarding = ViewBindings.findChildViewById(rootView, R.id.uiProgressIndicatorOnboarding);

      id = R.id.uiSlideNavigationOnboarding;
      SlideNavigationFrameLayout uiSlideNavigationOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (uiSlideNavigationOnboarding == null) {
        break missingId;
      }

      id = R.id.uiViewPagerSlides;
      ViewPager2 uiViewPagerSlides = ViewBindings.findChildViewById(rootView, id);
      if (uiViewPagerSlides == null) {
        break missingId;
      }

      id = R.id.uiViewShadow;
      View uiViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (uiViewShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an OnboardingConstraintLayout; any other
      // root type fails here with ClassCastException instead of the missing-view error.
      return new ActivityOnboardingSlideBinding((OnboardingConstraintLayout) rootView,
          uiProgressIndicatorOnboarding, uiSlideNavigationOnboarding, uiViewPagerSlides,
          uiViewShadow);
    }
    // Reached only through a break, so id holds the required id that failed. For example, if only
    // the pager is absent, the message ends with the resource name of uiViewPagerSlides in the
    // package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
