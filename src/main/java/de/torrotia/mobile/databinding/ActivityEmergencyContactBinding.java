/*
 * Wraps the activity_emergency_contact layout in an object holding its root and four required
 * views: a loading container, a Body1 view, a fragment container and a toolbar. Both inflate
 * overloads pass through bind. bind looks up each view by id and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. A binding that is returned therefore
 * never has a null field.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;
import de.torrotia.uicomponents.text.Body1;

public final class ActivityEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat uiContainerLoading;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final Body1 uiTextLoading;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityEmergencyContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat uiContainerLoading, @NonNull FragmentContainerView uiContent,
      @NonNull Body1 uiTextLoading, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerLoading = uiContainerLoading;
    this.uiContent = uiContent;
    this.uiTextLoading = uiTextLoading;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind always
    // gets the layout's root view.
    View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // Checks run in field order. If several views are missing, only the first one reached is
    // reported, for example uiContainerLoading before uiToolbar.
    missingId: {
      id = R.id.uiContainerLoading;
      LinearLayoutCompat uiContainerLoading = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerLoading == null) {
        break missingId;
      }

      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiTextLoading;
      Body1 uiTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLoading == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other type.
      return new ActivityEmergencyContactBinding((CoordinatorLayout) rootView, uiContainerLoading,
          uiContent, uiTextLoading, uiToolbar);
    }
    // id still holds the lookup that failed. getResourceName turns it into a "package:id/name"
    // string for the message, such as "...:id/uiTextLoading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
