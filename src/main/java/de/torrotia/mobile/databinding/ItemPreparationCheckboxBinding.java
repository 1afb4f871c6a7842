/*
 * Binds the item_preparation_checkbox layout, a LinearLayout root holding one required CheckBox,
 * either by inflating it or by wrapping an existing view.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ItemPreparationCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox uiPreparationCheckbox;

  private ItemPreparationCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox uiPreparationCheckbox) {
    this.rootView = rootView;
    this.uiPreparationCheckbox = uiPreparationCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params without attaching it; the manual addView
    // below attaches it and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_preparation_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationCheckboxBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a null lookup throws at once with
    // the id's resource name. Otherwise the root is cast to LinearLayout, which throws
    // ClassCastException for any other root type.
    int id = R.id.uiPreparationCheckbox;
    CheckBox uiPreparationCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (uiPreparationCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPreparationCheckboxBinding((LinearLayout) rootView, uiPreparationCheckbox);
  }
}
