/*
 * Ties the item_card_menu_search layout to typed references for its query field and submit button.
 * inflate builds the layout and delegates to bind. bind checks that both children exist below the
 * root before it creates the binding. The root is expected to be a LinearLayoutCompat, and getRoot
 * returns it with that type.
 */
package de.torrotia.myhealth.cardmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cardmenu.R;

public final class ItemCardMenuSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton uiButtonSearchSubmit;

  @NonNull
  public final AppCompatEditText uiInputSearchQuery;

  private ItemCardMenuSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton uiButtonSearchSubmit,
      @NonNull AppCompatEditText uiInputSearchQuery) {
    this.rootView = rootView;
    this.uiButtonSearchSubmit = uiButtonSearchSubmit;
    this.uiInputSearchQuery = uiInputSearchQuery;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root comes back even when a parent is given. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_card_menu_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMenuSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The submit button is checked before the query field. If both are missing, only the
      // button's id ends up in the exception.
      id = R.id.uiButtonSearchSubmit;
      AppCompatImageButton uiButtonSearchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonSearchSubmit == null) {
        break missingId;
      }

      id = R.id.uiInputSearchQuery;
      AppCompatEditText uiInputSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (uiInputSearchQuery == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemCardMenuSearchBinding((LinearLayoutCompat) rootView, uiButtonSearchSubmit,
          uiInputSearchQuery);
    }
    // This runs only after a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
