/*
 * Binds the dialog_fragment_alert layout: title, message, an action row with cancel and submit
 * buttons, dividers, two guidelines and a view stub inside its container. inflate creates the tree
 * and passes it to bind, which finds all eleven child views by ID in a fixed order. If any is
 * missing, bind throws naming the first one not found; otherwise it returns a holder whose fields
 * are final. The root is kept separately and returned by getRoot.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;
import de.torrotia.uicomponents.button.PlainButton;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.Headline4;

public final class DialogFragmentAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlainButton uiButtonDialogCancel;

  @NonNull
  public final PlainButton uiButtonDialogSubmit;

  @NonNull
  public final LinearLayout uiContainerDialogAction;

  @NonNull
  public final LinearLayout uiContainerViewStubAlertDialogLayout;

  @NonNull
  public final View uiDividerDialog;

  @NonNull
  public final View uiDividerDialogButton;

  @NonNull
  public final Guideline uiGuidelineBegin;

  @NonNull
  public final Guideline uiGuidelineEnd;

  @NonNull
  public final Body1 uiTextAlertDialogMessage;

  @NonNull
  public final Headline4 uiTextAlertDialogTitle;

  /**
   * Holds the stub as found at bind time. Once the stub is inflated, ViewStub replaces itself in
   * its parent, so this field then refers to a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub uiViewStubAlertDialogLayout;

  private DialogFragmentAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlainButton uiButtonDialogCancel, @NonNull PlainButton uiButtonDialogSubmit,
      @NonNull LinearLayout uiContainerDialogAction,
      @NonNull LinearLayout uiContainerViewStubAlertDialogLayout, @NonNull View uiDividerDialog,
      @NonNull View uiDividerDialogButton, @NonNull Guideline uiGuidelineBegin,
      @NonNull Guideline uiGuidelineEnd, @NonNull Body1 uiTextAlertDialogMessage,
      @NonNull Headline4 uiTextAlertDialogTitle, @NonNull ViewStub uiViewStubAlertDialogLayout) {
    this.rootView = rootView;
    this.uiButtonDialogCancel = uiButtonDialogCancel;
    this.uiButtonDialogSubmit = uiButtonDialogSubmit;
    this.uiContainerDialogAction = uiContainerDialogAction;
    this.uiContainerViewStubAlertDialogLayout = uiContainerViewStubAlertDialogLayout;
    this.uiDividerDialog = uiDividerDialog;
    this.uiDividerDialogButton = uiDividerDialogButton;
    this.uiGuidelineBegin = uiGuidelineBegin;
    this.uiGuidelineEnd = uiGuidelineEnd;
    this.uiTextAlertDialogMessage = uiTextAlertDialogMessage;
    this.uiTextAlertDialogTitle = uiTextAlertDialogTitle;
    this.uiViewStubAlertDialogLayout = uiViewStubAlertDialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It is attached afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAlertBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's ID. A null result breaks out of the labeled
    // block with id still naming the view that failed. findChildViewById returns a generic type,
    // so a view found under the right ID but of another class fails with ClassCastException at the
    // assignment, not with the missing-view error.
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

      id = R.id.uiContainerViewStubAlertDialogLayout;
      LinearLayout uiContainerViewStubAlertDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerViewStubAlertDialogLayout == null) {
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

      id = R.id.uiGuidelineBegin;
      Guideline uiGuidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (uiGuidelineBegin == null) {
        break missingId;
      }

      id = R.id.uiGuidelineEnd;
      Guideline uiGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (uiGuidelineEnd == null) {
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

      id = R.id.uiViewStubAlertDialogLayout;
      ViewStub uiViewStubAlertDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiViewStubAlertDialogLayout == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new DialogFragmentAlertBinding((ConstraintLayout) rootView, uiButtonDialogCancel,
          uiButtonDialogSubmit, uiContainerDialogAction, uiContainerViewStubAlertDialogLayout,
          uiDividerDialog, uiDividerDialogButton, uiGuidelineBegin, uiGuidelineEnd,
          uiTextAlertDialogMessage, uiTextAlertDialogTitle, uiViewStubAlertDialogLayout);
    }
    // Only the first missing view is reported. For example, if both the message and the title are
    // absent, the text names uiTextAlertDialogMessage, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
