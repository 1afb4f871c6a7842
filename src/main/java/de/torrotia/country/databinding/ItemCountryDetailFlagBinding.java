/*
 * Binds the single-image item_country_detail_flag layout. inflate builds the LinearLayout root and
 * may attach it, then bind finds the flag ImageView among the root's children and wraps both in a
 * new instance.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryDetailFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uiCountryDetailFlag;

  private ItemCountryDetailFlagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uiCountryDetailFlag) {
    this.rootView = rootView;
    this.uiCountryDetailFlag = uiCountryDetailFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryDetailFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryDetailFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise the parent only supplies
    // layout parameters at this step.
    View root = inflater.inflate(R.layout.item_country_detail_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryDetailFlagBinding bind(@NonNull View rootView) {
    // With one required view, the labelled block has a single break. A missing flag leaves with id
    // set, and the cast on the root runs only after the flag was found.
    int id;
    missingId: {
      id = R.id.uiCountryDetailFlag;
      ImageView uiCountryDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailFlag == null) {
        break missingId;
      }

      return new ItemCountryDetailFlagBinding((LinearLayout) rootView, uiCountryDetailFlag);
    }
    // The message names the missing view, resolved from its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
