/*
 * Resolves the consent slide layout into typed references: a ComposeView, comply and decline
 * buttons, a container, an icon and a spacer. inflate creates the view tree and passes it to bind,
 * which resolves each required child in order and throws naming the first absent id. The root
 * ScrollView is exposed twice, through getRoot and through the scrollView field, and both refer to
 * the same object.
 */
package de.torrotia.myhealth.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.onboarding.R;
import de.torrotia.uicomponents.button.FilledButton;

public final class FragmentOnboardingSlideConsentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up by the snake_case id consent_view, while every other child here uses a camelCase id.
   */
  @NonNull
  public final ComposeView consentView;

  /**
   * The same instance that getRoot returns; bind takes it from the root itself instead of
   * searching the children.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FilledButton uiButtonConsentComply;

  @NonNull
  public final FilledButton uiButtonConsentDecline;

  @NonNull
  public final ConstraintLayout uiContainerSlide;

  @NonNull
  public final AppCompatImageView uiIconSlide;

  @NonNull
  public final Space uiSpaceSlideIcon;

  private FragmentOnboardingSlideConsentBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView consentView, @NonNull ScrollView scrollView,
      @NonNull FilledButton uiButtonConsentComply, @NonNull FilledButton uiButtonConsentDecline,
      @NonNull ConstraintLayout uiContainerSlide, @NonNull AppCompatImageView uiIconSlide,
      @NonNull Space uiSpaceSlideIcon) {
    this.rootView = rootView;
    this.consentView = consentView;
    this.scrollView = scrollView;
    this.uiButtonConsentComply = uiButtonConsentComply;
    this.uiButtonConsentDecline = uiButtonConsentDecline;
    this.uiContainerSlide = uiContainerSlide;
    this.uiIconSlide = uiIconSlide;
    this.uiSpaceSlideIcon = uiSpaceSlideIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSlideConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back detached and its layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSlideConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, and the addView
    // below attaches the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSlideConsentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // Checked before the root is cast, so a missing consent_view is reported even when the root
      // is not a ScrollView.
      id = R.id.consent_view;
      ComposeView consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      // The root itself is the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      // The root was already cast above, so a root that is not a ScrollView throws
      // ClassCastException before this or any later id is checked. In that case the absence of
      // these views is never reported.
      id = R.id.uiButtonConsentComply;
      FilledButton uiButtonConsentComply = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonConsentComply == null) {
        break missingId;
      }

      id = R.id.uiButtonConsentDecline;
      FilledButton uiButtonConsentDecline = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonConsentDecline == null) {
        break missingId;
      }

      id = R.id.uiContainerSlide;
      ConstraintLayout uiContainerSlide = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerSlide == null) {
        break missingId;
      }

      id = R.id.uiIconSlide;
      AppCompatImageView uiIconSlide = ViewBindings.findChildViewById(rootView, id);
      if (uiIconSlide == null) {
        break missingId;
      }

      id = R.id.uiSpaceSlideIcon;
      Space uiSpaceSlideIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceSlideIcon == null) {
        break missingId;
      }

      // This cast repeats the one made for scrollView, so it cannot fail once execution gets here.
      return new FragmentOnboardingSlideConsentBinding((ScrollView) rootView, consentView,
          scrollView, uiButtonConsentComply, uiButtonConsentDecline, uiContainerSlide, uiIconSlide,
          uiSpaceSlideIcon);
    }
    // id holds the id whose lookup failed; with only the decline button absent, the message names
    // uiButtonConsentDecline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
