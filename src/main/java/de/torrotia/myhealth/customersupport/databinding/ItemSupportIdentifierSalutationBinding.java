/*
 * Binds the item_support_identifier_salutation layout to typed fields: a LinearLayout root holding
 * an icon, a description text and a title text. The inflate overloads inflate without attaching,
 * optionally add the root to parent, then pass it to bind. bind looks up each child by id and
 * builds the binding only when all three views are found; otherwise it throws with the resource
 * name of the first missing one.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline3;

public final class ItemSupportIdentifierSalutationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uiIconSupportIdentifierSalutation;

  @NonNull
  public final Body1 uiTextSupportIdentifierDescription;

  @NonNull
  public final Headline3 uiTextSupportIdentifierTitle;

  private ItemSupportIdentifierSalutationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uiIconSupportIdentifierSalutation,
      @NonNull Body1 uiTextSupportIdentifierDescription,
      @NonNull Headline3 uiTextSupportIdentifierTitle) {
    this.rootView = rootView;
    this.uiIconSupportIdentifierSalutation = uiIconSupportIdentifierSalutation;
    this.uiTextSupportIdentifierDescription = uiTextSupportIdentifierDescription;
    this.uiTextSupportIdentifierTitle = uiTextSupportIdentifierTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportIdentifierSalutationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportIdentifierSalutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false gives the root correct layout params without attaching it, so bind below
    // always receives the layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_support_identifier_salutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportIdentifierSalutationBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found. Only a full success returns from inside the block. Lookups run in the order icon,
    // description, title, so if both the description and the title are absent, the message names
    // the description.
    missingId: {
      id = R.id.uiIconSupportIdentifierSalutation;
      ImageView uiIconSupportIdentifierSalutation = ViewBindings.findChildViewById(rootView, id);
      if (uiIconSupportIdentifierSalutation == null) {
        break missingId;
      }

      id = R.id.uiTextSupportIdentifierDescription;
      Body1 uiTextSupportIdentifierDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSupportIdentifierDescription == null) {
        break missingId;
      }

      id = R.id.uiTextSupportIdentifierTitle;
      Headline3 uiTextSupportIdentifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSupportIdentifierTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new ItemSupportIdentifierSalutationBinding((LinearLayout) rootView,
          uiIconSupportIdentifierSalutation, uiTextSupportIdentifierDescription,
          uiTextSupportIdentifierTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
