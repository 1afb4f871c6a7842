/*
 * Binds the action bar layout, whose root is itself the title text view, to a typed field. inflate
 * builds the view and passes it to bind, which checks it and wraps it, so getRoot and
 * uiActionBarTitle return the same object.
 */
package de.torrotia.ciamkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.torrotia.ciamkit.R;

public final class ActionbarUserAuthenticationBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView uiActionBarTitle;

  private ActionbarUserAuthenticationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView uiActionBarTitle) {
    this.rootView = rootView;
    this.uiActionBarTitle = uiActionBarTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.actionbar_user_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarUserAuthenticationBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null argument is turned away here with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView uiActionBarTitle = (AppCompatTextView) rootView;

    return new ActionbarUserAuthenticationBinding((AppCompatTextView) rootView, uiActionBarTitle);
  }
}
