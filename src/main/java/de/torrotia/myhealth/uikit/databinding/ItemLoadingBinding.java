/*
 * Binds the item_loading layout: a LinearLayoutCompat root that contains one Body1 text view.
 * inflate creates the layout and hands its root to bind. bind finds uiTextLoading by ID and wraps
 * both views in the binding. If that view is absent, bind throws a NullPointerException that names
 * its resource instead of returning.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.uicomponents.text.Body1;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Body1 uiTextLoading;

  private ItemLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull Body1 uiTextLoading) {
    this.rootView = rootView;
    this.uiTextLoading = uiTextLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayoutCompat root that bind expects. Attaching,
    // if requested, happens through addView.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup, so an early exit always leaves id at R.id.uiTextLoading.
    missingId: {
      id = R.id.uiTextLoading;
      Body1 uiTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (uiTextLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Another type fails this cast with a
      // ClassCastException.
      return new ItemLoadingBinding((LinearLayoutCompat) rootView, uiTextLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
