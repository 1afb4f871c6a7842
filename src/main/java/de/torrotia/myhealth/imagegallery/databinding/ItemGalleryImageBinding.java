/*
 * Connects the gallery image item layout, a LinearLayout root holding a PhotoView, to a typed
 * binding. The inflate overloads inflate the layout and delegate to bind. bind searches the root
 * for the PhotoView by id. If the PhotoView is missing, bind throws an exception naming its
 * resource.
 */
package de.torrotia.myhealth.imagegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import de.torrotia.myhealth.imagegallery.R;

public final class ItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView uiImageGallery;

  private ItemGalleryImageBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView uiImageGallery) {
    this.rootView = rootView;
    this.uiImageGallery = uiImageGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent supplies layout params without the view being added twice.
    View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
    // With attachToParent true, the parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, and the code after the block uses that id to
    // report which view was absent.
    missingId: {
      id = R.id.uiImageGallery;
      PhotoView uiImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (uiImageGallery == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemGalleryImageBinding((LinearLayout) rootView, uiImageGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
