/*
 * Binds one row of the item_contract layout: a ConstraintLayout holding a chevron image, a spacer,
 * and title, subtitle and status texts. inflate creates the row, optionally adds it to the parent,
 * and passes the row to bind, which resolves all five children by id. A row missing any of them
 * raises NullPointerException naming that id, so the layout and this class must change together.
 */
package de.torrotia.myhealth.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contract.R;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uiImageContractChevron;

  @NonNull
  public final Space uiSpaceChevron;

  @NonNull
  public final TextView uiTextContractStatus;

  @NonNull
  public final TextView uiTextContractSubTitle;

  @NonNull
  public final TextView uiTextContractTitle;

  /**
   * All five child references are set once here and never reassigned, so a holder can keep the
   * binding for the row's lifetime.
   */
  private ItemContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiImageContractChevron, @NonNull Space uiSpaceChevron,
      @NonNull TextView uiTextContractStatus, @NonNull TextView uiTextContractSubTitle,
      @NonNull TextView uiTextContractTitle) {
    this.rootView = rootView;
    this.uiImageContractChevron = uiImageContractChevron;
    this.uiSpaceChevron = uiSpaceChevron;
    this.uiTextContractStatus = uiTextContractStatus;
    this.uiTextContractSubTitle = uiTextContractSubTitle;
    this.uiTextContractTitle = uiTextContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be passed even when not attaching, which lets the inflater apply the parent's
    // layout parameters to the row; attaching is deferred to the next step so bind sees the row
    // root.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and id is updated before each lookup so that on a
      // break it names the first missing view. For example, if the chevron exists but the spacer
      // is missing, the error reports the uiSpaceChevron resource name.
      id = R.id.uiImageContractChevron;
      ImageView uiImageContractChevron = ViewBindings.findChildViewById(rootView, id);
      if (uiImageContractChevron == null) {
        break missingId;
      }

      id = R.id.uiSpaceChevron;
      Space uiSpaceChevron = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceChevron == null) {
        break missingId;
      }

      id = R.id.uiTextContractStatus;
      TextView uiTextContractStatus = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContractStatus == null) {
        break missingId;
      }

      id = R.id.uiTextContractSubTitle;
      TextView uiTextContractSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContractSubTitle == null) {
        break missingId;
      }

      id = R.id.uiTextContractTitle;
      TextView uiTextContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContractTitle == null) {
        break missingId;
      }

      return new ItemContractBinding((ConstraintLayout) rootView, uiImageContractChevron,
          uiSpaceChevron, uiTextContractStatus, uiTextContractSubTitle, uiTextContractTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
