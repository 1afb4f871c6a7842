/*
 * Inflates the activity_backtraining layout and holds typed references to its views. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and throws with
 * the resource name of the first one missing. The root CoordinatorLayout is also exposed as
 * uiMasterContainer, so both fields point to the same view. All public fields are set once in the
 * private constructor and never change.
 */
package de.torrotia.myhealth.backtraining.databinding;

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

import de.torrotia.myhealth.backtraining.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ActivityBacktrainingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  /**
   * Set to the root view itself, not found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout uiMasterContainer;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityBacktrainingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView content, @NonNull FrameLayout uiContainerContent,
      @NonNull LoadingLayout uiLoadingLayout, @NonNull CoordinatorLayout uiMasterContainer,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.content = content;
    this.uiContainerContent = uiContainerContent;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiMasterContainer = uiMasterContainer;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacktrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacktrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // the view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_backtraining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacktrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups go in a fixed order, so when several views are missing, the one reported is the
      // earliest in this sequence.
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      id = R.id.uiLoadingLayout;
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLoadingLayout == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a CoordinatorLayout fails
      // here with a ClassCastException.
      CoordinatorLayout uiMasterContainer = (CoordinatorLayout) rootView;

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityBacktrainingBinding((CoordinatorLayout) rootView, content,
          uiContainerContent, uiLoadingLayout, uiMasterContainer, uiToolbar);
    }
    // Turns the int id into its resource name for the message; for example, if only the toolbar is
    // missing, id still holds R.id.uiToolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
