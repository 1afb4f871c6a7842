/*
 * Binds the activity_master_detail layout. Its CoordinatorLayout root is also exposed as the
 * master container. It holds a required list container, LoadingLayout and toolbar ViewStub, plus a
 * content container and divider that may be missing. Both inflate overloads end in bind, which
 * looks up each view by id. Absent optional views are stored as null, while a missing required
 * view throws a NullPointerException naming its id.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ActivityMasterDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Null when the layout has no content view. bind does not require it.
   */
  @Nullable
  public final FragmentContainerView content;

  @NonNull
  public final FragmentContainerView list;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  @NonNull
  public final CoordinatorLayout uiMasterContainer;

  /**
   * Null when the layout has no divider view. bind looks it up without a check.
   */
  @Nullable
  public final View uiMasterDetailDivider;

  @NonNull
  public final ViewStub uiToolbarContainer;

  private ActivityMasterDetailBinding(@NonNull CoordinatorLayout rootView,
      @Nullable FragmentContainerView content, @NonNull FragmentContainerView list,
      @NonNull LoadingLayout uiLoadingLayout, @NonNull CoordinatorLayout uiMasterContainer,
      @Nullable View uiMasterDetailDivider, @NonNull ViewStub uiToolbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiMasterContainer = uiMasterContainer;
    this.uiMasterDetailDivider = uiMasterDetailDivider;
    this.uiToolbarContainer = uiToolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_master_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterDetailBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.content;
      // There is no null check, so content may be null. id is overwritten on the next line, so
      // this view is never named in the error.
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      id = R.id.list;
      FragmentContainerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.uiLoadingLayout;
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLoadingLayout == null) {
        break missingId;
      }

      // The root itself is the master container. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      CoordinatorLayout uiMasterContainer = (CoordinatorLayout) rootView;

      // The divider is optional, so this lookup leaves id unchanged and has no break.
      View uiMasterDetailDivider = ViewBindings.findChildViewById(rootView, R.id.uiMasterDetailDivider);
      id = R.id.uiToolbarContainer;
      // The ViewStub is found only before it has been inflated. An inflated stub has left the
      // hierarchy, and this check would then throw.
      ViewStub uiToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarContainer == null) {
        break missingId;
      }

      return new ActivityMasterDetailBinding((CoordinatorLayout) rootView, content, list,
          uiLoadingLayout, uiMasterContainer, uiMasterDetailDivider, uiToolbarContainer);
    }
    // id holds the first required view that was missing. For example, a layout without a list
    // gives a message ending in "...:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
