/*
 * Binds the item_tariff_guide layout, a LinearLayout root with one required TextView, through
 * inflate or by wrapping an existing view tree.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;

public final class ItemTariffGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiTariffGuideLabel;

  private ItemTariffGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiTariffGuideLabel) {
    this.rootView = rootView;
    this.uiTariffGuideLabel = uiTariffGuideLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tariff_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffGuideBinding bind(@NonNull View rootView) {
    // A missing label throws right away with the resource name of its id. The root is cast to
    // LinearLayout only after the label is found, so a wrong root type shows up as
    // ClassCastException.
    int id = R.id.uiTariffGuideLabel;
    TextView uiTariffGuideLabel = ViewBindings.findChildViewById(rootView, id);
    if (uiTariffGuideLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTariffGuideBinding((LinearLayout) rootView, uiTariffGuideLabel);
  }
}
