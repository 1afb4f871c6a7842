/*
 * Binds the push identifier item of the cloud messaging settings, a ConstraintLayout holding a
 * title, the identifier text, a copy icon and a spacer. inflate inflates the layout and passes it
 * to bind. bind resolves the four children by id in a fixed order and builds the binding only when
 * all of them are found. A missing child ends binding with a NullPointerException naming that
 * view's resource.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.cloudmessaging.R;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline4;

public final class ItemCloudMessagingSettingPushIdentifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView uiImageCopyContent;

  @NonNull
  public final Space uiSpacePushIdentifier;

  @NonNull
  public final Body1 uiTextPushIdentifier;

  @NonNull
  public final Headline4 uiTextPushIdentifierTitle;

  private ItemCloudMessagingSettingPushIdentifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView uiImageCopyContent, @NonNull Space uiSpacePushIdentifier,
      @NonNull Body1 uiTextPushIdentifier, @NonNull Headline4 uiTextPushIdentifierTitle) {
    this.rootView = rootView;
    this.uiImageCopyContent = uiImageCopyContent;
    this.uiSpacePushIdentifier = uiSpacePushIdentifier;
    this.uiTextPushIdentifier = uiTextPushIdentifier;
    this.uiTextPushIdentifierTitle = uiTextPushIdentifierTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudMessagingSettingPushIdentifierBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudMessagingSettingPushIdentifierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_cloud_messaging_setting_push_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudMessagingSettingPushIdentifierBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order of the id assignments below, and the first missing view breaks
    // out to the throw, so later views are never looked up. Example: if uiImageCopyContent is
    // found but uiSpacePushIdentifier is not, id equals R.id.uiSpacePushIdentifier at the break
    // and the message names that resource.
    missingId: {
      id = R.id.uiImageCopyContent;
      AppCompatImageView uiImageCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (uiImageCopyContent == null) {
        break missingId;
      }

      id = R.id.uiSpacePushIdentifier;
      Space uiSpacePushIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (uiSpacePushIdentifier == null) {
        break missingId;
      }

      id = R.id.uiTextPushIdentifier;
      Body1 uiTextPushIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (uiTextPushIdentifier == null) {
        break missingId;
      }

      id = R.id.uiTextPushIdentifierTitle;
      Headline4 uiTextPushIdentifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextPushIdentifierTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-view error.
      return new ItemCloudMessagingSettingPushIdentifierBinding((ConstraintLayout) rootView,
          uiImageCopyContent, uiSpacePushIdentifier, uiTextPushIdentifier,
          uiTextPushIdentifierTitle);
    }
    // getResourceName converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
