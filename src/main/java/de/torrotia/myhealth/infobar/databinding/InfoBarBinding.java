/*
 * Inflates or wraps the info_bar layout and exposes its icon and two text views as typed fields.
 * inflate creates the view tree and hands it to bind. bind looks up each required child by ID and
 * builds the binding only when all of them are found, reusing the root as uiContainerInfoBar.
 */
package de.torrotia.myhealth.infobar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.infobar.R;

public final class InfoBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout uiContainerInfoBar;

  @NonNull
  public final AppCompatImageView uiIconInfoBar;

  @NonNull
  public final AppCompatTextView uiTextInfoBarSubTitle;

  @NonNull
  public final AppCompatTextView uiTextInfoBarTitle;

  private InfoBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout uiContainerInfoBar, @NonNull AppCompatImageView uiIconInfoBar,
      @NonNull AppCompatTextView uiTextInfoBarSubTitle,
      @NonNull AppCompatTextView uiTextInfoBarTitle) {
    this.rootView = rootView;
    this.uiContainerInfoBar = uiContainerInfoBar;
    this.uiIconInfoBar = uiIconInfoBar;
    this.uiTextInfoBarSubTitle = uiTextInfoBarSubTitle;
    this.uiTextInfoBarTitle = uiTextInfoBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // that parent. Attaching is then done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break from this block lets the error name the
    // view that was absent.
    missingId: {
      // The root is cast rather than searched for; a root that is not a ConstraintLayout fails
      // here with ClassCastException before any lookup.
      ConstraintLayout uiContainerInfoBar = (ConstraintLayout) rootView;

      id = R.id.uiIconInfoBar;
      AppCompatImageView uiIconInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (uiIconInfoBar == null) {
        break missingId;
      }

      id = R.id.uiTextInfoBarSubTitle;
      AppCompatTextView uiTextInfoBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextInfoBarSubTitle == null) {
        break missingId;
      }

      id = R.id.uiTextInfoBarTitle;
      AppCompatTextView uiTextInfoBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextInfoBarTitle == null) {
        break missingId;
      }

      return new InfoBarBinding((ConstraintLayout) rootView, uiContainerInfoBar, uiIconInfoBar,
          uiTextInfoBarSubTitle, uiTextInfoBarTitle);
    }
    // Example: if only uiTextInfoBarTitle is missing, the first two lookups succeed and the
    // message reports the resource name of R.id.uiTextInfoBarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
