/*
 * Binds the views of the activity_country_health_information layout into typed fields. Both
 * inflate overloads inflate the layout without attaching, optionally add it to the parent and pass
 * the root to bind. bind requires all seven fields: a CoordinatorLayout root plus the fragment
 * container, content frame, loading layout, toolbar and toolbar ViewStub. It throws
 * NullPointerException naming the first missing view, in the order the views are checked.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class ActivityCountryHealthInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  /**
   * The root itself, so it refers to the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout uiMasterContainer;

  @NonNull
  public final Toolbar uiToolbar;

  /**
   * Holds the ViewStub found at bind time; once a ViewStub is inflated it replaces itself in its
   * parent, so this reference then no longer sits in the hierarchy.
   */
  @NonNull
  public final ViewStub uiToolbarContainer;

  private ActivityCountryHealthInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView content, @NonNull FrameLayout uiContainerContent,
      @NonNull LoadingLayout uiLoadingLayout, @NonNull CoordinatorLayout uiMasterContainer,
      @NonNull Toolbar uiToolbar, @NonNull ViewStub uiToolbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.uiContainerContent = uiContainerContent;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiMasterContainer = uiMasterContainer;
    this.uiToolbar = uiToolbar;
    this.uiToolbarContainer = uiToolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryHealthInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryHealthInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root instead of the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_country_health_information, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryHealthInformationBinding bind(@NonNull View rootView) {
    // Tracks the id of the required view currently being looked up, so the error after the block
    // can name it.
    int id;
    missingId: {
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      id = R.id.uiLoadingLayout;
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLoadingLayout == null) {
        break missingId;
      }

      // Taken by casting the root, since child lookups do not match the root itself; a
      // non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout uiMasterContainer = (CoordinatorLayout) rootView;

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      id = R.id.uiToolbarContainer;
      // Checked last, so if both the toolbar and this stub are missing, the message names the
      // toolbar.
      ViewStub uiToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarContainer == null) {
        break missingId;
      }

      return new ActivityCountryHealthInformationBinding((CoordinatorLayout) rootView, content,
          uiContainerContent, uiLoadingLayout, uiMasterContainer, uiToolbar, uiToolbarContainer);
    }
    // Only reached via break; the resource name of the failed id, e.g. that of uiLoadingLayout, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
