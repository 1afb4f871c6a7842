/*
 * Binds the expandable_footer layout, whose root is itself a TextView, so one view serves as both
 * the root and uiExpandableFooterContent. Either inflate overload inflates the layout and hands
 * the result to bind, which casts the root and wraps it.
 */
package de.torrotia.myhealth.expandablescrollview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.expandablescrollview.R;

public final class ExpandableFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiExpandableFooterContent;

  private ExpandableFooterBinding(@NonNull TextView rootView,
      @NonNull TextView uiExpandableFooterContent) {
    this.rootView = rootView;
    this.uiExpandableFooterContent = uiExpandableFooterContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching; attaching happens separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.expandable_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout's root is not a TextView.
    TextView uiExpandableFooterContent = (TextView) rootView;

    return new ExpandableFooterBinding((TextView) rootView, uiExpandableFooterContent);
  }
}
