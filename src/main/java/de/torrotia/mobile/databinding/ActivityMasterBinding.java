/*
 * Binds the activity_master layout. Its CoordinatorLayout root doubles as the master container and
 * holds a fragment container, a content frame, a LoadingLayout and a ViewStub for the toolbar.
 * Both inflate overloads end in bind. bind looks up the four child views by id and throws a
 * NullPointerException naming the first one it cannot find. The toolbar stub is stored as a stub,
 * so it has to be bound before anything inflates it.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class ActivityMasterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout uiMasterContainer;

  /**
   * This holds the stub itself. Once the stub is inflated it leaves the view hierarchy, so this
   * reference no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub uiToolbarContainer;

  private ActivityMasterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView content, @NonNull FrameLayout uiContainerContent,
      @NonNull LoadingLayout uiLoadingLayout, @NonNull CoordinatorLayout uiMasterContainer,
      @NonNull ViewStub uiToolbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.uiContainerContent = uiContainerContent;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiMasterContainer = uiMasterContainer;
    this.uiToolbarContainer = uiToolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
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

      // There is no lookup here, because the root serves as the master container. The cast throws
      // ClassCastException if the layout root is another type.
      CoordinatorLayout uiMasterContainer = (CoordinatorLayout) rootView;

      id = R.id.uiToolbarContainer;
      // The lookup finds the ViewStub only while it has not been inflated. After inflation it is
      // gone, and this check would throw.
      ViewStub uiToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarContainer == null) {
        break missingId;
      }

      return new ActivityMasterBinding((CoordinatorLayout) rootView, content, uiContainerContent,
          uiLoadingLayout, uiMasterContainer, uiToolbarContainer);
    }
    // id names whichever required lookup failed last. For example, a missing stub produces a
    // message ending in "...:id/uiToolbarContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
