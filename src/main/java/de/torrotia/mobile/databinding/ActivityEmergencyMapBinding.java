/*
 * Binds the activity_emergency_map layout: a CoordinatorLayout root with a required fragment
 * container and a required toolbar. Both inflate overloads end in bind, which looks up the two
 * views by id and throws a NullPointerException naming the first one that is missing.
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

public final class ActivityEmergencyMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityEmergencyMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView uiContent, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContent = uiContent;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root's layout params are left for the
    // caller's container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_emergency_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyMapBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // uiContent is checked before uiToolbar. If both are missing, the error names uiContent.
    missingId: {
      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityEmergencyMapBinding((CoordinatorLayout) rootView, uiContent, uiToolbar);
    }
    // The message ends with the resource name of the id that failed, for example
    // "...:id/uiToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
