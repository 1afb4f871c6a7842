/*
 * Binds the preparation_footer_item layout, whose FrameLayout root doubles as its label container,
 * to one required TextView child. inflate builds the tree, and bind looks up only the label,
 * because the container needs no lookup.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class PreparationFooterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView uiFooterLabel;

  /**
   * The same object that getRoot returns, so changing its layout params or children changes the
   * whole item.
   */
  @NonNull
  public final FrameLayout uiLabelContainer;

  private PreparationFooterItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView uiFooterLabel, @NonNull FrameLayout uiLabelContainer) {
    this.rootView = rootView;
    this.uiFooterLabel = uiFooterLabel;
    this.uiLabelContainer = uiLabelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparationFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below attaches the root and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.preparation_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparationFooterItemBinding bind(@NonNull View rootView) {
    // Only the label is checked; if it is missing, a NullPointerException names its id before the
    // root cast is attempted.
    int id = R.id.uiFooterLabel;
    TextView uiFooterLabel = ViewBindings.findChildViewById(rootView, id);
    if (uiFooterLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The label container is the root view itself.
    FrameLayout uiLabelContainer = (FrameLayout) rootView;

    return new PreparationFooterItemBinding(uiLabelContainer, uiFooterLabel,
        uiLabelContainer);
  }
}
