/*
 * Inflates or wraps the item_country_health layout and keeps typed references to its FrameLayout
 * root, its LinearLayout container and its name TextView, so callers can fill the row without
 * looking views up again. Both inflate overloads end in bind, which does the lookups, and getRoot
 * hands back the view that goes into the hierarchy.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryHealthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout uiHealthItemContainer;

  @NonNull
  public final TextView uiHealthItemName;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ItemCountryHealthBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout uiHealthItemContainer, @NonNull TextView uiHealthItemName) {
    this.rootView = rootView;
    this.uiHealthItemContainer = uiHealthItemContainer;
    this.uiHealthItemName = uiHealthItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater attaching the view;
    // attaching happens below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_country_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found, and the message names the first missing view in this order.
      id = R.id.uiHealthItemContainer;
      LinearLayout uiHealthItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiHealthItemContainer == null) {
        break missingId;
      }

      id = R.id.uiHealthItemName;
      TextView uiHealthItemName = ViewBindings.findChildViewById(rootView, id);
      if (uiHealthItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemCountryHealthBinding((FrameLayout) rootView, uiHealthItemContainer,
          uiHealthItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
