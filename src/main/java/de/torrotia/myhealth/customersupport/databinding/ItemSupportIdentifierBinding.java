/*
 * Binds item_support_identifier, a ConstraintLayout row with a spacer, a label and the identifier
 * text, using view types from the app's uicomponents text package. inflate() creates the row and
 * bind() resolves the three children by ID in declaration order, wrapping them with the root, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.uicomponents.text.Body1;
import de.torrotia.uicomponents.text.CharacterSequence;

public final class ItemSupportIdentifierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space uiSpaceSupportIdentifier;

  @NonNull
  public final CharacterSequence uiTextSupportIdentifier;

  @NonNull
  public final Body1 uiTextSupportIdentifierLabel;

  private ItemSupportIdentifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space uiSpaceSupportIdentifier,
      @NonNull CharacterSequence uiTextSupportIdentifier,
      @NonNull Body1 uiTextSupportIdentifierLabel) {
    this.rootView = rootView;
    this.uiSpaceSupportIdentifier = uiSpaceSupportIdentifier;
    this.uiTextSupportIdentifier = uiTextSupportIdentifier;
    this.uiTextSupportIdentifierLabel = uiTextSupportIdentifierLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root receives no layout params from a container; for
    // use inside a ViewGroup, the three-argument overload with that parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so the returned
    // binding always wraps the row itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportIdentifierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The spacer is required like the text views; removing it from the layout makes bind() throw
      // here.
      id = R.id.uiSpaceSupportIdentifier;
      Space uiSpaceSupportIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (uiSpaceSupportIdentifier == null) {
        break missingId;
      }

      id = R.id.uiTextSupportIdentifier;
      CharacterSequence uiTextSupportIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSupportIdentifier == null) {
        break missingId;
      }

      id = R.id.uiTextSupportIdentifierLabel;
      Body1 uiTextSupportIdentifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSupportIdentifierLabel == null) {
        break missingId;
      }

      return new ItemSupportIdentifierBinding((ConstraintLayout) rootView,
          uiSpaceSupportIdentifier, uiTextSupportIdentifier, uiTextSupportIdentifierLabel);
    }
    // id holds the ID of the failed lookup, e.g. uiTextSupportIdentifierLabel when the spacer and
    // identifier text exist but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
