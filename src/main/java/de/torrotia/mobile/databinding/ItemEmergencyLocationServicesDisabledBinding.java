/*
 * Binds the item_emergency_location_services_disabled layout to six required child views under a
 * ConstraintLayout root: two frame containers, an image, a space and two text views. Both inflate
 * overloads produce the view tree and defer to bind. bind looks each child up by id in declaration
 * order and constructs the binding only once all of them are present. A missing child ends binding
 * with a NullPointerException carrying that id's resource name. The binding only holds references
 * to the found views and keeps no other state.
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

public final class ItemEmergencyLocationServicesDisabledBinding implements ViewBinding {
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
  public final TextView uiTextLocationServiceDisabled;

  @NonNull
  public final TextView uiTextLocationServiceDisabledTitle;

  private ItemEmergencyLocationServicesDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout uiContainerInnerStatusIndicator,
      @NonNull FrameLayout uiContainerStatusIndicator, @NonNull ImageView uiImageStatusIndicator,
      @NonNull Space uiSpaceStatusIndicator, @NonNull TextView uiTextLocationServiceDisabled,
      @NonNull TextView uiTextLocationServiceDisabledTitle) {
    this.rootView = rootView;
    this.uiContainerInnerStatusIndicator = uiContainerInnerStatusIndicator;
    this.uiContainerStatusIndicator = uiContainerStatusIndicator;
    this.uiImageStatusIndicator = uiImageStatusIndicator;
    this.uiSpaceStatusIndicator = uiSpaceStatusIndicator;
    this.uiTextLocationServiceDisabled = uiTextLocationServiceDisabled;
    this.uiTextLocationServiceDisabledTitle = uiTextLocationServiceDisabledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLocationServicesDisabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLocationServicesDisabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attaching happens through addView
    // below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_emergency_location_services_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLocationServicesDisabledBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message below.
    int id;
    // Each null lookup breaks to the error path after the block, and falling through to the return
    // means all six lookups succeeded. Because the checks follow field order, a layout missing
    // both uiContainerStatusIndicator and uiTextLocationServiceDisabledTitle is reported for
    // uiContainerStatusIndicator.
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

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new ItemEmergencyLocationServicesDisabledBinding((ConstraintLayout) rootView,
          uiContainerInnerStatusIndicator, uiContainerStatusIndicator, uiImageStatusIndicator,
          uiSpaceStatusIndicator, uiTextLocationServiceDisabled,
          uiTextLocationServiceDisabledTitle);
    }
    // Converts the id left by the failed step into its readable package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
