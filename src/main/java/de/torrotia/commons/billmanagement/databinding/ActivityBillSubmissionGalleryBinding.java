/*
 * Wraps the inflated activity_bill_submission_gallery layout and holds typed references to its app
 * bar, content frame, fragment container and toolbar. inflate creates the view tree without
 * attaching it, attaches it only when asked, then hands the root to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first absent id, so a binding
 * exists only when every child was found.
 */
package de.torrotia.commons.billmanagement.databinding;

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

import com.google.android.material.appbar.AppBarLayout;

import de.torrotia.commons.billmanagement.R;

public final class ActivityBillSubmissionGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout uiAppBar;

  @NonNull
  public final CoordinatorLayout uiContainerBillSubmissionGallery;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final FragmentContainerView uiList;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityBillSubmissionGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout uiAppBar, @NonNull CoordinatorLayout uiContainerBillSubmissionGallery,
      @NonNull FrameLayout uiContainerContent, @NonNull FragmentContainerView uiList,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiAppBar = uiAppBar;
    this.uiContainerBillSubmissionGallery = uiContainerBillSubmissionGallery;
    this.uiContainerContent = uiContainerContent;
    this.uiList = uiList;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillSubmissionGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSubmissionGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the binding wraps the
    // layout's own root; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_submission_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSubmissionGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.uiAppBar;
      AppBarLayout uiAppBar = ViewBindings.findChildViewById(rootView, id);
      if (uiAppBar == null) {
        break missingId;
      }

      // This field is the root itself, not a child found by id, so bind requires a
      // CoordinatorLayout root; any other root type fails with ClassCastException.
      CoordinatorLayout uiContainerBillSubmissionGallery = (CoordinatorLayout) rootView;

      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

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

      return new ActivityBillSubmissionGalleryBinding((CoordinatorLayout) rootView, uiAppBar,
          uiContainerBillSubmissionGallery, uiContainerContent, uiList, uiToolbar);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if uiList
    // is absent, the message names the uiList resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
