/*
 * Binds the item_emergency_location_network_missing layout, whose root must be a ConstraintLayout,
 * to seven required child views: two frame containers, an image, a space and three text views.
 * inflate creates the view tree and hands its root to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all of them are found. The first absent child ends
 * binding with a NullPointerException naming that id. A layout change that drops or renames one of
 * these ids therefore fails at bind time and never leaves a null field.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ItemEmergencyLocationNetworkMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout uiContainerInnerStatusIndicator;

  @NonNull
  public final FrameLayout uiContainerStatusIndicator;

  @NonNull
  public final ImageView uiImageStatusIndicator;

  @NonNull
  public final Space uiSpaceStatusIndicator;

  @NonNull
  public final TextView uiTextLocationNotAvailable;

  @NonNull
  public final TextView uiTextLocationServiceDisabled;

  @NonNull
  public final TextView uiTextLocationServiceDisabledTitle;

  private ItemEmergencyLocationNetworkMissingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout uiContainerInnerStatusIndicator,
      @NonNull FrameLayout uiContainerStatusIndicator, @NonNull ImageView uiImageStatusIndicator,
      @NonNull Space uiSpaceStatusIndicator, @NonNull TextView uiTextLocationNotAvailable,
      @NonNull TextView uiTextLocationServiceDisabled,
      @NonNull TextView uiTextLocationServiceDisabledTitle) {
    this.rootView = rootView;
    this.uiContainerInnerStatusIndicator = uiContainerInnerStatusIndicator;
    this.uiContainerStatusIndicator = uiContainerStatusIndicator;
    this.uiImageStatusIndicator = uiImageStatusIndicator;
    this.uiSpaceStatusIndicator = uiSpaceStatusIndicator;
    this.uiTextLocationNotAvailable = uiTextLocationNotAvailable;
    this.uiTextLocationServiceDisabled = uiTextLocationServiceDisabled;
    this.uiTextLocationServiceDisabledTitle = uiTextLocationServiceDisabledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLocationNetworkMissingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLocationNetworkMissingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create matching layout params
    // without attaching. The manual addView below then attaches the root, and attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_emergency_location_network_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLocationNetworkMissingBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message below.
    int id;
    // Every failed lookup jumps out of this labeled block to one shared error path; reaching the
    // return inside means all seven views were found. Lookups run in field order, so if
    // uiImageStatusIndicator and uiTextLocationNotAvailable were both absent, the message names
    // uiImageStatusIndicator.
    missingId: {
      id = R.id.uiContainerInnerStatusIndicator;
      FrameLayout uiContainerInnerStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerInnerStatusIndicator == null) {
        break missingId;
      }

      id = R.id.uiContainerStatusIndicator;
      FrameLayout uiContainerStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerStatusIndicator == null) {
        break missingId;
      }

      id = R.id.uiImageStatusIndicator;
      ImageView uiImageStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiImageStatusIndicator == null) {
        break missingId;
      }

      id = R.id.uiSpaceStatusIndicator;
      Space uiSpaceStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceStatusIndicator == null) {
        break missingId;
      }

      id = R.id.uiTextLocationNotAvailable;
      TextView uiTextLocationNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLocationNotAvailable == null) {
        break missingId;
      }

      id = R.id.uiTextLocationServiceDisabled;
      TextView uiTextLocationServiceDisabled = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLocationServiceDisabled == null) {
        break missingId;
      }

      id = R.id.uiTextLocationServiceDisabledTitle;
      TextView uiTextLocationServiceDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLocationServiceDisabledTitle == null) {
        break missingId;
      }

      // The cast is checked only here, after every child is found. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ItemEmergencyLocationNetworkMissingBinding((ConstraintLayout) rootView,
          uiContainerInnerStatusIndicator, uiContainerStatusIndicator, uiImageStatusIndicator,
          uiSpaceStatusIndicator, uiTextLocationNotAvailable, uiTextLocationServiceDisabled,
          uiTextLocationServiceDisabledTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
