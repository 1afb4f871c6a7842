/*
 * Inflates or wraps the item_sos_new layout and exposes its FrameLayout root, a LinearLayout
 * container, two AppCompatTextView fields for the country and its phone, and an ImageView icon.
 * inflate builds the view tree and delegates to bind, which finds all four children by ID under
 * the root and builds the binding only when every one is present; getRoot returns the FrameLayout
 * to place in a parent.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemSosNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout uiSosContainer;

  @NonNull
  public final AppCompatTextView uiSosCountry;

  @NonNull
  public final ImageView uiSosCountryIcon;

  @NonNull
  public final AppCompatTextView uiSosCountryPhone;

  /**
   * Private, so a binding exists only once bind has located every child.
   */
  private ItemSosNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout uiSosContainer,
      @NonNull AppCompatTextView uiSosCountry, @NonNull ImageView uiSosCountryIcon,
      @NonNull AppCompatTextView uiSosCountryPhone) {
    this.rootView = rootView;
    this.uiSosContainer = uiSosContainer;
    this.uiSosCountry = uiSosCountry;
    this.uiSosCountryIcon = uiSosCountryIcon;
    this.uiSosCountryPhone = uiSosCountryPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_sos_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so when a view is absent the break leaves id naming it; if two
      // views are missing, the earlier one in this order is reported (for example uiSosContainer
      // before uiSosCountryPhone).
      id = R.id.uiSosContainer;
      LinearLayout uiSosContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiSosContainer == null) {
        break missingId;
      }

      id = R.id.uiSosCountry;
      // The found view is taken as AppCompatTextView without a check here; a different view type
      // under this ID fails with ClassCastException.
      AppCompatTextView uiSosCountry = ViewBindings.findChildViewById(rootView, id);
      if (uiSosCountry == null) {
        break missingId;
      }

      id = R.id.uiSosCountryIcon;
      ImageView uiSosCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiSosCountryIcon == null) {
        break missingId;
      }

      id = R.id.uiSosCountryPhone;
      AppCompatTextView uiSosCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (uiSosCountryPhone == null) {
        break missingId;
      }

      return new ItemSosNewBinding((FrameLayout) rootView, uiSosContainer, uiSosCountry,
          uiSosCountryIcon, uiSosCountryPhone);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
