/*
 * Binds the views of the activity_disease layout into typed fields. inflate inflates the layout
 * detached, optionally adds it to the parent and calls bind, which casts the root to
 * CoordinatorLayout and looks up its children. Only the content frame, list and toolbar are
 * required; a missing one aborts with a NullPointerException naming its resource. The content
 * pane, divider and loading layout are optional and stay null when the layout lacks them, so
 * callers must null-check those three fields.
 */
package de.torrotia.country.databinding;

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

import de.torrotia.country.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ActivityDiseaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout uiContainerContent;

  /**
   * Same object as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @Nullable
  public final FragmentContainerView uiContent;

  @Nullable
  public final View uiDivider;

  @NonNull
  public final FragmentContainerView uiList;

  /**
   * Unlike in ActivityCountryBinding, the loading layout is optional here and may be null.
   */
  @Nullable
  public final LoadingLayout uiLoadingLayout;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityDiseaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout uiContainerContent,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @Nullable FragmentContainerView uiContent, @Nullable View uiDivider,
      @NonNull FragmentContainerView uiList, @Nullable LoadingLayout uiLoadingLayout,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContent = uiContainerContent;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiDivider = uiDivider;
    this.uiList = uiList;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_disease, parent, false);
    // Calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseBinding bind(@NonNull View rootView) {
    // Set before each required lookup so a failed check leaves the matching id for the error
    // message.
    int id;
    missingId: {
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast; another root type causes
      // ClassCastException.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;

      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);

      // Optional lookups pass the id directly and leave id untouched, since they never reach the
      // error path.
      View uiDivider = ViewBindings.findChildViewById(rootView, R.id.uiDivider);

      id = R.id.uiList;
      FragmentContainerView uiList = ViewBindings.findChildViewById(rootView, id);
      if (uiList == null) {
        break missingId;
      }

      // Optional as well; a null result is stored without a check.
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, R.id.uiLoadingLayout);

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityDiseaseBinding((CoordinatorLayout) rootView, uiContainerContent,
          uiContainerSupportIdentifier, uiContent, uiDivider, uiList, uiLoadingLayout, uiToolbar);
    }
    // Reached only by break; getResourceName converts the failed id, for example that of uiList,
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
