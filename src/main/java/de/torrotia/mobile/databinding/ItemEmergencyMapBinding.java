/*
 * Binds the item_emergency_map layout to a ConstraintLayout root and five required children: a
 * frame container, a Google Maps MapView, a space and two text views. inflate builds the tree and
 * passes its root to bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The binding only hands out view
 * references and calls nothing on the MapView it exposes.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.torrotia.mobile.R;

public final class ItemEmergencyMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout uiContainerStatusIndicator;

  /**
   * Returned exactly as found in the inflated tree; bind calls no MapView methods on it.
   */
  @NonNull
  public final MapView uiEmergencyMap;

  @NonNull
  public final Space uiSpaceStatusIndicator;

  @NonNull
  public final TextView uiTextLocationServiceDisabled;

  @NonNull
  public final TextView uiTextLocationServiceDisabledTitle;

  private ItemEmergencyMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout uiContainerStatusIndicator, @NonNull MapView uiEmergencyMap,
      @NonNull Space uiSpaceStatusIndicator, @NonNull TextView uiTextLocationServiceDisabled,
      @NonNull TextView uiTextLocationServiceDisabledTitle) {
    this.rootView = rootView;
    this.uiContainerStatusIndicator = uiContainerStatusIndicator;
    this.uiEmergencyMap = uiEmergencyMap;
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
  public static ItemEmergencyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, since attachment is done by hand
    // below. attachToParent true with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_emergency_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyMapBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message below.
    int id;
    // Each null lookup breaks out to the error path below, and the return inside is reached only
    // when all five views exist. If uiEmergencyMap is absent, id still holds R.id.uiEmergencyMap
    // at the break, and that name goes into the message.
    missingId: {
      id = R.id.uiContainerStatusIndicator;
      FrameLayout uiContainerStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerStatusIndicator == null) {
        break missingId;
      }

      id = R.id.uiEmergencyMap;
      MapView uiEmergencyMap = ViewBindings.findChildViewById(rootView, id);
      if (uiEmergencyMap == null) {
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

      // The cast to ConstraintLayout comes last, so a wrong root type throws ClassCastException
      // only when every child was found.
      return new ItemEmergencyMapBinding((ConstraintLayout) rootView, uiContainerStatusIndicator,
          uiEmergencyMap, uiSpaceStatusIndicator, uiTextLocationServiceDisabled,
          uiTextLocationServiceDisabledTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
