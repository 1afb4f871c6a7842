/*
 * Binds the login screen layout: a coordinator layout root holding a web view for the login form.
 * inflate creates the view tree and hands it to bind, which looks up the web view and throws with
 * its resource name if it is absent, so a binding always holds both views.
 */
package de.torrotia.ciamkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.ciamkit.R;

public final class ActivityUserAuthenticationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @NonNull
  public final WebView uiWebViewLoginForm;

  private ActivityUserAuthenticationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @NonNull WebView uiWebViewLoginForm) {
    this.rootView = rootView;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiWebViewLoginForm = uiWebViewLoginForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.activity_user_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthenticationBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the error.
    int id;
    // A break out of this labeled block skips the return and falls through to the error below.
    missingId: {
      // The root view doubles as the container field, so both refer to the same object.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      id = R.id.uiWebViewLoginForm;
      WebView uiWebViewLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (uiWebViewLoginForm == null) {
        break missingId;
      }

      return new ActivityUserAuthenticationBinding((CoordinatorLayout) rootView,
          uiContainerSupportIdentifier, uiWebViewLoginForm);
    }
    // getResourceName turns the numeric id into its name, of the form package:id/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
