/*
 * Holds typed references to the views of the item_country_ministry layout: a root LinearLayout
 * that also serves as the item container, a references TextView, and title and content TextViews.
 * inflate builds the view tree and delegates to bind, which looks up each child by ID and stops
 * with a NullPointerException naming the first missing one; getRoot returns the LinearLayout for
 * adding to a list or parent.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryMinistryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiCountryReferencesItem;

  /**
   * Same object as rootView: bind assigns the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout uiRecyclerItemContainer;

  @NonNull
  public final TextView uiRecyclerItemContent;

  @NonNull
  public final TextView uiRecyclerItemTitle;

  private ItemCountryMinistryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiCountryReferencesItem, @NonNull LinearLayout uiRecyclerItemContainer,
      @NonNull TextView uiRecyclerItemContent, @NonNull TextView uiRecyclerItemTitle) {
    this.rootView = rootView;
    this.uiCountryReferencesItem = uiCountryReferencesItem;
    this.uiRecyclerItemContainer = uiRecyclerItemContainer;
    this.uiRecyclerItemContent = uiRecyclerItemContent;
    this.uiRecyclerItemTitle = uiRecyclerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryMinistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryMinistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; with attachToParent true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_country_ministry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryMinistryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; id keeps that ID for the message
      // built after the block.
      id = R.id.uiCountryReferencesItem;
      TextView uiCountryReferencesItem = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryReferencesItem == null) {
        break missingId;
      }

      // No lookup here, so the container can never be the reported missing view; a root that is
      // not a LinearLayout throws ClassCastException instead.
      LinearLayout uiRecyclerItemContainer = (LinearLayout) rootView;

      id = R.id.uiRecyclerItemContent;
      TextView uiRecyclerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemContent == null) {
        break missingId;
      }

      id = R.id.uiRecyclerItemTitle;
      TextView uiRecyclerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemTitle == null) {
        break missingId;
      }

      return new ItemCountryMinistryBinding((LinearLayout) rootView, uiCountryReferencesItem,
          uiRecyclerItemContainer, uiRecyclerItemContent, uiRecyclerItemTitle);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
