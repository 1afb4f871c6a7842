/*
 * Gives typed access to the dialog_application_review layout: a FrameLayout root holding a
 * checkbox, an options container and three text views. inflate() produces the view tree and bind()
 * resolves all five children by ID, in field order, before constructing the holder, so a caller
 * either gets every view or an exception. Unlike the activity bindings, the root is not itself
 * exposed as a field; only getRoot() returns it.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;

public final class DialogApplicationReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox uiCheckboxApplicationReviewSuppressOption;

  @NonNull
  public final LinearLayout uiContainerApplicationReviewOptions;

  @NonNull
  public final TextView uiTextApplicationReviewNegative;

  @NonNull
  public final TextView uiTextApplicationReviewPositive;

  @NonNull
  public final TextView uiTextApplicationReviewRedirect;

  private DialogApplicationReviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox uiCheckboxApplicationReviewSuppressOption,
      @NonNull LinearLayout uiContainerApplicationReviewOptions,
      @NonNull TextView uiTextApplicationReviewNegative,
      @NonNull TextView uiTextApplicationReviewPositive,
      @NonNull TextView uiTextApplicationReviewRedirect) {
    this.rootView = rootView;
    this.uiCheckboxApplicationReviewSuppressOption = uiCheckboxApplicationReviewSuppressOption;
    this.uiContainerApplicationReviewOptions = uiContainerApplicationReviewOptions;
    this.uiTextApplicationReviewNegative = uiTextApplicationReviewNegative;
    this.uiTextApplicationReviewPositive = uiTextApplicationReviewPositive;
    this.uiTextApplicationReviewRedirect = uiTextApplicationReviewRedirect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; the separate addView keeps the return value the
    // dialog root rather than the parent, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_application_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order; each failure breaks out with id set to the ID that was
      // missing, so later views are never searched.
      id = R.id.uiCheckboxApplicationReviewSuppressOption;
      AppCompatCheckBox uiCheckboxApplicationReviewSuppressOption = ViewBindings.findChildViewById(rootView, id);
      if (uiCheckboxApplicationReviewSuppressOption == null) {
        break missingId;
      }

      id = R.id.uiContainerApplicationReviewOptions;
      LinearLayout uiContainerApplicationReviewOptions = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerApplicationReviewOptions == null) {
        break missingId;
      }

      id = R.id.uiTextApplicationReviewNegative;
      TextView uiTextApplicationReviewNegative = ViewBindings.findChildViewById(rootView, id);
      if (uiTextApplicationReviewNegative == null) {
        break missingId;
      }

      id = R.id.uiTextApplicationReviewPositive;
      TextView uiTextApplicationReviewPositive = ViewBindings.findChildViewById(rootView, id);
      if (uiTextApplicationReviewPositive == null) {
        break missingId;
      }

      // Last required child; once it is found every field is non-null, matching the @NonNull
      // annotations on the holder.
      id = R.id.uiTextApplicationReviewRedirect;
      TextView uiTextApplicationReviewRedirect = ViewBindings.findChildViewById(rootView, id);
      if (uiTextApplicationReviewRedirect == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a layout whose root is not a FrameLayout
      // fails with ClassCastException at this point rather than during the search.
      return new DialogApplicationReviewBinding((FrameLayout) rootView,
          uiCheckboxApplicationReviewSuppressOption, uiContainerApplicationReviewOptions,
          uiTextApplicationReviewNegative, uiTextApplicationReviewPositive,
          uiTextApplicationReviewRedirect);
    }
    // getResourceName turns the numeric ID into its resource name for the message, e.g. a dialog
    // without the redirect text view reports uiTextApplicationReviewRedirect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
