/*
 * Binds the item_contact_insurance layout, a LinearLayoutCompat holding four required TextViews
 * for title, address, fax and website. The inflate methods build the tree and call bind. bind
 * looks up each TextView by id and casts the root only once all four are found. If any view is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contact.R;

public final class ItemContactInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView uiTextContactInsuranceAddress;

  @NonNull
  public final TextView uiTextContactInsuranceFax;

  @NonNull
  public final TextView uiTextContactInsuranceTitle;

  @NonNull
  public final TextView uiTextContactInsuranceWebsite;

  private ItemContactInsuranceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView uiTextContactInsuranceAddress,
      @NonNull TextView uiTextContactInsuranceFax,
      @NonNull TextView uiTextContactInsuranceTitle,
      @NonNull TextView uiTextContactInsuranceWebsite) {
    this.rootView = rootView;
    this.uiTextContactInsuranceAddress = uiTextContactInsuranceAddress;
    this.uiTextContactInsuranceFax = uiTextContactInsuranceFax;
    this.uiTextContactInsuranceTitle = uiTextContactInsuranceTitle;
    this.uiTextContactInsuranceWebsite = uiTextContactInsuranceWebsite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_contact_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInsuranceBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found when the block is left early
    int id;
    // A failed lookup leaves this labelled block early. Only the error path after the block runs
    // then.
    missingId: {
      // Lookups run in the order address, fax, title, website. With fax and title both missing,
      // for example, the exception names fax.
      id = R.id.uiTextContactInsuranceAddress;
      TextView uiTextContactInsuranceAddress = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactInsuranceAddress == null) {
        break missingId;
      }

      id = R.id.uiTextContactInsuranceFax;
      TextView uiTextContactInsuranceFax = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactInsuranceFax == null) {
        break missingId;
      }

      id = R.id.uiTextContactInsuranceTitle;
      TextView uiTextContactInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.uiTextContactInsuranceWebsite;
      TextView uiTextContactInsuranceWebsite = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactInsuranceWebsite == null) {
        break missingId;
      }

      // Unlike the activity bindings, the root is cast only after every child is found. A wrong
      // root type therefore surfaces as a ClassCastException, and only when all four TextViews
      // exist.
      return new ItemContactInsuranceBinding((LinearLayoutCompat) rootView,
          uiTextContactInsuranceAddress, uiTextContactInsuranceFax, uiTextContactInsuranceTitle,
          uiTextContactInsuranceWebsite);
    }
    // getResourceName converts the last id tried into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
