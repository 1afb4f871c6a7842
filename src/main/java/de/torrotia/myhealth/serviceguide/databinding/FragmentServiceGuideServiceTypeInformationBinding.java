/*
 * Binds fragment_service_guide_service_type_information, a layout whose root is a
 * ServiceTypeInformationRecyclerView. Because the root is the only view, bind simply checks and
 * casts it. getRoot() and uiRecyclerServiceGuideServiceType both return that same object.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.serviceguide.R;
import de.torrotia.myhealth.serviceguide.presentation.view.ServiceTypeInformationRecyclerView;

public final class FragmentServiceGuideServiceTypeInformationBinding implements ViewBinding {
  @NonNull
  private final ServiceTypeInformationRecyclerView rootView;

  /**
   * Shares its name with the field in the service type binding, but is typed as the information
   * recycler; it is the root view, not a child.
   */
  @NonNull
  public final ServiceTypeInformationRecyclerView uiRecyclerServiceGuideServiceType;

  private FragmentServiceGuideServiceTypeInformationBinding(
      @NonNull ServiceTypeInformationRecyclerView rootView,
      @NonNull ServiceTypeInformationRecyclerView uiRecyclerServiceGuideServiceType) {
    this.rootView = rootView;
    this.uiRecyclerServiceGuideServiceType = uiRecyclerServiceGuideServiceType;
  }

  @Override
  @NonNull
  public ServiceTypeInformationRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. parent only
    // lends layout params unless attachToParent asks for addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_service_guide_service_type_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceGuideServiceTypeInformationBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since there are no child lookups that would otherwise fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ServiceTypeInformationRecyclerView uiRecyclerServiceGuideServiceType = (ServiceTypeInformationRecyclerView) rootView;

    return new FragmentServiceGuideServiceTypeInformationBinding((ServiceTypeInformationRecyclerView) rootView,
        uiRecyclerServiceGuideServiceType);
  }
}
