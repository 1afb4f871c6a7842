/*
 * Binds the item layout whose root is itself the text view, so bind only casts the root and uses
 * it for both fields. The inflate methods inflate the layout, optionally add it to a parent, and
 * hand the root to bind.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.serviceguide.R;

/**
 * View binding for item_service_guide_service_type: a single TextView, which serves as both the
 * root and uiTextServiceGuideServiceType.
 */
public final class ItemServiceGuideServiceTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiTextServiceGuideServiceType;

  private ItemServiceGuideServiceTypeBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextServiceGuideServiceType) {
    this.rootView = rootView;
    this.uiTextServiceGuideServiceType = uiTextServiceGuideServiceType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters; the view
    // is added below only when requested.
    View root = inflater.inflate(R.layout.item_service_guide_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideServiceTypeBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView; a root that is not a TextView
    // fails with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView uiTextServiceGuideServiceType = (TextView) rootView;

    return new ItemServiceGuideServiceTypeBinding((TextView) rootView,
        uiTextServiceGuideServiceType);
  }
}
