/*
 * Binds the item_preparation_header layout, a LinearLayout root with two required
 * AppCompatTextView children. Both inflate overloads end in bind, which finds uiTextHeaderContent
 * first and uiTextHeaderTitle second. bind throws a NullPointerException naming the first of them
 * that is absent.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ItemPreparationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView uiTextHeaderContent;

  @NonNull
  public final AppCompatTextView uiTextHeaderTitle;

  private ItemPreparationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView uiTextHeaderContent,
      @NonNull AppCompatTextView uiTextHeaderTitle) {
    this.rootView = rootView;
    this.uiTextHeaderContent = uiTextHeaderContent;
    this.uiTextHeaderTitle = uiTextHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only yields layout params suited to that parent; addView below
    // does the attaching and throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_preparation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view that is missing, for the error message below.
    int id;
    // Lookup order decides the message: if both text views are absent, the break happens at
    // uiTextHeaderContent and the title is never looked up. The cast to LinearLayout runs only
    // after both are found.
    missingId: {
      id = R.id.uiTextHeaderContent;
      AppCompatTextView uiTextHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (uiTextHeaderContent == null) {
        break missingId;
      }

      id = R.id.uiTextHeaderTitle;
      AppCompatTextView uiTextHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextHeaderTitle == null) {
        break missingId;
      }

      return new ItemPreparationHeaderBinding((LinearLayout) rootView, uiTextHeaderContent,
          uiTextHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
