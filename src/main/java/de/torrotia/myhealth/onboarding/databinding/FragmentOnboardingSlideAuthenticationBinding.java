/*
 * Resolves the authentication slide layout, a ScrollView root, into seven typed references: two
 * buttons, a container, an icon and three text views. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up each required child in a fixed order, stops at the
 * first absent one and throws, and otherwise constructs the holder. Every field is final and
 * non-null once an instance exists, so callers can use them without checks.
 */
package de.torrotia.myhealth.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.onboarding.R;
import de.torrotia.uicomponents.button.FilledButton;
import de.torrotia.uicomponents.button.PlainButton;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline3;
import de.torrotia.uicomponents.text.Headline6;

public final class FragmentOnboardingSlideAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PlainButton uiButtonCustomerSupport;

  @NonNull
  public final FilledButton uiButtonOnboardingSlideAction;

  @NonNull
  public final LinearLayout uiContainerSlide;

  @NonNull
  public final ImageView uiIconSlide;

  @NonNull
  public final Body1 uiTextSlideDescription;

  @NonNull
  public final Headline6 uiTextSlideSubTitle;

  @NonNull
  public final Headline3 uiTextSlideTitle;

  private FragmentOnboardingSlideAuthenticationBinding(@NonNull ScrollView rootView,
      @NonNull PlainButton uiButtonCustomerSupport,
      @NonNull FilledButton uiButtonOnboardingSlideAction, @NonNull LinearLayout uiContainerSlide,
      @NonNull ImageView uiIconSlide, @NonNull Body1 uiTextSlideDescription,
      @NonNull Headline6 uiTextSlideSubTitle, @NonNull Headline3 uiTextSlideTitle) {
    this.rootView = rootView;
    this.uiButtonCustomerSupport = uiButtonCustomerSupport;
    this.uiButtonOnboardingSlideAction = uiButtonOnboardingSlideAction;
    this.uiContainerSlide = uiContainerSlide;
    this.uiIconSlide = uiIconSlide;
    this.uiTextSlideDescription = uiTextSlideDescription;
    this.uiTextSlideSubTitle = uiTextSlideSubTitle;
    this.uiTextSlideTitle = uiTextSlideTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSlideAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back detached and its layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSlideAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params and leaves
    // attachment to the addView below. If attachToParent is true and parent is null, that call
    // throws.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSlideAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both buttons are absent, the
      // exception reports uiButtonCustomerSupport, because it is checked first.
      id = R.id.uiButtonCustomerSupport;
      PlainButton uiButtonCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonCustomerSupport == null) {
        break missingId;
      }

      id = R.id.uiButtonOnboardingSlideAction;
      FilledButton uiButtonOnboardingSlideAction = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonOnboardingSlideAction == null) {
        break missingId;
      }

      id = R.id.uiContainerSlide;
      LinearLayout uiContainerSlide = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerSlide == null) {
        break missingId;
      }

      id = R.id.uiIconSlide;
      ImageView uiIconSlide = ViewBindings.findChildViewById(rootView, id);
      if (uiIconSlide == null) {
        break missingId;
      }

      id = R.id.uiTextSlideDescription;
      Body1 uiTextSlideDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSlideDescription == null) {
        break missingId;
      }

      id = R.id.uiTextSlideSubTitle;
      Headline6 uiTextSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.uiTextSlideTitle;
      Headline3 uiTextSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSlideTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. Any other root type throws ClassCastException, but
      // only after all seven children have been found.
      return new FragmentOnboardingSlideAuthenticationBinding((ScrollView) rootView,
          uiButtonCustomerSupport, uiButtonOnboardingSlideAction, uiContainerSlide, uiIconSlide,
          uiTextSlideDescription, uiTextSlideSubTitle, uiTextSlideTitle);
    }
    // getResourceName turns the integer id into its package:id/name string, so the message names
    // the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
