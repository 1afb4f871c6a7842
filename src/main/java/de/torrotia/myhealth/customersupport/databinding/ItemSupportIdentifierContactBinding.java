/*
 * Wraps the item_support_identifier_contact layout, whose root view is itself a FilledButton, so
 * one view serves as both the binding root and the only exposed button. Both inflate overloads
 * inflate the layout and end in bind; bind also works on a view inflated elsewhere.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.uicomponents.button.FilledButton;

public final class ItemSupportIdentifierContactBinding implements ViewBinding {
  @NonNull
  private final FilledButton rootView;

  @NonNull
  public final FilledButton uiButtonSupportIdentifierContact;

  private ItemSupportIdentifierContactBinding(@NonNull FilledButton rootView,
      @NonNull FilledButton uiButtonSupportIdentifierContact) {
    this.rootView = rootView;
    this.uiButtonSupportIdentifierContact = uiButtonSupportIdentifierContact;
  }

  @Override
  @NonNull
  public FilledButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportIdentifierContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportIdentifierContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the separate
    // addView keeps bind working on the layout root rather than on the parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_support_identifier_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportIdentifierContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a FilledButton; any other root type fails here with
    // ClassCastException.
    FilledButton uiButtonSupportIdentifierContact = (FilledButton) rootView;

    return new ItemSupportIdentifierContactBinding((FilledButton) rootView,
        uiButtonSupportIdentifierContact);
  }
}
