/*
 * Binds fragment_service_guide_service_type, whose root is itself a ServiceTypeRecyclerView. The
 * binding therefore needs no child lookups, and its root and its recycler field point at one
 * object. inflate expands the layout and passes the root to bind.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.serviceguide.R;
import de.torrotia.myhealth.serviceguide.presentation.view.ServiceTypeRecyclerView;

public final class FragmentServiceGuideServiceTypeBinding implements ViewBinding {
  @NonNull
  private final ServiceTypeRecyclerView rootView;

  @NonNull
  public final ServiceTypeRecyclerView uiRecyclerServiceGuideServiceType;

  private FragmentServiceGuideServiceTypeBinding(@NonNull ServiceTypeRecyclerView rootView,
      @NonNull ServiceTypeRecyclerView uiRecyclerServiceGuideServiceType) {
    this.rootView = rootView;
    this.uiRecyclerServiceGuideServiceType = uiRecyclerServiceGuideServiceType;
  }

  @Override
  @NonNull
  public ServiceTypeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the recycler itself; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_service_guide_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeBinding bind(@NonNull View rootView) {
    // bind has no ID lookups, so a null root is the only input it checks. Any root that is not a
    // ServiceTypeRecyclerView fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ServiceTypeRecyclerView uiRecyclerServiceGuideServiceType = (ServiceTypeRecyclerView) rootView;

    return new FragmentServiceGuideServiceTypeBinding((ServiceTypeRecyclerView) rootView,
        uiRecyclerServiceGuideServiceType);
  }
}
