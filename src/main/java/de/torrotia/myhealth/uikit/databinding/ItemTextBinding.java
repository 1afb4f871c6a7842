/*
 * Holds typed references to the item_text layout: a title and a description text under a
 * ConstraintLayout root. An inflate overload inflates the layout and passes its root to bind, or a
 * caller binds an already inflated view. bind finds both texts by id and either returns the holder
 * or throws naming the first missing one.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView uiTextDescription;

  @NonNull
  public final TextView uiTextTitle;

  /**
   * Called only from bind, once both text views are known to be non-null.
   */
  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView uiTextDescription,
      @NonNull TextView uiTextTitle) {
    this.rootView = rootView;
    this.uiTextDescription = uiTextDescription;
    this.uiTextTitle = uiTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the flag below decides attachment.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The description is searched for before the title, so if both are absent the message names
    // uiTextDescription.
    missingId: {
      id = R.id.uiTextDescription;
      TextView uiTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextDescription == null) {
        break missingId;
      }

      id = R.id.uiTextTitle;
      TextView uiTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTextBinding((ConstraintLayout) rootView, uiTextDescription, uiTextTitle);
    }
    // Converts the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
