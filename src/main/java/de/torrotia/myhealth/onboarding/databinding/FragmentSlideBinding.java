package de.torrotia.myhealth.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import de.torrotia.uicomponents.text.Headline6;

/**
 * The binding class for the generic slide view.
 */
public final class FragmentSlideBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot(). bind() requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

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
   * A stub view for the slide's content.
   */
  @NonNull
  public final ViewStub uiStubSlideContent;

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

  private FragmentSlideBinding(@NonNull ScrollView rootView, @NonNull LinearLayout uiContainerSlide,
      @NonNull ImageView uiIconSlide, @NonNull ViewStub uiStubSlideContent,
      @NonNull Body1 uiTextSlideDescription, @NonNull Headline6 uiTextSlideSubTitle,
      @NonNull Headline3 uiTextSlideTitle) {
    this.rootView = rootView;
    this.uiContainerSlide = uiContainerSlide;
    this.uiIconSlide = uiIconSlide;
    this.uiStubSlideContent = uiStubSlideContent;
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
   * @return the inflated {@link FragmentSlideBinding} binding
   */
  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link FragmentSlideBinding} instance from the passed layout inflater.
   * The inflater will cause the view hierarchy to be inflated from the binding's layout XML.
   *
   * @param inflater the layout inflater to use for inflating the binding
   * @param parent the parent view group to attach the inflated binding to
   * @param attachToParent whether the inflated binding should be attached to the parent view group
   * @return the inflated FragmentSlideBinding instance
   */
  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, is returned and handed to
    // bind(). parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and throws NullPointerException naming the first one
   * that is absent. id keeps the ID being searched when the block is left.
   */
  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used for the error message when a view is missing
    int id;
    missingId: {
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

      // The stub is found here only while it has not been inflated, because ViewStub.inflate()
      // replaces the stub in its parent.
      id = R.id.uiStubSlideContent;
      ViewStub uiStubSlideContent = ViewBindings.findChildViewById(rootView, id);
      if (uiStubSlideContent == null) {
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

      // The cast fails with ClassCastException if rootView is not a ScrollView.
      return new FragmentSlideBinding((ScrollView) rootView, uiContainerSlide, uiIconSlide,
          uiStubSlideContent, uiTextSlideDescription, uiTextSlideSubTitle, uiTextSlideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: <package>:id/uiStubSlideContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
