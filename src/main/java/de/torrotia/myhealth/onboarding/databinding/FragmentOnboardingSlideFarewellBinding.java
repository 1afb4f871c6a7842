/*
 * Resolves the farewell slide layout, rooted in a ScrollView, into typed references to a
 * container, an icon, a description and a title. inflate builds the tree and passes it to bind,
 * which checks the four child ids in order and either returns the holder or throws naming the
 * first absent one. The slide has no buttons.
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
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline3;

public final class FragmentOnboardingSlideFarewellBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout uiContainerSlide;

  @NonNull
  public final ImageView uiIconSlide;

  @NonNull
  public final Body1 uiTextSlideDescription;

  @NonNull
  public final Headline3 uiTextSlideTitle;

  private FragmentOnboardingSlideFarewellBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout uiContainerSlide, @NonNull ImageView uiIconSlide,
      @NonNull Body1 uiTextSlideDescription, @NonNull Headline3 uiTextSlideTitle) {
    this.rootView = rootView;
    this.uiContainerSlide = uiContainerSlide;
    this.uiIconSlide = uiIconSlide;
    this.uiTextSlideDescription = uiTextSlideDescription;
    this.uiTextSlideTitle = uiTextSlideTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSlideFarewellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSlideFarewellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, and the addView
    // below attaches the root. If attachToParent is true and parent is null, that call throws.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_farewell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSlideFarewellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with id naming it.
    int id;
    missingId: {
      // The check order sets which id the error names: with both the icon and the title missing,
      // the message reports uiIconSlide.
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

      id = R.id.uiTextSlideTitle;
      Headline3 uiTextSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSlideTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and throws ClassCastException for any other type.
      return new FragmentOnboardingSlideFarewellBinding((ScrollView) rootView, uiContainerSlide,
          uiIconSlide, uiTextSlideDescription, uiTextSlideTitle);
    }
    // Reached only through a break, so id is the required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
