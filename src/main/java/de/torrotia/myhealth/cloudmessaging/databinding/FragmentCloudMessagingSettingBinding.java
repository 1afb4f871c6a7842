/*
 * Binds the cloud messaging settings fragment layout, whose root is itself a
 * CloudMessagingSettingRecyclerView. The binding therefore holds that single view twice, as its
 * root and as uiRecyclerSetting. Both inflate overloads inflate the layout and pass the result to
 * bind, which does no id lookup at all.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.cloudmessaging.R;
import de.torrotia.myhealth.cloudmessaging.presentation.view.CloudMessagingSettingRecyclerView;

public final class FragmentCloudMessagingSettingBinding implements ViewBinding {
  @NonNull
  private final CloudMessagingSettingRecyclerView rootView;

  @NonNull
  public final CloudMessagingSettingRecyclerView uiRecyclerSetting;

  private FragmentCloudMessagingSettingBinding(@NonNull CloudMessagingSettingRecyclerView rootView,
      @NonNull CloudMessagingSettingRecyclerView uiRecyclerSetting) {
    this.rootView = rootView;
    this.uiRecyclerSetting = uiRecyclerSetting;
  }

  @Override
  @NonNull
  public CloudMessagingSettingRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudMessagingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudMessagingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_messaging_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudMessagingSettingBinding bind(@NonNull View rootView) {
    // bind has no id lookup that would report a missing view, so a null root is rejected here by
    // name instead of surfacing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException. The field is the root itself, not a
    // child.
    CloudMessagingSettingRecyclerView uiRecyclerSetting = (CloudMessagingSettingRecyclerView) rootView;

    return new FragmentCloudMessagingSettingBinding((CloudMessagingSettingRecyclerView) rootView,
        uiRecyclerSetting);
  }
}
