/*
 * Holds typed references to the views of the item_service_onboarding layout: a submit button, an
 * icon and title and description texts under a LinearLayoutCompat root. An inflate overload
 * inflates the layout and hands its root to bind, or a caller can pass an already inflated view
 * straight to bind. bind looks up each child by id and either builds the immutable holder or
 * throws, naming the first id it could not find.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemServiceOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton uiButtonServiceOnboardingSubmit;

  @NonNull
  public final AppCompatImageView uiImageServiceOnboardingIcon;

  @NonNull
  public final AppCompatTextView uiTextServiceOnboardingDescription;

  @NonNull
  public final AppCompatTextView uiTextServiceOnboardingTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null before calling it.
   */
  private ItemServiceOnboardingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton uiButtonServiceOnboardingSubmit,
      @NonNull AppCompatImageView uiImageServiceOnboardingIcon,
      @NonNull AppCompatTextView uiTextServiceOnboardingDescription,
      @NonNull AppCompatTextView uiTextServiceOnboardingTitle) {
    this.rootView = rootView;
    this.uiButtonServiceOnboardingSubmit = uiButtonServiceOnboardingSubmit;
    this.uiImageServiceOnboardingIcon = uiImageServiceOnboardingIcon;
    this.uiTextServiceOnboardingDescription = uiTextServiceOnboardingDescription;
    this.uiTextServiceOnboardingTitle = uiTextServiceOnboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a container, and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params
    // from parent, while the flag below alone decides whether it is attached.
    View root = inflater.inflate(R.layout.item_service_onboarding, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOnboardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null, so the
    // code after the block runs only for a missing view. It reports the first one in lookup order:
    // if the icon is absent, the message names uiImageServiceOnboardingIcon and the description
    // and title are never searched for.
    missingId: {
      id = R.id.uiButtonServiceOnboardingSubmit;
      AppCompatButton uiButtonServiceOnboardingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonServiceOnboardingSubmit == null) {
        break missingId;
      }

      id = R.id.uiImageServiceOnboardingIcon;
      AppCompatImageView uiImageServiceOnboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiImageServiceOnboardingIcon == null) {
        break missingId;
      }

      id = R.id.uiTextServiceOnboardingDescription;
      AppCompatTextView uiTextServiceOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.uiTextServiceOnboardingTitle;
      AppCompatTextView uiTextServiceOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceOnboardingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat, for example
      // when bind is given the root of another layout.
      return new ItemServiceOnboardingBinding((LinearLayoutCompat) rootView,
          uiButtonServiceOnboardingSubmit, uiImageServiceOnboardingIcon,
          uiTextServiceOnboardingDescription, uiTextServiceOnboardingTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
