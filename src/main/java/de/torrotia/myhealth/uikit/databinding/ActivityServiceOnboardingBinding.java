/*
 * Binds the activity_service_onboarding layout. inflate builds the view tree and passes it to
 * bind, which finds the recycler view and the toolbar by ID and stores them with the root in a
 * holder whose fields are final. The root CoordinatorLayout is also exposed as
 * uiContainerSupportIdentifier, so both names refer to one view.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.ServiceOnboardingRecyclerView;

public final class ActivityServiceOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @NonNull
  public final ServiceOnboardingRecyclerView uiRecyclerServiceOnboarding;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityServiceOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @NonNull ServiceOnboardingRecyclerView uiRecyclerServiceOnboarding,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiRecyclerServiceOnboarding = uiRecyclerServiceOnboarding;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added to it afterwards
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, recycler first and then toolbar. id is updated before each one, so a
    // break from this block carries the ID of the first view not found. A root that is not a
    // CoordinatorLayout fails this cast with ClassCastException before any lookup.
    missingId: {
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      id = R.id.uiRecyclerServiceOnboarding;
      ServiceOnboardingRecyclerView uiRecyclerServiceOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerServiceOnboarding == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityServiceOnboardingBinding((CoordinatorLayout) rootView,
          uiContainerSupportIdentifier, uiRecyclerServiceOnboarding, uiToolbar);
    }
    // For example, if the recycler is present but the toolbar is absent, id equals R.id.uiToolbar
    // and the exception text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
