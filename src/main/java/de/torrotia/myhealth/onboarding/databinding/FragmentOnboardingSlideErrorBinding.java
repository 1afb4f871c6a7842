/*
 * Resolves the error slide layout, rooted in a ScrollView, into typed references to retry and
 * support buttons, a container, an icon and a description text. inflate builds the view tree and
 * hands it to bind. bind checks each child id in turn and either constructs the holder or throws
 * naming the first missing view, so no field can be null once an instance exists.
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
import de.torrotia.uicomponents.button.OutlineButton;
import de.torrotia.uicomponents.text.Body1;

public final class FragmentOnboardingSlideErrorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FilledButton uiButtonRetry;

  @NonNull
  public final OutlineButton uiButtonSupport;

  @NonNull
  public final LinearLayout uiContainerSlide;

  @NonNull
  public final ImageView uiIconSlide;

  @NonNull
  public final Body1 uiTextSlideDescription;

  private FragmentOnboardingSlideErrorBinding(@NonNull ScrollView rootView,
      @NonNull FilledButton uiButtonRetry, @NonNull OutlineButton uiButtonSupport,
      @NonNull LinearLayout uiContainerSlide, @NonNull ImageView uiIconSlide,
      @NonNull Body1 uiTextSlideDescription) {
    this.rootView = rootView;
    this.uiButtonRetry = uiButtonRetry;
    this.uiButtonSupport = uiButtonSupport;
    this.uiContainerSlide = uiContainerSlide;
    this.uiIconSlide = uiIconSlide;
    this.uiTextSlideDescription = uiTextSlideDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSlideErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is returned detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSlideErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params, and the explicit
    // addView below attaches the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSlideErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // Checked first, so if both buttons are absent the exception names uiButtonRetry and not
      // uiButtonSupport.
      id = R.id.uiButtonRetry;
      FilledButton uiButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonRetry == null) {
        break missingId;
      }

      id = R.id.uiButtonSupport;
      OutlineButton uiButtonSupport = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonSupport == null) {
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

      // The cast requires a ScrollView root; any other type throws ClassCastException after all
      // five children have been found.
      return new FragmentOnboardingSlideErrorBinding((ScrollView) rootView, uiButtonRetry,
          uiButtonSupport, uiContainerSlide, uiIconSlide, uiTextSlideDescription);
    }
    // getResourceName converts the failing id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
