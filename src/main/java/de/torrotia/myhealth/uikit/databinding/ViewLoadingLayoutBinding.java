/*
 * Holds typed references to the view_loading_layout content: a LinearLayoutCompat container and
 * two Body1 texts for loading and error. Unlike the other bindings, its inflate adds the layout
 * straight into a required parent and then binds that parent, so the holder's root is the caller's
 * own ViewGroup. bind searches under whatever view it gets and either returns the holder or throws
 * naming the first missing id.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.uicomponents.text.Body1;

public final class ViewLoadingLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View, because after inflate it is the caller's parent rather than a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat uiContainerLoading;

  @NonNull
  public final Body1 uiTextError;

  @NonNull
  public final Body1 uiTextLoading;

  private ViewLoadingLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat uiContainerLoading, @NonNull Body1 uiTextError,
      @NonNull Body1 uiTextLoading) {
    this.rootView = rootView;
    this.uiContainerLoading = uiContainerLoading;
    this.uiTextError = uiTextError;
    this.uiTextLoading = uiTextLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, so a null parent fails here with the message
    // "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated content to parent, so no
    // attach flag exists.
    inflater.inflate(R.layout.view_loading_layout, parent);
    // Binding parent means the child lookups search inside the caller's container and getRoot()
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run container, error text, loading text; the first null skips the rest and jumps to
    // the throw.
    missingId: {
      id = R.id.uiContainerLoading;
      LinearLayoutCompat uiContainerLoading = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerLoading == null) {
        break missingId;
      }

      id = R.id.uiTextError;
      Body1 uiTextError = ViewBindings.findChildViewById(rootView, id);
      if (uiTextError == null) {
        break missingId;
      }

      id = R.id.uiTextLoading;
      Body1 uiTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLoading == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewLoadingLayoutBinding(rootView, uiContainerLoading, uiTextError, uiTextLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
