/*
 * Gives typed access to the app bar, tab strip and toolbar of the toolbar_default layout. inflate
 * creates the layout and passes its root to bind. bind requires the root to be an AppBarLayout and
 * both children to be found, and throws otherwise.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.torrotia.mobile.R;
import de.torrotia.myhealth.uikit.presentation.view.HukTabLayout;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the root itself under a second name, because bind casts it instead of searching for
   * it.
   */
  @NonNull
  public final AppBarLayout uiAppBarLayout;

  @NonNull
  public final HukTabLayout uiTabs;

  @NonNull
  public final Toolbar uiToolbar;

  private ToolbarDefaultBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout uiAppBarLayout, @NonNull HukTabLayout uiTabs,
      @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiAppBarLayout = uiAppBarLayout;
    this.uiTabs = uiTabs;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not parent. parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the missing-ID path is reached.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.uiTabs;
      HukTabLayout uiTabs = ViewBindings.findChildViewById(rootView, id);
      if (uiTabs == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ToolbarDefaultBinding((AppBarLayout) rootView, appBarLayout, uiTabs, uiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
