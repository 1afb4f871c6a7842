/*
 * Binds the item_contract_empty layout, whose root is a lone TextView, and exposes it both as
 * getRoot and as uiTextContractTitle so callers set its text through the field.
 */
package de.torrotia.myhealth.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.contract.R;

public final class ItemContractEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiTextContractTitle;

  private ItemContractEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextContractTitle) {
    this.rootView = rootView;
    this.uiTextContractTitle = uiTextContractTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only on request; a null parent with
    // attachToParent true would throw here.
    View root = inflater.inflate(R.layout.item_contract_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field is the root cast to TextView. Any other root type throws ClassCastException,
    // and no child lookup can fail.
    TextView uiTextContractTitle = (TextView) rootView;

    return new ItemContractEmptyBinding((TextView) rootView, uiTextContractTitle);
  }
}
