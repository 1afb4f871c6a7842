/*
 * Binds the item_title_content layout: a root LinearLayout that also serves as the item container,
 * title and content TextViews, and a divider held as a plain View. inflate creates the views and
 * always ends in bind, where the three children are looked up by ID in order and a
 * NullPointerException names the first one that is absent; getRoot returns the LinearLayout for
 * the caller's parent.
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

public final class ItemTitleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout uiRecyclerItemContainer;

  @NonNull
  public final TextView uiRecyclerItemContent;

  /**
   * Typed as View, so any widget under this ID is accepted, and only View members are reachable
   * through this field.
   */
  @NonNull
  public final View uiRecyclerItemDivider;

  @NonNull
  public final TextView uiRecyclerItemTitle;

  private ItemTitleContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uiRecyclerItemContainer, @NonNull TextView uiRecyclerItemContent,
      @NonNull View uiRecyclerItemDivider, @NonNull TextView uiRecyclerItemTitle) {
    this.rootView = rootView;
    this.uiRecyclerItemContainer = uiRecyclerItemContainer;
    this.uiRecyclerItemContent = uiRecyclerItemContent;
    this.uiRecyclerItemDivider = uiRecyclerItemDivider;
    this.uiRecyclerItemTitle = uiRecyclerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout uiRecyclerItemContainer = (LinearLayout) rootView;

      // id is updated before each search so the message after the block names the lookup that
      // failed, for example uiRecyclerItemDivider if the content is found and the divider is not.
      id = R.id.uiRecyclerItemContent;
      TextView uiRecyclerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemContent == null) {
        break missingId;
      }

      id = R.id.uiRecyclerItemDivider;
      View uiRecyclerItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemDivider == null) {
        break missingId;
      }

      id = R.id.uiRecyclerItemTitle;
      TextView uiRecyclerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemTitle == null) {
        break missingId;
      }

      return new ItemTitleContentBinding((LinearLayout) rootView, uiRecyclerItemContainer,
          uiRecyclerItemContent, uiRecyclerItemDivider, uiRecyclerItemTitle);
    }
    // Only breaks reach this line, so id always holds one of the searched IDs, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
