/*
 * Holds typed references to the views of the preparation_item layout so callers skip repeated
 * lookups. The inflate overloads build the layout from its resource and pass the root to bind.
 * bind checks that each required child exists and throws a NullPointerException naming the first
 * missing ID. The root itself doubles as the item container, so two fields point at the same
 * LinearLayout.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

import eu.davidea.flipview.FlipView;

public final class PreparationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlipView uiFlipView;

  @NonNull
  public final FrameLayout uiPreparationCheckboxContainer;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout uiPreparationItemContainer;

  @NonNull
  public final TextView uiPreparationItemTitle;

  private PreparationItemBinding(@NonNull LinearLayout rootView, @NonNull FlipView uiFlipView,
      @NonNull FrameLayout uiPreparationCheckboxContainer,
      @NonNull LinearLayout uiPreparationItemContainer,
      @NonNull TextView uiPreparationItemTitle) {
    this.rootView = rootView;
    this.uiFlipView = uiFlipView;
    this.uiPreparationCheckboxContainer = uiPreparationCheckboxContainer;
    this.uiPreparationItemContainer = uiPreparationItemContainer;
    this.uiPreparationItemTitle = uiPreparationItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root rather than parent, and
   * attaching is then done by hand. When attachToParent is true, parent must not be null because
   * addView is called on it.
   */
  @NonNull
  public static PreparationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preparation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the view that was not found.
    // getResourceName then turns that id into a readable name for the message.
    missingId: {
      id = R.id.uiFlipView;
      FlipView uiFlipView = ViewBindings.findChildViewById(rootView, id);
      if (uiFlipView == null) {
        break missingId;
      }

      id = R.id.uiPreparationCheckboxContainer;
      FrameLayout uiPreparationCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiPreparationCheckboxContainer == null) {
        break missingId;
      }

      // This cast needs no lookup, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout uiPreparationItemContainer = (LinearLayout) rootView;

      id = R.id.uiPreparationItemTitle;
      TextView uiPreparationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPreparationItemTitle == null) {
        break missingId;
      }

      return new PreparationItemBinding((LinearLayout) rootView, uiFlipView,
          uiPreparationCheckboxContainer, uiPreparationItemContainer, uiPreparationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
