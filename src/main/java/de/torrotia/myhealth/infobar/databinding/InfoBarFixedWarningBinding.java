/*
 * Binds the info_bar_fixed_warning layout: close button, icon, a top spacer, title and message
 * texts, and top and bottom divider views, with the root reused as the container. inflate builds
 * the tree and defers to bind. bind resolves seven child IDs one after another. The first absent
 * ID stops the search and becomes an exception, so a returned binding has every field set.
 */
package de.torrotia.myhealth.infobar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.infobar.R;

public final class InfoBarFixedWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton uiButtonInfoBarFixedClose;

  @NonNull
  public final ConstraintLayout uiContainerInfoBarFixed;

  @NonNull
  public final AppCompatImageView uiImageIconInfoBarFixed;

  @NonNull
  public final Space uiSpaceInfoBarVerticalTop;

  @NonNull
  public final AppCompatTextView uiTextInfoBarFixedMessage;

  @NonNull
  public final AppCompatTextView uiTextInfoBarFixedTitle;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the lookup; only the ID
   * has to exist.
   */
  @NonNull
  public final View uiViewInfoBarFixedDividerBottom;

  @NonNull
  public final View uiViewInfoBarFixedDividerTop;

  private InfoBarFixedWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton uiButtonInfoBarFixedClose,
      @NonNull ConstraintLayout uiContainerInfoBarFixed,
      @NonNull AppCompatImageView uiImageIconInfoBarFixed,
      @NonNull Space uiSpaceInfoBarVerticalTop,
      @NonNull AppCompatTextView uiTextInfoBarFixedMessage,
      @NonNull AppCompatTextView uiTextInfoBarFixedTitle,
      @NonNull View uiViewInfoBarFixedDividerBottom, @NonNull View uiViewInfoBarFixedDividerTop) {
    this.rootView = rootView;
    this.uiButtonInfoBarFixedClose = uiButtonInfoBarFixedClose;
    this.uiContainerInfoBarFixed = uiContainerInfoBarFixed;
    this.uiImageIconInfoBarFixed = uiImageIconInfoBarFixed;
    this.uiSpaceInfoBarVerticalTop = uiSpaceInfoBarVerticalTop;
    this.uiTextInfoBarFixedMessage = uiTextInfoBarFixedMessage;
    this.uiTextInfoBarFixedTitle = uiTextInfoBarFixedTitle;
    this.uiViewInfoBarFixedDividerBottom = uiViewInfoBarFixedDividerBottom;
    this.uiViewInfoBarFixedDividerTop = uiViewInfoBarFixedDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarFixedWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarFixedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that match
    // that parent while the add is deferred. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.info_bar_fixed_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarFixedWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the labeled break leaves id pointing at
    // the missing child.
    missingId: {
      id = R.id.uiButtonInfoBarFixedClose;
      AppCompatImageButton uiButtonInfoBarFixedClose = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonInfoBarFixedClose == null) {
        break missingId;
      }

      // Unlike the children, the container is not searched for. The root is cast and fails with
      // ClassCastException if it is another layout type.
      ConstraintLayout uiContainerInfoBarFixed = (ConstraintLayout) rootView;

      id = R.id.uiImageIconInfoBarFixed;
      AppCompatImageView uiImageIconInfoBarFixed = ViewBindings.findChildViewById(rootView, id);
      if (uiImageIconInfoBarFixed == null) {
        break missingId;
      }

      id = R.id.uiSpaceInfoBarVerticalTop;
      // The generic lookup is cast to the target type at this assignment. A view with this ID that
      // is not a Space therefore throws ClassCastException instead of returning null.
      Space uiSpaceInfoBarVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceInfoBarVerticalTop == null) {
        break missingId;
      }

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

      id = R.id.uiViewInfoBarFixedDividerBottom;
      View uiViewInfoBarFixedDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (uiViewInfoBarFixedDividerBottom == null) {
        break missingId;
      }

      id = R.id.uiViewInfoBarFixedDividerTop;
      View uiViewInfoBarFixedDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (uiViewInfoBarFixedDividerTop == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as the container field.
      return new InfoBarFixedWarningBinding((ConstraintLayout) rootView, uiButtonInfoBarFixedClose,
          uiContainerInfoBarFixed, uiImageIconInfoBarFixed, uiSpaceInfoBarVerticalTop,
          uiTextInfoBarFixedMessage, uiTextInfoBarFixedTitle, uiViewInfoBarFixedDividerBottom,
          uiViewInfoBarFixedDividerTop);
    }
    // Example: if the icon and spacer are found but the title is missing, id equals
    // R.id.uiTextInfoBarFixedTitle and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
