/*
 * Binds the dialog_fragment_scrollable_alert layout, which has the same title, message, divider
 * and button views as the plain alert but no guidelines or view stub, under a LinearLayoutCompat
 * root. inflate builds the tree and hands it to bind. bind finds all seven children by ID in a
 * fixed order and either returns a holder whose fields are final or throws naming the first one
 * missing.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.uicomponents.button.PlainButton;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline4;

public final class DialogFragmentScrollableAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PlainButton uiButtonDialogCancel;

  @NonNull
  public final PlainButton uiButtonDialogSubmit;

  @NonNull
  public final LinearLayout uiContainerDialogAction;

  @NonNull
  public final View uiDividerDialog;

  @NonNull
  public final View uiDividerDialogButton;

  @NonNull
  public final Body1 uiTextAlertDialogMessage;

  @NonNull
  public final Headline4 uiTextAlertDialogTitle;

  private DialogFragmentScrollableAlertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlainButton uiButtonDialogCancel, @NonNull PlainButton uiButtonDialogSubmit,
      @NonNull LinearLayout uiContainerDialogAction, @NonNull View uiDividerDialog,
      @NonNull View uiDividerDialogButton, @NonNull Body1 uiTextAlertDialogMessage,
      @NonNull Headline4 uiTextAlertDialogTitle) {
    this.rootView = rootView;
    this.uiButtonDialogCancel = uiButtonDialogCancel;
    this.uiButtonDialogSubmit = uiButtonDialogSubmit;
    this.uiContainerDialogAction = uiContainerDialogAction;
    this.uiDividerDialog = uiDividerDialog;
    this.uiDividerDialogButton = uiDividerDialogButton;
    this.uiTextAlertDialogMessage = uiTextAlertDialogMessage;
    this.uiTextAlertDialogTitle = uiTextAlertDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentScrollableAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentScrollableAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent contributes layout params only. Adding to it happens separately and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_scrollable_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentScrollableAlertBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break from this labeled block leaves
    // behind the ID that was not found. Each assignment also casts the found view to the field's
    // type, and a view of another class under that ID throws ClassCastException.
    missingId: {
      id = R.id.uiButtonDialogCancel;
      PlainButton uiButtonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonDialogCancel == null) {
        break missingId;
      }

      id = R.id.uiButtonDialogSubmit;
      PlainButton uiButtonDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonDialogSubmit == null) {
        break missingId;
      }

      id = R.id.uiContainerDialogAction;
      LinearLayout uiContainerDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerDialogAction == null) {
        break missingId;
      }

      id = R.id.uiDividerDialog;
      View uiDividerDialog = ViewBindings.findChildViewById(rootView, id);
      if (uiDividerDialog == null) {
        break missingId;
      }

      id = R.id.uiDividerDialogButton;
      View uiDividerDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (uiDividerDialogButton == null) {
        break missingId;
      }

      id = R.id.uiTextAlertDialogMessage;
      Body1 uiTextAlertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (uiTextAlertDialogMessage == null) {
        break missingId;
      }

      id = R.id.uiTextAlertDialogTitle;
      Headline4 uiTextAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextAlertDialogTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new DialogFragmentScrollableAlertBinding((LinearLayoutCompat) rootView,
          uiButtonDialogCancel, uiButtonDialogSubmit, uiContainerDialogAction, uiDividerDialog,
          uiDividerDialogButton, uiTextAlertDialogMessage, uiTextAlertDialogTitle);
    }
    // For example, if the divider views are present but uiContainerDialogAction is absent, the
    // loop stops at the third lookup and the message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
