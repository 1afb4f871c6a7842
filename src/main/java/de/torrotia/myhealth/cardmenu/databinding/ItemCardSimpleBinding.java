/*
 * Ties the item_card_simple layout to typed references for its small icon and its title. inflate
 * creates the view tree and hands the root to bind. bind finds both children by id, returns a
 * binding around the root, or throws naming the id that was missing. getRoot exposes the root as a
 * LinearLayout, so bind requires a root of that type.
 */
package de.torrotia.myhealth.cardmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cardmenu.R;

public final class ItemCardSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView uiCardActionSmallIcon;

  @NonNull
  public final AppCompatTextView uiCardActionSmallTitle;

  private ItemCardSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView uiCardActionSmallIcon,
      @NonNull AppCompatTextView uiCardActionSmallTitle) {
    this.rootView = rootView;
    this.uiCardActionSmallIcon = uiCardActionSmallIcon;
    this.uiCardActionSmallTitle = uiCardActionSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved here, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point. Attaching happens separately
    // below so that the root view is still returned.
    View root = inflater.inflate(R.layout.item_card_simple, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the first missing view. For
      // example, if the icon is absent, the title is never searched.
      id = R.id.uiCardActionSmallIcon;
      AppCompatImageView uiCardActionSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiCardActionSmallIcon == null) {
        break missingId;
      }

      id = R.id.uiCardActionSmallTitle;
      AppCompatTextView uiCardActionSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiCardActionSmallTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCardSimpleBinding((LinearLayout) rootView, uiCardActionSmallIcon,
          uiCardActionSmallTitle);
    }
    // Builds the message from the resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
