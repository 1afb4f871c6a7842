/*
 * Binds the fingerprint dialog layout, a constraint layout with title, instruction and secondary
 * texts, an image, and cancel and PIN option buttons. inflate builds the tree and passes its root
 * to bind, which looks up the six children in a fixed order and stops at the first one absent. The
 * binding is made only when all six are found, so its public fields are never null; otherwise the
 * error names the view that failed.
 */
package de.torrotia.ciamkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.ciamkit.R;

public final class CiamkitDialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button uiButtonFingerprintCancel;

  @NonNull
  public final Button uiButtonFingerprintPinOption;

  @NonNull
  public final ImageView uiImageFingerprint;

  @NonNull
  public final TextView uiTextFingerprintInstruction;

  @NonNull
  public final TextView uiTextFingerprintSecondary;

  @NonNull
  public final TextView uiTextFingerprintTitle;

  private CiamkitDialogFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button uiButtonFingerprintCancel, @NonNull Button uiButtonFingerprintPinOption,
      @NonNull ImageView uiImageFingerprint, @NonNull TextView uiTextFingerprintInstruction,
      @NonNull TextView uiTextFingerprintSecondary, @NonNull TextView uiTextFingerprintTitle) {
    this.rootView = rootView;
    this.uiButtonFingerprintCancel = uiButtonFingerprintCancel;
    this.uiButtonFingerprintPinOption = uiButtonFingerprintPinOption;
    this.uiImageFingerprint = uiImageFingerprint;
    this.uiTextFingerprintInstruction = uiTextFingerprintInstruction;
    this.uiTextFingerprintSecondary = uiTextFingerprintSecondary;
    this.uiTextFingerprintTitle = uiTextFingerprintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CiamkitDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CiamkitDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog's own root, not parent; parent only
    // shapes layout params before the optional addView.
    View root = inflater.inflate(R.layout.ciamkit_dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CiamkitDialogFingerprintBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the remaining
    // lookups.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the id that failed; if
      // cancel and PIN option are found but the image is not, id is R.id.uiImageFingerprint and
      // the error names that view.
      id = R.id.uiButtonFingerprintCancel;
      Button uiButtonFingerprintCancel = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonFingerprintCancel == null) {
        break missingId;
      }

      id = R.id.uiButtonFingerprintPinOption;
      Button uiButtonFingerprintPinOption = ViewBindings.findChildViewById(rootView, id);
      if (uiButtonFingerprintPinOption == null) {
        break missingId;
      }

      id = R.id.uiImageFingerprint;
      ImageView uiImageFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (uiImageFingerprint == null) {
        break missingId;
      }

      id = R.id.uiTextFingerprintInstruction;
      TextView uiTextFingerprintInstruction = ViewBindings.findChildViewById(rootView, id);
      if (uiTextFingerprintInstruction == null) {
        break missingId;
      }

      id = R.id.uiTextFingerprintSecondary;
      TextView uiTextFingerprintSecondary = ViewBindings.findChildViewById(rootView, id);
      if (uiTextFingerprintSecondary == null) {
        break missingId;
      }

      id = R.id.uiTextFingerprintTitle;
      // Only after this last check passes are all six locals known to be non-null.
      TextView uiTextFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextFingerprintTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, as the layout's top view is expected to be a
      // ConstraintLayout.
      return new CiamkitDialogFingerprintBinding((ConstraintLayout) rootView,
          uiButtonFingerprintCancel, uiButtonFingerprintPinOption, uiImageFingerprint,
          uiTextFingerprintInstruction, uiTextFingerprintSecondary, uiTextFingerprintTitle);
    }
    // Runs only after a break; the resource name gives the message a readable id instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
