/*
 * Holds typed references to the item_switch layout: a switch, title and description texts and a
 * Space under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind, which can also be called directly on an inflated view. bind takes the container from
 * the root itself, finds the other four views by id, and either returns the holder or throws
 * naming the first missing id.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind reuses the root for it instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout uiContainerSwitch;

  @NonNull
  public final Space uiSpaceTextSwitch;

  @NonNull
  public final SwitchCompat uiSwitchItemToggle;

  @NonNull
  public final TextView uiTextSwitchItemDescription;

  @NonNull
  public final TextView uiTextSwitchItemTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout uiContainerSwitch, @NonNull Space uiSpaceTextSwitch,
      @NonNull SwitchCompat uiSwitchItemToggle, @NonNull TextView uiTextSwitchItemDescription,
      @NonNull TextView uiTextSwitchItemTitle) {
    this.rootView = rootView;
    this.uiContainerSwitch = uiContainerSwitch;
    this.uiSpaceTextSwitch = uiSpaceTextSwitch;
    this.uiSwitchItemToggle = uiSwitchItemToggle;
    this.uiTextSwitchItemDescription = uiTextSwitchItemDescription;
    this.uiTextSwitchItemTitle = uiTextSwitchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when the flag asks for it.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root cast directly, so it is never a missing id; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched for.
      ConstraintLayout uiContainerSwitch = (ConstraintLayout) rootView;

      // The first child lookup, so id is assigned here and the throw below can report a missing
      // Space by name.
      id = R.id.uiSpaceTextSwitch;
      Space uiSpaceTextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceTextSwitch == null) {
        break missingId;
      }

      id = R.id.uiSwitchItemToggle;
      SwitchCompat uiSwitchItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (uiSwitchItemToggle == null) {
        break missingId;
      }

      id = R.id.uiTextSwitchItemDescription;
      TextView uiTextSwitchItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSwitchItemDescription == null) {
        break missingId;
      }

      id = R.id.uiTextSwitchItemTitle;
      TextView uiTextSwitchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSwitchItemTitle == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and uiContainerSwitch return the same view.
      return new ItemSwitchBinding((ConstraintLayout) rootView, uiContainerSwitch,
          uiSpaceTextSwitch, uiSwitchItemToggle, uiTextSwitchItemDescription,
          uiTextSwitchItemTitle);
    }
    // Only the four looked-up children can get here; the id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
