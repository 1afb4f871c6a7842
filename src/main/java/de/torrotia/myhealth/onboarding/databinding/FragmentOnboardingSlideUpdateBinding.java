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
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline3;
import de.torrotia.uicomponents.text.Headline6;

/**
 * A view binding for a slide template used in the onboarding process.
 * <p>
 * This class provides access to UI components like images,
 * text fields, and buttons with specific IDs defined in the associated XML layout.
 */
public final class FragmentOnboardingSlideUpdateBinding implements ViewBinding {
  /**
   * The layout's root. It is reachable only through getRoot(), and bind() requires it to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Action button of the slide.
   */
  @NonNull
  public final FilledButton uiButtonOnboardingSlideAction;

  /**
   * Container of the slide.
   */
  @NonNull
  public final LinearLayout uiContainerSlide;

  /**
   * Image displayed on the slide.
   */
  @NonNull
  public final ImageView uiIconSlide;

  /**
   * Description text of the slide.
   */
  @NonNull
  public final Body1 uiTextSlideDescription;

  /**
   * Subtitle of the slide.
   */
  @NonNull
  public final Headline6 uiTextSlideSubTitle;

  /**
   * Title of the slide.
   */
  @NonNull
  public final Headline3 uiTextSlideTitle;

  /**
   * Only bind() calls this, and only after every view has been found, so no field is ever null.
   */
  private FragmentOnboardingSlideUpdateBinding(@NonNull ScrollView rootView,
      @NonNull FilledButton uiButtonOnboardingSlideAction,
      @NonNull LinearLayout uiContainerSlide, @NonNull ImageView uiIconSlide,
      @NonNull Body1 uiTextSlideDescription, @NonNull Headline6 uiTextSlideSubTitle,
      @NonNull Headline3 uiTextSlideTitle) {
    this.rootView = rootView;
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

  /**
   * Inflate a new binding instance from a layout XML file.
   *
   * @param inflater the {@link LayoutInflater} to use for inflating the layout
   * @return the inflated {@link FragmentOnboardingSlideUpdateBinding} binding
   */
  @NonNull
  public static FragmentOnboardingSlideUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new binding instance from a layout XML file, and optionally attaches it to the given parent view.
   *
   * @param inflater the layout inflater used to inflate the XML file
   * @param parent the parent view to which the inflated view should be attached
   * @param attachToParent whether the inflated view should be attached to the parent view
   * @return the inflated FragmentOnboardingSlideUpdateBinding instance
   */
  @NonNull
  public static FragmentOnboardingSlideUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root rather than
    // parent. Parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_onboarding_slide_update, parent, false);
    // Attaching happens separately, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a binding object for a FragmentOnboardingSlideUpdate from the given root view.
   *
   * @param rootView the root view of the inflated FragmentOnboardingSlideUpdate.
   * @return A FragmentOnboardingSlideUpdateBinding instance if all required views are found.
   * @throws NullPointerException if any required views are missing from the given root view.
   */
  @NonNull
  public static FragmentOnboardingSlideUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used for the error message when a view is missing
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the first
    // view not found. The lookup order decides which ID is reported when several are missing.
    missingId: {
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

      // rootView must be the layout's ScrollView root. Any other view type fails this cast with a
      // ClassCastException.
      return new FragmentOnboardingSlideUpdateBinding((ScrollView) rootView,
          uiButtonOnboardingSlideAction, uiContainerSlide, uiIconSlide, uiTextSlideDescription,
          uiTextSlideSubTitle, uiTextSlideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // <package>:id/uiIconSlide".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
