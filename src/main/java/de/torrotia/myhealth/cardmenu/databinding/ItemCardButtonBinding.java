/*
 * Ties the item_card_button layout to typed references for its filled button, title, description,
 * image and spacer. inflate creates the tree from the layout resource and calls bind on the root.
 * bind finds each required child by id and either builds the binding or throws naming the first id
 * it could not find. Because the constructor is private, bind is the single place where instances
 * are made.
 */
package de.torrotia.myhealth.cardmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cardmenu.R;
import de.torrotia.uicomponents.button.FilledButton;

public final class ItemCardButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledButton uiButtonCardItem;

  @NonNull
  public final AppCompatTextView uiCardActionButtonTitle;

  @NonNull
  public final AppCompatImageView uiImageCardButton;

  /**
   * This is typed as a plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View uiSpaceCardButton;

  @NonNull
  public final AppCompatTextView uiTextCardButtonDescription;

  private ItemCardButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledButton uiButtonCardItem, @NonNull AppCompatTextView uiCardActionButtonTitle,
      @NonNull AppCompatImageView uiImageCardButton, @NonNull View uiSpaceCardButton,
      @NonNull AppCompatTextView uiTextCardButtonDescription) {
    this.rootView = rootView;
    this.uiButtonCardItem = uiButtonCardItem;
    this.uiCardActionButtonTitle = uiCardActionButtonTitle;
    this.uiImageCardButton = uiImageCardButton;
    this.uiSpaceCardButton = uiSpaceCardButton;
    this.uiTextCardButtonDescription = uiTextCardButtonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can produce layout params. Attach stays false here so
    // that the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_card_button, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is set before each one. A failed check breaks out
    // with id still naming the missing view, so only the first absent child is reported.
    missingId: {
      id = R.id.uiButtonCardItem;
      FilledButton uiButtonCardItem = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonCardItem == null) {
        break missingId;
      }

      id = R.id.uiCardActionButtonTitle;
      AppCompatTextView uiCardActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiCardActionButtonTitle == null) {
        break missingId;
      }

      id = R.id.uiImageCardButton;
      AppCompatImageView uiImageCardButton = ViewBindings.findChildViewById(rootView, id);
      if (uiImageCardButton == null) {
        break missingId;
      }

      id = R.id.uiSpaceCardButton;
      View uiSpaceCardButton = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceCardButton == null) {
        break missingId;
      }

      id = R.id.uiTextCardButtonDescription;
      AppCompatTextView uiTextCardButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextCardButtonDescription == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every child was found.
      return new ItemCardButtonBinding((ConstraintLayout) rootView, uiButtonCardItem,
          uiCardActionButtonTitle, uiImageCardButton, uiSpaceCardButton, uiTextCardButtonDescription);
    }
    // Converts the stored id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
