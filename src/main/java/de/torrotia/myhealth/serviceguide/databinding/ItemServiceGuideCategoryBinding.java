/*
 * Binds item_service_guide_category, a layout made of a single AppCompatTextView, so the text view
 * is both the root and the only field. inflate expands it and optionally attaches it to a parent.
 * bind checks the root and casts it.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.serviceguide.R;

public final class ItemServiceGuideCategoryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView uiTextServiceGuideCategory;

  private ItemServiceGuideCategoryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView uiTextServiceGuideCategory) {
    this.rootView = rootView;
    this.uiTextServiceGuideCategory = uiTextServiceGuideCategory;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the text view as the returned view. A non-null parent still gives
    // it the parent's layout params, and attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_guide_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView uiTextServiceGuideCategory = (AppCompatTextView) rootView;

    return new ItemServiceGuideCategoryBinding((AppCompatTextView) rootView,
        uiTextServiceGuideCategory);
  }
}
