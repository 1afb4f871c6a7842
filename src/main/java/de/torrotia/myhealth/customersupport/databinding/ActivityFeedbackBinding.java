/*
 * Binds the activity_feedback layout to typed fields: inflate() builds the view tree and hands it
 * to bind(), which finds the content container, swipe-refresh layout and toolbar by ID and wraps
 * them with the root in one holder. The root CoordinatorLayout doubles as
 * uiContainerSupportIdentifier, so both refer to the same view. A missing child makes bind() throw
 * a NullPointerException naming its resource, so layout IDs and types must stay in step with these
 * fields.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final SwipeRefreshLayout uiSwipeRefreshFeedback;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @NonNull FragmentContainerView uiContent,
      @NonNull SwipeRefreshLayout uiSwipeRefreshFeedback, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiSwipeRefreshFeedback = uiSwipeRefreshFeedback;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply to the
    // root and returns the root itself instead of the parent; attaching happens afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no lookup and is cast directly, so a layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;
      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiSwipeRefreshFeedback;
      SwipeRefreshLayout uiSwipeRefreshFeedback = ViewBindings.findChildViewById(rootView, id);
      if (uiSwipeRefreshFeedback == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((CoordinatorLayout) rootView,
          uiContainerSupportIdentifier, uiContent, uiSwipeRefreshFeedback, uiToolbar);
    }
    // id still holds the last ID tried, so the message names the first missing view; e.g. a layout
    // lacking only uiToolbar passes the first two checks and reports uiToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
