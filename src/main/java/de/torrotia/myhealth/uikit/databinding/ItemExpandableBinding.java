/*
 * Gives typed access to the views of the item_expandable layout: a ConstraintLayout root holding
 * an arrow image, a ComposeView for the content, a MarkdownTextView title and a separator view.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up the four
 * children by ID in a fixed order and builds the binding only if every one is found. Callers place
 * getRoot() in the hierarchy and fill the content through the public fields.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.myhealth.uikit.presentation.view.MarkdownTextView;

public final class ItemExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uiImageExpandableArrow;

  @NonNull
  public final ComposeView uiTextExpandableContent;

  @NonNull
  public final MarkdownTextView uiTextExpandableTitle;

  @NonNull
  public final View uiViewExpandableSeparator;

  private ItemExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiImageExpandableArrow, @NonNull ComposeView uiTextExpandableContent,
      @NonNull MarkdownTextView uiTextExpandableTitle, @NonNull View uiViewExpandableSeparator) {
    this.rootView = rootView;
    this.uiImageExpandableArrow = uiImageExpandableArrow;
    this.uiTextExpandableContent = uiTextExpandableContent;
    this.uiTextExpandableTitle = uiTextExpandableTitle;
    this.uiViewExpandableSeparator = uiViewExpandableSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params; any attaching
    // is done by addView below, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the single error path after this block. Because id is
    // reassigned before every lookup, it holds the first ID that was not found: with the arrow and
    // content present but no title, the message names uiTextExpandableTitle.
    missingId: {
      id = R.id.uiImageExpandableArrow;
      ImageView uiImageExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (uiImageExpandableArrow == null) {
        break missingId;
      }

      id = R.id.uiTextExpandableContent;
      ComposeView uiTextExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (uiTextExpandableContent == null) {
        break missingId;
      }

      id = R.id.uiTextExpandableTitle;
      MarkdownTextView uiTextExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextExpandableTitle == null) {
        break missingId;
      }

      id = R.id.uiViewExpandableSeparator;
      View uiViewExpandableSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiViewExpandableSeparator == null) {
        break missingId;
      }

      // The root is cast without a check, so an item_expandable root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemExpandableBinding((ConstraintLayout) rootView, uiImageExpandableArrow,
          uiTextExpandableContent, uiTextExpandableTitle, uiViewExpandableSeparator);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
