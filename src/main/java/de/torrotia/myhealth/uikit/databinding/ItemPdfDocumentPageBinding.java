/*
 * Binds the item_pdf_document_page layout: a LinearLayout root holding one PhotoView that shows a
 * page image. inflate creates the layout and passes its root to bind. bind finds
 * uiImageDocumentPage by ID and returns the binding. A layout without that view makes bind throw a
 * NullPointerException naming the resource, and a root of another type fails the LinearLayout
 * cast.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import de.torrotia.myhealth.uikit.R;

public final class ItemPdfDocumentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhotoView, so the view found under this ID must be a PhotoView or a subclass of it.
   */
  @NonNull
  public final PhotoView uiImageDocumentPage;

  private ItemPdfDocumentPageBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView uiImageDocumentPage) {
    this.rootView = rootView;
    this.uiImageDocumentPage = uiImageDocumentPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfDocumentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the LinearLayout root for bind. The parent, if
    // any, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.item_pdf_document_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfDocumentPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the page image is required. On failure, id is R.id.uiImageDocumentPage and the message
    // names it.
    missingId: {
      id = R.id.uiImageDocumentPage;
      PhotoView uiImageDocumentPage = ViewBindings.findChildViewById(rootView, id);
      if (uiImageDocumentPage == null) {
        break missingId;
      }

      // An unchecked cast. A root other than LinearLayout throws a ClassCastException here.
      return new ItemPdfDocumentPageBinding((LinearLayout) rootView, uiImageDocumentPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
