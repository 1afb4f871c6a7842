/*
 * Binds the item_country row layout. inflate builds the tree, attaches it to a parent if asked,
 * and hands it to bind. bind collects the content area, flag, name, favourite icon and its
 * container into final fields. The outer container field and the root are the same LinearLayout
 * object. Every lookup must succeed before an instance exists, and the first missing view aborts
 * binding with a NullPointerException that names its resource.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout uiCountryItemContainer;

  @NonNull
  public final LinearLayout uiCountryItemContent;

  @NonNull
  public final ImageView uiCountryItemFavorite;

  @NonNull
  public final FrameLayout uiCountryItemFavoriteContainer;

  @NonNull
  public final ImageView uiCountryItemFlag;

  @NonNull
  public final TextView uiCountryItemName;

  /**
   * Private and called only from bind after every view was found, so all fields stay non-null for
   * the life of the binding.
   */
  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uiCountryItemContainer, @NonNull LinearLayout uiCountryItemContent,
      @NonNull ImageView uiCountryItemFavorite,
      @NonNull FrameLayout uiCountryItemFavoriteContainer, @NonNull ImageView uiCountryItemFlag,
      @NonNull TextView uiCountryItemName) {
    this.rootView = rootView;
    this.uiCountryItemContainer = uiCountryItemContainer;
    this.uiCountryItemContent = uiCountryItemContent;
    this.uiCountryItemFavorite = uiCountryItemFavorite;
    this.uiCountryItemFavoriteContainer = uiCountryItemFavoriteContainer;
    this.uiCountryItemFlag = uiCountryItemFlag;
    this.uiCountryItemName = uiCountryItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout parameters apply to the root, while the
    // view is added separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, while the lookups below search the root's children,
      // so it is taken by casting instead. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout uiCountryItemContainer = (LinearLayout) rootView;

      // Assigning id before each lookup keeps the failing identifier after a break. For example,
      // if only the flag is absent, the content and favourite checks pass and id still holds
      // R.id.uiCountryItemFlag when control reaches the throw.
      id = R.id.uiCountryItemContent;
      LinearLayout uiCountryItemContent = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryItemContent == null) {
        break missingId;
      }

      id = R.id.uiCountryItemFavorite;
      ImageView uiCountryItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryItemFavorite == null) {
        break missingId;
      }

      id = R.id.uiCountryItemFavoriteContainer;
      FrameLayout uiCountryItemFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryItemFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryItemFlag;
      ImageView uiCountryItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryItemFlag == null) {
        break missingId;
      }

      id = R.id.uiCountryItemName;
      TextView uiCountryItemName = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryItemName == null) {
        break missingId;
      }

      return new ItemCountryBinding((LinearLayout) rootView, uiCountryItemContainer,
          uiCountryItemContent, uiCountryItemFavorite, uiCountryItemFavoriteContainer,
          uiCountryItemFlag, uiCountryItemName);
    }
    // getResourceName gives a name of the form package:type/entry, which makes the failing view
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
