/*
 * Holds typed references to the views of the activity_contract layout, whose root is a
 * CoordinatorLayout. Both inflate overloads lead into bind, which looks up each required child by
 * id and fails fast with the resource name of any missing id. Callers keep the binding, use
 * getRoot as the content view and read the public fields instead of repeating lookups.
 */
package de.torrotia.myhealth.contract.databinding;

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

import de.torrotia.myhealth.contract.R;

public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final CoordinatorLayout uiContainerContract;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final Toolbar uiToolbar;

  /**
   * Private so every instance passes through bind's checks.
   */
  private ActivityContractBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout uiContainerContent, @NonNull CoordinatorLayout uiContainerContract,
      @NonNull FragmentContainerView uiContent, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContent = uiContainerContent;
    this.uiContainerContract = uiContainerContract;
    this.uiContent = uiContent;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
    // receives the layout root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // with false, which skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      // The container field is the root itself, so it needs no lookup and cannot be missing; the
      // cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout uiContainerContract = (CoordinatorLayout) rootView;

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

      return new ActivityContractBinding((CoordinatorLayout) rootView, uiContainerContent,
          uiContainerContract, uiContent, uiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
