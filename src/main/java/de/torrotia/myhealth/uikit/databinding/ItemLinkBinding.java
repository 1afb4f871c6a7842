/*
 * Gives typed access to the item_link layout: a ConstraintLayout root with a chevron ImageView, a
 * title TextView and a description TextView. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up the chevron, then the description, then the title, and builds the
 * binding only when all three are present. Otherwise it throws a NullPointerException naming the
 * first view it could not find.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uiImageLinkChevron;

  @NonNull
  public final TextView uiTextLinkDescription;

  @NonNull
  public final TextView uiTextLinkTitle;

  private ItemLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiImageLinkChevron, @NonNull TextView uiTextLinkDescription,
      @NonNull TextView uiTextLinkTitle) {
    this.rootView = rootView;
    this.uiImageLinkChevron = uiImageLinkChevron;
    this.uiTextLinkDescription = uiTextLinkDescription;
    this.uiTextLinkTitle = uiTextLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the item's ConstraintLayout rather than the parent. A non-null
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing ID. For example, if
    // the chevron is found but the description is missing, the error names uiTextLinkDescription
    // even when the title is also absent.
    missingId: {
      id = R.id.uiImageLinkChevron;
      ImageView uiImageLinkChevron = ViewBindings.findChildViewById(rootView, id);
      if (uiImageLinkChevron == null) {
        break missingId;
      }

      id = R.id.uiTextLinkDescription;
      TextView uiTextLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLinkDescription == null) {
        break missingId;
      }

      id = R.id.uiTextLinkTitle;
      TextView uiTextLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLinkTitle == null) {
        break missingId;
      }

      // An unchecked cast. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemLinkBinding((ConstraintLayout) rootView, uiImageLinkChevron,
          uiTextLinkDescription, uiTextLinkTitle);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
