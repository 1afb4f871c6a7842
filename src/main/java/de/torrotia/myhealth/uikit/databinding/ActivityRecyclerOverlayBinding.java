/*
 * Binds the activity_recycler_overlay layout. inflate creates the view tree and hands it to bind,
 * which finds the required child views by ID and packs them, with the root, into one holder whose
 * fields are final. The root FrameLayout doubles as uiContainerOverlay, so getRoot and that field
 * return the same view.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ActivityRecyclerOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout uiContainerOverlay;

  @NonNull
  public final LinearLayoutCompat uiContainerOverlayInner;

  @NonNull
  public final FragmentContainerView uiFragmentContainerOverlay;

  private ActivityRecyclerOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout uiContainerOverlay,
      @NonNull LinearLayoutCompat uiContainerOverlayInner,
      @NonNull FragmentContainerView uiFragmentContainerOverlay) {
    this.rootView = rootView;
    this.uiContainerOverlay = uiContainerOverlay;
    this.uiContainerOverlayInner = uiContainerOverlayInner;
    this.uiFragmentContainerOverlay = uiFragmentContainerOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout params. Attaching
    // is done separately, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_recycler_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves the ID of the
    // view that was not found for the error below. The root must be a FrameLayout, or this cast
    // throws ClassCastException before any lookup.
    missingId: {
      FrameLayout uiContainerOverlay = (FrameLayout) rootView;

      id = R.id.uiContainerOverlayInner;
      LinearLayoutCompat uiContainerOverlayInner = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerOverlayInner == null) {
        break missingId;
      }

      id = R.id.uiFragmentContainerOverlay;
      FragmentContainerView uiFragmentContainerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (uiFragmentContainerOverlay == null) {
        break missingId;
      }

      return new ActivityRecyclerOverlayBinding((FrameLayout) rootView, uiContainerOverlay,
          uiContainerOverlayInner, uiFragmentContainerOverlay);
    }
    // Reaching here means a lookup returned null. The readable resource name, not the numeric ID,
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
