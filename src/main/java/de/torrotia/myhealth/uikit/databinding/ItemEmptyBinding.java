/*
 * Binds the item_empty layout, whose root is itself the single Body1 text view. bind does no
 * lookups, and rootView and uiTextItemEmpty are the same object.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.uicomponents.text.Body1;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final Body1 rootView;

  @NonNull
  public final Body1 uiTextItemEmpty;

  private ItemEmptyBinding(@NonNull Body1 rootView, @NonNull Body1 uiTextItemEmpty) {
    this.rootView = rootView;
    this.uiTextItemEmpty = uiTextItemEmpty;
  }

  @Override
  @NonNull
  public Body1 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException whose message is the parameter
    // name. A non-null root that is not a Body1 instead fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Body1 uiTextItemEmpty = (Body1) rootView;

    return new ItemEmptyBinding((Body1) rootView, uiTextItemEmpty);
  }
}
