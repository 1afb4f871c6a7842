/*
 * Binds the fragment_disease_information layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the expandable list and the empty-state text among the
 * root's children and only then calls the private constructor. As a result both public fields are
 * always non-null, and a missing view ends binding with a NullPointerException that names its
 * resource.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;
import de.torrotia.myhealth.expandablescrollview.presentation.view.ExpandableScrollView;
import de.torrotia.uicomponents.text.Body1;

public final class FragmentDiseaseInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableScrollView uiListDiseaseInformation;

  @NonNull
  public final Body1 uiTextDiseaseInformationEmpty;

  private FragmentDiseaseInformationBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableScrollView uiListDiseaseInformation,
      @NonNull Body1 uiTextDiseaseInformationEmpty) {
    this.rootView = rootView;
    this.uiListDiseaseInformation = uiListDiseaseInformation;
    this.uiTextDiseaseInformationEmpty = uiTextDiseaseInformationEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so its layout parameters apply to
    // the root while adding it stays with the next step. If attachToParent is true with a null
    // parent, addView fails.
    View root = inflater.inflate(R.layout.fragment_disease_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseInformationBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the identifier of the view
    // that was not found. The checks run in order, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.uiListDiseaseInformation;
      ExpandableScrollView uiListDiseaseInformation = ViewBindings.findChildViewById(rootView, id);
      if (uiListDiseaseInformation == null) {
        break missingId;
      }

      id = R.id.uiTextDiseaseInformationEmpty;
      Body1 uiTextDiseaseInformationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (uiTextDiseaseInformationEmpty == null) {
        break missingId;
      }

      return new FragmentDiseaseInformationBinding((FrameLayout) rootView, uiListDiseaseInformation,
          uiTextDiseaseInformationEmpty);
    }
    // This is reached only through a break, because the block otherwise returns. getResourceName
    // turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
