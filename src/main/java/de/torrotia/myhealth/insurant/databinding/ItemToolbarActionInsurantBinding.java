/*
 * Binds the views of the item_toolbar_action_insurant layout to typed fields: the root
 * LinearLayout, which is also exposed as the insurant switch container, an ImageView and a
 * TextView for initials. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id and fails with a NullPointerException naming the first id it cannot find.
 * getRoot and uiContainerInsurantSwitch return the same LinearLayout.
 */
package de.torrotia.myhealth.insurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.insurant.R;

public final class ItemToolbarActionInsurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout uiContainerInsurantSwitch;

  @NonNull
  public final ImageView uiImageInsurant;

  @NonNull
  public final TextView uiTextInsurantInitials;

  private ItemToolbarActionInsurantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uiContainerInsurantSwitch, @NonNull ImageView uiImageInsurant,
      @NonNull TextView uiTextInsurantInitials) {
    this.rootView = rootView;
    this.uiContainerInsurantSwitch = uiContainerInsurantSwitch;
    this.uiImageInsurant = uiImageInsurant;
    this.uiTextInsurantInitials = uiTextInsurantInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarActionInsurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarActionInsurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the layout parameters still come
    // from parent while bind receives the inflated root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.item_toolbar_action_insurant, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarActionInsurantBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message when it is missing.
    int id;
    missingId: {
      // The root doubles as the switch container, so the layout root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout uiContainerInsurantSwitch = (LinearLayout) rootView;

      id = R.id.uiImageInsurant;
      ImageView uiImageInsurant = ViewBindings.findChildViewById(rootView, id);
      if (uiImageInsurant == null) {
        break missingId;
      }

      id = R.id.uiTextInsurantInitials;
      TextView uiTextInsurantInitials = ViewBindings.findChildViewById(rootView, id);
      if (uiTextInsurantInitials == null) {
        break missingId;
      }

      return new ItemToolbarActionInsurantBinding((LinearLayout) rootView,
          uiContainerInsurantSwitch, uiImageInsurant, uiTextInsurantInitials);
    }
    // Reached only through break missingId, so id holds the lookup that failed; if the image is
    // found but the text view is not, the message names uiTextInsurantInitials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
