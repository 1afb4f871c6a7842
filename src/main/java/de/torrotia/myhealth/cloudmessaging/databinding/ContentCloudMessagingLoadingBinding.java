/*
 * Binds the cloud messaging loading content, whose only required view is a progress bar, to a
 * typed field. Unlike a parentless inflate, inflate here requires a parent and attaches the layout
 * to it. It then binds the parent itself as the root, so getRoot returns the caller's ViewGroup
 * and the progress bar is found among its children.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cloudmessaging.R;

public final class ContentCloudMessagingLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar uiProgressBarNavigationMenu;

  private ContentCloudMessagingLoadingBinding(@NonNull View rootView,
      @NonNull ProgressBar uiProgressBarNavigationMenu) {
    this.rootView = rootView;
    this.uiProgressBarNavigationMenu = uiProgressBarNavigationMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCloudMessagingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless form of inflate, because the layout is attached to parent and parent
    // becomes the binding's root, so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent directly, so no addView
    // follows.
    inflater.inflate(R.layout.content_cloud_messaging_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCloudMessagingLoadingBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.uiProgressBarNavigationMenu;
      ProgressBar uiProgressBarNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (uiProgressBarNavigationMenu == null) {
        break missingId;
      }

      return new ContentCloudMessagingLoadingBinding(rootView, uiProgressBarNavigationMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
