/*
 * Inflates or wraps the activity_emergency layout and keeps typed references to its views, so
 * callers use fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * resolves each view by id under the root and throws a NullPointerException if a required view is
 * absent. The list container and toolbar are required. The content container and the master–detail
 * divider may be absent, and are then stored as null.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ActivityEmergencyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Null when the layout has no uiContent view, because bind accepts its absence.
   */
  @Nullable
  public final FragmentContainerView uiContent;

  @NonNull
  public final FragmentContainerView uiList;

  @Nullable
  public final View uiMasterDetailDivider;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityEmergencyBinding(@NonNull CoordinatorLayout rootView,
      @Nullable FragmentContainerView uiContent, @NonNull FragmentContainerView uiList,
      @Nullable View uiMasterDetailDivider, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContent = uiContent;
    this.uiList = uiList;
    this.uiMasterDetailDivider = uiMasterDetailDivider;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view. Attaching is done by hand on the next lines, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.uiContent;
      // There is no null check here. A missing uiContent is accepted, and id is overwritten before
      // any break, so the error never names this view.
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      id = R.id.uiList;
      FragmentContainerView uiList = ViewBindings.findChildViewById(rootView, id);
      if (uiList == null) {
        break missingId;
      }

      // The divider lookup does not assign id because its absence never leads to the error.
      View uiMasterDetailDivider = ViewBindings.findChildViewById(rootView, R.id.uiMasterDetailDivider);
      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityEmergencyBinding((CoordinatorLayout) rootView, uiContent, uiList,
          uiMasterDetailDivider, uiToolbar);
    }
    // This line is reached only through a break. For example, a missing toolbar gives a message
    // ending in a name such as "de.torrotia.mobile:id/uiToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
