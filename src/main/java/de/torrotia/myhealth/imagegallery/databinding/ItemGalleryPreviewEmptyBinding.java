/*
 * Connects the empty gallery preview layout, whose root is a single AppCompatTextView, to a
 * binding. bind does no child lookup, so no missing-id path exists. It only checks the root for
 * null and casts it. Both rootView and uiTextGalleryPreviewEmpty end up referring to the same text
 * view object.
 */
package de.torrotia.myhealth.imagegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.imagegallery.R;

public final class ItemGalleryPreviewEmptyBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same object as rootView, so styling this view styles the root.
   */
  @NonNull
  public final AppCompatTextView uiTextGalleryPreviewEmpty;

  private ItemGalleryPreviewEmptyBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView uiTextGalleryPreviewEmpty) {
    this.rootView = rootView;
    this.uiTextGalleryPreviewEmpty = uiTextGalleryPreviewEmpty;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPreviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPreviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards only on request; a null parent
    // with true fails there.
    View root = inflater.inflate(R.layout.item_gallery_preview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPreviewEmptyBinding bind(@NonNull View rootView) {
    // Explicit null check, since the body below never calls a method on rootView that would catch
    // null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one view, so the root is cast rather than searched; a root of
    // another type throws ClassCastException.
    AppCompatTextView uiTextGalleryPreviewEmpty = (AppCompatTextView) rootView;

    return new ItemGalleryPreviewEmptyBinding((AppCompatTextView) rootView, uiTextGalleryPreviewEmpty);
  }
}
