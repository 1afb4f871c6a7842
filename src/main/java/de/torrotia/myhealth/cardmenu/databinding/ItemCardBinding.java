/*
 * Ties the item_card layout to typed references for its title, description, hint, icon, spacer and
 * container. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * resource id in a fixed order and jumps to one shared error path as soon as a child is absent.
 * The constructor is private, so every instance comes from bind, either called directly on an
 * existing view or reached through inflate.
 */
package de.torrotia.myhealth.cardmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cardmenu.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView uiCardDescription;

  @NonNull
  public final AppCompatTextView uiCardHint;

  /**
   * This refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout uiContainerCard;

  @NonNull
  public final AppCompatImageView uiImageCardIcon;

  @NonNull
  public final Space uiSpaceCardTextIcon;

  @NonNull
  public final AppCompatTextView uiTextCardTitle;

  private ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView uiCardDescription, @NonNull AppCompatTextView uiCardHint,
      @NonNull ConstraintLayout uiContainerCard, @NonNull AppCompatImageView uiImageCardIcon,
      @NonNull Space uiSpaceCardTextIcon, @NonNull AppCompatTextView uiTextCardTitle) {
    this.rootView = rootView;
    this.uiCardDescription = uiCardDescription;
    this.uiCardHint = uiCardHint;
    this.uiContainerCard = uiContainerCard;
    this.uiImageCardIcon = uiImageCardIcon;
    this.uiSpaceCardTextIcon = uiSpaceCardTextIcon;
    this.uiTextCardTitle = uiTextCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply the root's layout params
    // while still returning the inflated root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if the hint is absent, id equals R.id.uiCardHint and the icon, spacer and
    // title are never looked up.
    missingId: {
      id = R.id.uiCardDescription;
      AppCompatTextView uiCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiCardDescription == null) {
        break missingId;
      }

      id = R.id.uiCardHint;
      AppCompatTextView uiCardHint = ViewBindings.findChildViewById(rootView, id);
      if (uiCardHint == null) {
        break missingId;
      }

      // The container is the root itself, so rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout uiContainerCard = (ConstraintLayout) rootView;

      id = R.id.uiImageCardIcon;
      AppCompatImageView uiImageCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiImageCardIcon == null) {
        break missingId;
      }

      id = R.id.uiSpaceCardTextIcon;
      Space uiSpaceCardTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceCardTextIcon == null) {
        break missingId;
      }

      id = R.id.uiTextCardTitle;
      AppCompatTextView uiTextCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextCardTitle == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, uiCardDescription, uiCardHint,
          uiContainerCard, uiImageCardIcon, uiSpaceCardTextIcon, uiTextCardTitle);
    }
    // This is reached only through a break. It turns the numeric id into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
