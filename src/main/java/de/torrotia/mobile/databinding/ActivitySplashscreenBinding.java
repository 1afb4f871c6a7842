/*
 * Binds the activity_splashscreen layout, whose FrameLayout root holds one required ImageView.
 * Both inflate overloads end in bind, which throws a NullPointerException with the resource name
 * if that image view is missing.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView uiIconSplashscreen;

  private ActivitySplashscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView uiIconSplashscreen) {
    this.rootView = rootView;
    this.uiIconSplashscreen = uiIconSplashscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.uiIconSplashscreen;
      // This is the only view looked up, so any error always names uiIconSplashscreen.
      ImageView uiIconSplashscreen = ViewBindings.findChildViewById(rootView, id);
      if (uiIconSplashscreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivitySplashscreenBinding((FrameLayout) rootView, uiIconSplashscreen);
    }
    // This is reached only when the image view is missing. The message ends with a name like
    // "...:id/uiIconSplashscreen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
