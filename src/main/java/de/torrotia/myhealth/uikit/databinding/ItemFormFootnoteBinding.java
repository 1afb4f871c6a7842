/*
 * Binds the item_form_footnote layout, whose root is itself the only view. getRoot and
 * uiTextFormFootnote therefore return the same TextView. inflate passes the root to bind, which
 * only checks it for null and casts it.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.uikit.R;

public final class ItemFormFootnoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiTextFormFootnote;

  private ItemFormFootnoteBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextFormFootnote) {
    this.rootView = rootView;
    this.uiTextFormFootnote = uiTextFormFootnote;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView itself. A parent, if given, is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_form_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFootnoteBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is needed because the root is the footnote. A root of another type fails
    // here with a ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemFormFootnoteBinding((TextView) rootView, textView);
  }
}
