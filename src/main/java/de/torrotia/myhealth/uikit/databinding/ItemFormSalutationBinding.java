/*
 * Gives typed access to the item_form_salutation layout: a LinearLayout root with a title TextView
 * and a description TextView. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves the description first and then the title, and returns a binding only when both
 * exist. Any absent view makes bind throw a NullPointerException that names the first missing
 * resource.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemFormSalutationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiTextFormSalutationDescription;

  @NonNull
  public final TextView uiTextFormSalutationTitle;

  private ItemFormSalutationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiTextFormSalutationDescription,
      @NonNull TextView uiTextFormSalutationTitle) {
    this.rootView = rootView;
    this.uiTextFormSalutationDescription = uiTextFormSalutationDescription;
    this.uiTextFormSalutationTitle = uiTextFormSalutationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSalutationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSalutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so the returned view is the LinearLayout root itself and
    // never the parent. That is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_form_salutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSalutationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If both views are absent, the message names
    // uiTextFormSalutationDescription, because it is checked before the title.
    missingId: {
      id = R.id.uiTextFormSalutationDescription;
      TextView uiTextFormSalutationDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextFormSalutationDescription == null) {
        break missingId;
      }

      id = R.id.uiTextFormSalutationTitle;
      TextView uiTextFormSalutationTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextFormSalutationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException after both children were found.
      return new ItemFormSalutationBinding((LinearLayout) rootView,
          uiTextFormSalutationDescription, uiTextFormSalutationTitle);
    }
    // Converts the last ID tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
