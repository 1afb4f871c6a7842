/*
 * Binds the item_disease layout, whose whole content is a single TextView that is both the root
 * and the disease name field, so no child lookup is needed.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.country.R;

public final class ItemDiseaseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; setting text here changes the root itself.
   */
  @NonNull
  public final TextView uiTextDiseaseName;

  private ItemDiseaseBinding(@NonNull TextView rootView, @NonNull TextView uiTextDiseaseName) {
    this.rootView = rootView;
    this.uiTextDiseaseName = uiTextDiseaseName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseBinding bind(@NonNull View rootView) {
    // With no child IDs to search, the only failure case checked is a null root; a root that is
    // not a TextView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView uiTextDiseaseName = (TextView) rootView;

    return new ItemDiseaseBinding((TextView) rootView, uiTextDiseaseName);
  }
}
