/*
 * Gives typed access to the five child views of the item_contact_menu layout: an image, a spacer
 * and three TextViews. Both inflate overloads create the tree and pass its root to bind, which
 * looks up every child by id in a fixed order and keeps them with the root in an immutable holder.
 * Because all fields are non-null, a binding exists only when every child was found, so callers
 * can use each field without checks.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contact.R;

public final class ItemContactMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uiImageContactMenu;

  /**
   * The Space is a required view like the others, so a layout without it cannot be bound even
   * though nothing is drawn for it.
   */
  @NonNull
  public final Space uiSpaceContactMenu;

  @NonNull
  public final TextView uiTextContactMenuDescription;

  @NonNull
  public final TextView uiTextContactMenuInformation;

  @NonNull
  public final TextView uiTextContactMenuTitle;

  private ItemContactMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiImageContactMenu, @NonNull Space uiSpaceContactMenu,
      @NonNull TextView uiTextContactMenuDescription, @NonNull TextView uiTextContactMenuInformation,
      @NonNull TextView uiTextContactMenuTitle) {
    this.rootView = rootView;
    this.uiImageContactMenu = uiImageContactMenu;
    this.uiSpaceContactMenu = uiSpaceContactMenu;
    this.uiTextContactMenuDescription = uiTextContactMenuDescription;
    this.uiTextContactMenuInformation = uiTextContactMenuInformation;
    this.uiTextContactMenuTitle = uiTextContactMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView afterwards, which needs a non-null parent, and bind still receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.item_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run image, space, description, information, title, and id is set before each
    // one, so a break leaves id on the first missing child. For example, if only the information
    // text is absent, the first three lookups succeed and the message names
    // uiTextContactMenuInformation.
    missingId: {
      id = R.id.uiImageContactMenu;
      ImageView uiImageContactMenu = ViewBindings.findChildViewById(rootView, id);
      if (uiImageContactMenu == null) {
        break missingId;
      }

      id = R.id.uiSpaceContactMenu;
      Space uiSpaceContactMenu = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceContactMenu == null) {
        break missingId;
      }

      id = R.id.uiTextContactMenuDescription;
      TextView uiTextContactMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactMenuDescription == null) {
        break missingId;
      }

      id = R.id.uiTextContactMenuInformation;
      TextView uiTextContactMenuInformation = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactMenuInformation == null) {
        break missingId;
      }

      id = R.id.uiTextContactMenuTitle;
      TextView uiTextContactMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactMenuTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all five children were found.
      return new ItemContactMenuBinding((ConstraintLayout) rootView, uiImageContactMenu,
          uiSpaceContactMenu, uiTextContactMenuDescription, uiTextContactMenuInformation,
          uiTextContactMenuTitle);
    }
    // getResourceName converts the stored id into its readable resource name so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
