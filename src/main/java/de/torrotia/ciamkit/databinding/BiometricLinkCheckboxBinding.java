/*
 * Binds the biometric link checkbox layout, a frame layout wrapping one Material checkbox. bind
 * finds the checkbox among the root's descendants and wraps both, or throws naming the missing id,
 * so a binding never holds a null checkbox.
 */
package de.torrotia.ciamkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.torrotia.ciamkit.R;

public final class BiometricLinkCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  private BiometricLinkCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricLinkCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricLinkCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind expects; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.biometric_link_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricLinkCheckboxBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the error.
    int id;
    // Breaking from this block lands on the exception and skips the return.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the layout's top view is expected to be a
      // FrameLayout; another type fails here with ClassCastException.
      return new BiometricLinkCheckboxBinding((FrameLayout) rootView, checkbox);
    }
    // Reached only after a break; the resource name gives a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
