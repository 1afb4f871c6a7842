/*
 * Binds the item_section_label layout, whose single TextView is also its root. getRoot and
 * uiTextSectionLabel therefore return the same view. inflate hands the root to bind, which rejects
 * null and casts it.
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

public final class ItemSectionLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiTextSectionLabel;

  private ItemSectionLabelBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextSectionLabel) {
    this.rootView = rootView;
    this.uiTextSectionLabel = uiTextSectionLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the label TextView itself. A parent, if given, contributes
    // only layout params before addView.
    View root = inflater.inflate(R.layout.item_section_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionLabelBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. A null root is reported here as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is done because the root is the label. A root that is not a TextView fails
    // with a ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemSectionLabelBinding((TextView) rootView, textView);
  }
}
