/*
 * Binds the cloud messaging loading item, whose root view is a LoadingLayout from the shared UI
 * kit, so the root and uiLoadingLayout are the same object. The inflate overloads inflate the
 * layout and pass it to bind. bind performs a null check and a cast instead of any id lookup.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.cloudmessaging.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ItemCloudMessagingLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  private ItemCloudMessagingLoadingBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout uiLoadingLayout) {
    this.rootView = rootView;
    this.uiLoadingLayout = uiLoadingLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudMessagingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudMessagingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_cloud_messaging_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudMessagingLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the loading layout, and a root of another type fails with
    // ClassCastException.
    LoadingLayout uiLoadingLayout = (LoadingLayout) rootView;

    return new ItemCloudMessagingLoadingBinding((LoadingLayout) rootView, uiLoadingLayout);
  }
}
