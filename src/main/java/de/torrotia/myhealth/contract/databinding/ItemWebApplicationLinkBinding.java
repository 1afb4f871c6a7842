/*
 * Binds rows of the item_web_application_link layout, a ConstraintLayout with a chevron image, a
 * spacer, and title and subtitle texts. Its child ids match those of item_contract except for the
 * status text, which this layout lacks. bind resolves the four children in order and throws
 * NullPointerException with the resource name of the first one absent. inflate creates the row and
 * routes it through bind, so both entry points share the same checks.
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

public final class ItemWebApplicationLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uiImageContractChevron;

  @NonNull
  public final Space uiSpaceChevron;

  @NonNull
  public final TextView uiTextContractSubTitle;

  @NonNull
  public final TextView uiTextContractTitle;

  private ItemWebApplicationLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiImageContractChevron, @NonNull Space uiSpaceChevron,
      @NonNull TextView uiTextContractSubTitle, @NonNull TextView uiTextContractTitle) {
    this.rootView = rootView;
    this.uiImageContractChevron = uiImageContractChevron;
    this.uiSpaceChevron = uiSpaceChevron;
    this.uiTextContractSubTitle = uiTextContractSubTitle;
    this.uiTextContractTitle = uiTextContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebApplicationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebApplicationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_application_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebApplicationLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // The root is cast to ConstraintLayout only after all four lookups succeed; a different root
      // type throws ClassCastException instead of the missing-view error.
      return new ItemWebApplicationLinkBinding((ConstraintLayout) rootView, uiImageContractChevron,
          uiSpaceChevron, uiTextContractSubTitle, uiTextContractTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
