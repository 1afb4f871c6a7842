/*
 * Binds item_service_guide_empty, a LinearLayout holding an ImageView and a TextView, to typed
 * fields. inflate produces the view tree and calls bind, which uses the root as the container.
 * bind looks up the image and then the text by ID; the first one missing ends binding with a
 * NullPointerException naming its resource.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.serviceguide.R;

public final class ItemServiceGuideEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's container ID.
   */
  @NonNull
  public final LinearLayout uiContainerServiceGuideEmpty;

  @NonNull
  public final ImageView uiImageServiceGuideEmpty;

  @NonNull
  public final TextView uiTextServiceGuideEmptyContent;

  private ItemServiceGuideEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uiContainerServiceGuideEmpty, @NonNull ImageView uiImageServiceGuideEmpty,
      @NonNull TextView uiTextServiceGuideEmptyContent) {
    this.rootView = rootView;
    this.uiContainerServiceGuideEmpty = uiContainerServiceGuideEmpty;
    this.uiImageServiceGuideEmpty = uiImageServiceGuideEmpty;
    this.uiTextServiceGuideEmptyContent = uiTextServiceGuideEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the LinearLayout itself because attachToRoot is false. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_guide_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout uiContainerServiceGuideEmpty = (LinearLayout) rootView;

      // id is assigned ahead of each lookup so the error path can name the view that failed.
      id = R.id.uiImageServiceGuideEmpty;
      ImageView uiImageServiceGuideEmpty = ViewBindings.findChildViewById(rootView, id);
      if (uiImageServiceGuideEmpty == null) {
        break missingId;
      }

      id = R.id.uiTextServiceGuideEmptyContent;
      TextView uiTextServiceGuideEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceGuideEmptyContent == null) {
        break missingId;
      }

      return new ItemServiceGuideEmptyBinding((LinearLayout) rootView,
          uiContainerServiceGuideEmpty, uiImageServiceGuideEmpty, uiTextServiceGuideEmptyContent);
    }
    // For example, with the image present and the text missing, id is
    // R.id.uiTextServiceGuideEmptyContent, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
