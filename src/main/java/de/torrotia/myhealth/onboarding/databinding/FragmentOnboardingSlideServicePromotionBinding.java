/*
 * Resolves the service promotion slide layout, rooted in a ScrollView, into a container and a
 * ComposeView. inflate builds the tree and passes it to bind, which checks both ids in order and
 * either returns the holder or throws naming the first one that is absent.
 */
package de.torrotia.myhealth.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.onboarding.R;

public final class FragmentOnboardingSlideServicePromotionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout uiContainerSlide;

  /**
   * A ComposeView hosts Compose UI inside this view-based layout.
   */
  @NonNull
  public final ComposeView uiInformationSlideContent;

  private FragmentOnboardingSlideServicePromotionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout uiContainerSlide, @NonNull ComposeView uiInformationSlideContent) {
    this.rootView = rootView;
    this.uiContainerSlide = uiContainerSlide;
    this.uiInformationSlideContent = uiInformationSlideContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSlideServicePromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSlideServicePromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, and the addView
    // below attaches the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_service_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSlideServicePromotionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names uiContainerSlide.
      id = R.id.uiContainerSlide;
      LinearLayout uiContainerSlide = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerSlide == null) {
        break missingId;
      }

      id = R.id.uiInformationSlideContent;
      ComposeView uiInformationSlideContent = ViewBindings.findChildViewById(rootView, id);
      if (uiInformationSlideContent == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException here.
      return new FragmentOnboardingSlideServicePromotionBinding((ScrollView) rootView,
          uiContainerSlide, uiInformationSlideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
