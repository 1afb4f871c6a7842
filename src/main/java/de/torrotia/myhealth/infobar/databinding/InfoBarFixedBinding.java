/*
 * Binds the info_bar_fixed layout and exposes its close button and its title and message texts,
 * with the root serving as the container field. Construction runs from inflate to bind. bind
 * checks the three children in a fixed order and throws on the first missing one, so a returned
 * binding never holds a null view.
 */
package de.torrotia.myhealth.infobar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.infobar.R;

public final class InfoBarFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton uiButtonInfoBarFixedClose;

  @NonNull
  public final ConstraintLayout uiContainerInfoBarFixed;

  @NonNull
  public final AppCompatTextView uiTextInfoBarFixedMessage;

  @NonNull
  public final AppCompatTextView uiTextInfoBarFixedTitle;

  private InfoBarFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton uiButtonInfoBarFixedClose,
      @NonNull ConstraintLayout uiContainerInfoBarFixed,
      @NonNull AppCompatTextView uiTextInfoBarFixedMessage,
      @NonNull AppCompatTextView uiTextInfoBarFixedTitle) {
    this.rootView = rootView;
    this.uiButtonInfoBarFixedClose = uiButtonInfoBarFixedClose;
    this.uiContainerInfoBarFixed = uiContainerInfoBarFixed;
    this.uiTextInfoBarFixedMessage = uiTextInfoBarFixedMessage;
    this.uiTextInfoBarFixedTitle = uiTextInfoBarFixedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent; the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. Attaching happens manually, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_bar_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarFixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close button is checked before the root cast, so a missing button is reported even
      // when the root has the wrong type.
      id = R.id.uiButtonInfoBarFixedClose;
      AppCompatImageButton uiButtonInfoBarFixedClose = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonInfoBarFixedClose == null) {
        break missingId;
      }

      // This is only a cast; it throws ClassCastException if the inflated or supplied root is not
      // a ConstraintLayout.
      ConstraintLayout uiContainerInfoBarFixed = (ConstraintLayout) rootView;

      id = R.id.uiTextInfoBarFixedMessage;
      AppCompatTextView uiTextInfoBarFixedMessage = ViewBindings.findChildViewById(rootView, id);
      if (uiTextInfoBarFixedMessage == null) {
        break missingId;
      }

      id = R.id.uiTextInfoBarFixedTitle;
      AppCompatTextView uiTextInfoBarFixedTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextInfoBarFixedTitle == null) {
        break missingId;
      }

      return new InfoBarFixedBinding((ConstraintLayout) rootView, uiButtonInfoBarFixedClose,
          uiContainerInfoBarFixed, uiTextInfoBarFixedMessage, uiTextInfoBarFixedTitle);
    }
    // id still names the lookup that failed. For example, it is R.id.uiTextInfoBarFixedMessage
    // when the button was found but the message was not, and that resource name is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
