/*
 * Wraps the item_country_section layout: the root FrameLayout, which is also exposed as the label
 * container, and a single label TextView found by ID. inflate creates the view and then calls
 * bind, so both paths share the same check that the label exists.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountrySectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final FrameLayout uiLabelContainer;

  @NonNull
  public final TextView uiSectionLabel;

  private ItemCountrySectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout uiLabelContainer, @NonNull TextView uiSectionLabel) {
    this.rootView = rootView;
    this.uiLabelContainer = uiLabelContainer;
    this.uiSectionLabel = uiSectionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountrySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountrySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountrySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from rootView, so a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      FrameLayout uiLabelContainer = (FrameLayout) rootView;

      id = R.id.uiSectionLabel;
      TextView uiSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiSectionLabel == null) {
        break missingId;
      }

      return new ItemCountrySectionBinding((FrameLayout) rootView, uiLabelContainer, uiSectionLabel);
    }
    // Only the label can be missing, so the message always carries the resource name of
    // uiSectionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
