/*
 * Binds the component_button layout, whose ProgressBar and TextView are placed straight into a
 * caller-supplied container rather than under a root of their own. inflate adds the layout's views
 * into parent and then binds parent itself, so getRoot returns the container the caller passed in.
 * bind looks among rootView's children for both ids and throws a NullPointerException naming the
 * first one missing.
 */
package de.torrotia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.uicomponents.R;

public final class ComponentButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar uiProgressButton;

  @NonNull
  public final TextView uiTextButton;

  private ComponentButtonBinding(@NonNull View rootView, @NonNull ProgressBar uiProgressButton,
      @NonNull TextView uiTextButton) {
    this.rootView = rootView;
    this.uiProgressButton = uiProgressButton;
    this.uiTextButton = uiTextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with a clear message
    // before anything is inflated. There is no parent-less overload because the views need a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.uiProgressButton;
      ProgressBar uiProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (uiProgressButton == null) {
        break missingId;
      }

      id = R.id.uiTextButton;
      TextView uiTextButton = ViewBindings.findChildViewById(rootView, id);
      if (uiTextButton == null) {
        break missingId;
      }

      return new ComponentButtonBinding(rootView, uiProgressButton, uiTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
