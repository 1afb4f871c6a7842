/*
 * Binds the activity_service_guide_category layout to typed view fields. inflate expands the
 * layout and hands its root to bind. bind looks up each child by ID and either returns a filled
 * binding or throws a NullPointerException naming the first required view it could not find. The
 * root must be a CoordinatorLayout, and it is also exposed as uiContainerSupportIdentifier.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.serviceguide.R;

public final class ActivityServiceGuideCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout uiContainerContent;

  /**
   * Refers to the same object as rootView, exposed under its layout ID.
   */
  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @Nullable
  public final FragmentContainerView uiContent;

  @Nullable
  public final View uiDivider;

  @NonNull
  public final FragmentContainerView uiList;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityServiceGuideCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout uiContainerContent,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @Nullable FragmentContainerView uiContent, @Nullable View uiDivider,
      @NonNull FragmentContainerView uiList, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContent = uiContainerContent;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiDivider = uiDivider;
    this.uiList = uiList;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. parent still supplies layout params, and the view is attached by hand below when
    // asked.
    View root = inflater.inflate(R.layout.activity_service_guide_category, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceGuideCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each required lookup, so when a lookup fails and breaks out of the
    // block, id names the view that was missing.
    missingId: {
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      // uiContent and uiDivider exist only in some layout variants and may be null
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, R.id.uiContent);

      // These optional lookups leave id untouched, because a missing view here never leads to the
      // error path.
      View uiDivider = ViewBindings.findChildViewById(rootView, R.id.uiDivider);

      id = R.id.uiList;
      FragmentContainerView uiList = ViewBindings.findChildViewById(rootView, id);
      if (uiList == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityServiceGuideCategoryBinding((CoordinatorLayout) rootView,
          uiContainerContent, uiContainerSupportIdentifier, uiContent, uiDivider, uiList, uiToolbar);
    }
    // Reached only through break. For example, if uiToolbar is absent, id is R.id.uiToolbar and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
