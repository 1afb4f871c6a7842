/*
 * Binds the views of the cloud messaging settings activity layout to typed fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand the
 * result to bind. bind resolves each child by id, then either builds the binding or throws if a
 * child is absent. The one-argument inflate passes a null parent and no attachment, so the
 * returned root has no parent until the caller adds it.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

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

import de.torrotia.myhealth.cloudmessaging.R;
import de.torrotia.myhealth.cloudmessaging.presentation.view.CloudMessagingLoadingOverlay;

public final class ActivityCloudMessagingSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout uiContainerContent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final CloudMessagingLoadingOverlay uiContentLoadingOverlay;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityCloudMessagingSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout uiContainerContent,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @NonNull FragmentContainerView uiContent,
      @NonNull CloudMessagingLoadingOverlay uiContentLoadingOverlay, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContent = uiContainerContent;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiContentLoadingOverlay = uiContentLoadingOverlay;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudMessagingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudMessagingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout parameters and the view is attached afterwards by addView. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cloud_messaging_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudMessagingSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the block
    // returns a binding only when all four lookups succeed. Example: if uiContainerContent is
    // found but uiContent is missing, id already equals R.id.uiContent at the break, so the
    // message names that view.
    missingId: {
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      // Casts without an id lookup, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException before uiContent is checked.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiContentLoadingOverlay;
      CloudMessagingLoadingOverlay uiContentLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (uiContentLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityCloudMessagingSettingBinding((CoordinatorLayout) rootView,
          uiContainerContent, uiContainerSupportIdentifier, uiContent, uiContentLoadingOverlay,
          uiToolbar);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
