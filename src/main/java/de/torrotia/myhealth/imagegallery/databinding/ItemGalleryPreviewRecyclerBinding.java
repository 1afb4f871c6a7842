/*
 * Connects the gallery preview recycler layout to a binding. The layout's root is itself a
 * GalleryPreviewRecyclerView. bind null-checks and casts the root, with no child lookup, so
 * rootView and uiRecyclerHorizontalImage hold the same object. The inflate overloads inflate the
 * layout detached, add it to the parent when asked, and then call bind.
 */
package de.torrotia.myhealth.imagegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.imagegallery.R;
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryPreviewRecyclerView;

public final class ItemGalleryPreviewRecyclerBinding implements ViewBinding {
  @NonNull
  private final GalleryPreviewRecyclerView rootView;

  /**
   * Holds the same object as rootView, so adapters or layout managers set here apply to the root.
   */
  @NonNull
  public final GalleryPreviewRecyclerView uiRecyclerHorizontalImage;

  private ItemGalleryPreviewRecyclerBinding(@NonNull GalleryPreviewRecyclerView rootView,
      @NonNull GalleryPreviewRecyclerView uiRecyclerHorizontalImage) {
    this.rootView = rootView;
    this.uiRecyclerHorizontalImage = uiRecyclerHorizontalImage;
  }

  @Override
  @NonNull
  public GalleryPreviewRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPreviewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPreviewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_gallery_preview_recycler, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPreviewRecyclerBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below would let a null root through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a GalleryPreviewRecyclerView; any other root type throws
    // ClassCastException.
    GalleryPreviewRecyclerView uiRecyclerHorizontalImage = (GalleryPreviewRecyclerView) rootView;

    return new ItemGalleryPreviewRecyclerBinding((GalleryPreviewRecyclerView) rootView, uiRecyclerHorizontalImage);
  }
}
