/*
 * Connects the gallery preview item layout to typed references for its outer container, selection
 * overlay, inner frame and image. The inflate overloads inflate the layout and hand the root to
 * bind. bind takes the outer container from the root view itself and looks up the other three
 * children by id, in a fixed order. The first lookup that fails ends the process with an exception
 * naming that id.
 */
package de.torrotia.myhealth.imagegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.imagegallery.R;

public final class ItemGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root in for this field.
   */
  @NonNull
  public final LinearLayout uiContainerImageItem;

  @NonNull
  public final LinearLayout uiContainerImageItemSelectionOverlay;

  @NonNull
  public final FrameLayout uiContainerInnerImageItem;

  @NonNull
  public final AppCompatImageView uiImageItem;

  private ItemGalleryPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uiContainerImageItem,
      @NonNull LinearLayout uiContainerImageItemSelectionOverlay,
      @NonNull FrameLayout uiContainerInnerImageItem, @NonNull AppCompatImageView uiImageItem) {
    this.rootView = rootView;
    this.uiContainerImageItem = uiContainerImageItem;
    this.uiContainerImageItemSelectionOverlay = uiContainerImageItemSelectionOverlay;
    this.uiContainerInnerImageItem = uiContainerInnerImageItem;
    this.uiImageItem = uiImageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still naming the view that was absent.
    missingId: {

      // The root view doubles as the image item container
      LinearLayout item_container_image_selection_overlay = (LinearLayout) rootView;

      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      id = R.id.uiContainerImageItemSelectionOverlay;
      LinearLayout uiContainerImageItemSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerImageItemSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.uiContainerInnerImageItem;
      FrameLayout uiContainerInnerImageItem = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerInnerImageItem == null) {
        break missingId;
      }

      id = R.id.uiImageItem;
      AppCompatImageView uiImageItem = ViewBindings.findChildViewById(rootView, id);
      if (uiImageItem == null) {
        break missingId;
      }

      // The root, held in item_container_image_selection_overlay, is passed as
      // uiContainerImageItem. The overlay field gets the child found by its own id.
      return new ItemGalleryPreviewBinding((LinearLayout) rootView, item_container_image_selection_overlay, uiContainerImageItemSelectionOverlay, uiContainerInnerImageItem, uiImageItem);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
