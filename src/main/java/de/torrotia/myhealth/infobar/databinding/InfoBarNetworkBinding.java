/*
 * Wraps the info_bar_network layout, whose root is itself the only text view. bind therefore
 * performs no child lookup, and the root and uiTextInfoBarNetwork refer to the same object.
 */
package de.torrotia.myhealth.infobar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.infobar.R;

public final class InfoBarNetworkBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView uiTextInfoBarNetwork;

  private InfoBarNetworkBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView uiTextInfoBarNetwork) {
    this.rootView = rootView;
    this.uiTextInfoBarNetwork = uiTextInfoBarNetwork;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_bar_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarNetworkBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation. Without it, a null would pass both casts and produce
    // a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView uiTextInfoBarNetwork = (AppCompatTextView) rootView;

    return new InfoBarNetworkBinding((AppCompatTextView) rootView, uiTextInfoBarNetwork);
  }
}
