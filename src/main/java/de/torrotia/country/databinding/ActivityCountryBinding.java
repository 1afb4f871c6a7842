/*
 * Binds the views of the activity_country layout into typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout, optionally add it to a parent and
 * hand the root to bind; a caller holding an inflated root can call bind directly. bind requires a
 * CoordinatorLayout root plus the content frame, list, loading layout and toolbar, and throws
 * NullPointerException naming the first one missing. The content pane and divider are optional and
 * stay null when absent.
 */
package de.torrotia.country.databinding;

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

import de.torrotia.country.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout uiContainerContent;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  /**
   * Null when the inflated layout has no uiContent view, so callers must check it before use.
   */
  @Nullable
  public final FragmentContainerView uiContent;

  @NonNull
  public final FragmentContainerView uiList;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  /**
   * Null when the layout has no divider; bind stores the lookup result without checking it.
   */
  @Nullable
  public final View uiMasterDetailDivider;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityCountryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout uiContainerContent,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @Nullable FragmentContainerView uiContent, @NonNull FragmentContainerView uiList,
      @NonNull LoadingLayout uiLoadingLayout, @Nullable View uiMasterDetailDivider,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContent = uiContainerContent;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiList = uiList;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiMasterDetailDivider = uiMasterDetailDivider;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated view rather than the parent, while parent
    // still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // Holds the id of the required view being checked, so a break out of the block lets the error
    // below name that view.
    int id;
    missingId: {
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      // findChildViewById searches below the root, and this view is the root itself, so it is cast
      // instead; a root of another type fails here with ClassCastException.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      // id is assigned but never tested, so a missing uiContent leaves a null field instead of an
      // error.
      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.uiList;
      FragmentContainerView uiList = ViewBindings.findChildViewById(rootView, id);
      if (uiList == null) {
        break missingId;
      }

      id = R.id.uiLoadingLayout;
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLoadingLayout == null) {
        break missingId;
      }

      // id is left unchanged here because this optional lookup can never lead to the break.
      View uiMasterDetailDivider = ViewBindings.findChildViewById(rootView, R.id.uiMasterDetailDivider);

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityCountryBinding((CoordinatorLayout) rootView, uiContainerContent,
          uiContainerSupportIdentifier, uiContent, uiList, uiLoadingLayout, uiMasterDetailDivider,
          uiToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so a missing toolbar produces a message naming the uiToolbar
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
