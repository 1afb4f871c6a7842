/*
 * Binds the item_country_detail_information layout. It holds a title row with an indicator image,
 * an information text inside a container next to a separate fade-out view, and an emergency-call
 * text in its own container. inflate creates the tree and hands it to bind. bind looks up all
 * eight views among the root's children in a fixed order and only then constructs the binding, so
 * every public field is non-null. The first lookup that fails stops binding and throws a
 * NullPointerException naming that view's resource.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryDetailInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiCountryDetailEmergencyCall;

  @NonNull
  public final LinearLayout uiCountryDetailEmergencyCallContainer;

  @NonNull
  public final TextView uiCountryDetailInformation;

  @NonNull
  public final FrameLayout uiCountryDetailInformationContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View uiCountryDetailInformationFadeOut;

  @NonNull
  public final ImageView uiCountryDetailInformationIndicator;

  @NonNull
  public final TextView uiCountryDetailInformationTitle;

  @NonNull
  public final LinearLayout uiCountryDetailTitleContainer;

  private ItemCountryDetailInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiCountryDetailEmergencyCall,
      @NonNull LinearLayout uiCountryDetailEmergencyCallContainer,
      @NonNull TextView uiCountryDetailInformation,
      @NonNull FrameLayout uiCountryDetailInformationContainer,
      @NonNull View uiCountryDetailInformationFadeOut,
      @NonNull ImageView uiCountryDetailInformationIndicator,
      @NonNull TextView uiCountryDetailInformationTitle,
      @NonNull LinearLayout uiCountryDetailTitleContainer) {
    this.rootView = rootView;
    this.uiCountryDetailEmergencyCall = uiCountryDetailEmergencyCall;
    this.uiCountryDetailEmergencyCallContainer = uiCountryDetailEmergencyCallContainer;
    this.uiCountryDetailInformation = uiCountryDetailInformation;
    this.uiCountryDetailInformationContainer = uiCountryDetailInformationContainer;
    this.uiCountryDetailInformationFadeOut = uiCountryDetailInformationFadeOut;
    this.uiCountryDetailInformationIndicator = uiCountryDetailInformationIndicator;
    this.uiCountryDetailInformationTitle = uiCountryDetailInformationTitle;
    this.uiCountryDetailTitleContainer = uiCountryDetailTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parent layout parameters,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater. When attachment is requested it happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryDetailInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and each writes id first. If both the emergency-call text
      // and the title were absent, the emergency-call id is reported because its check comes
      // first.
      id = R.id.uiCountryDetailEmergencyCall;
      TextView uiCountryDetailEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailEmergencyCall == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailEmergencyCallContainer;
      LinearLayout uiCountryDetailEmergencyCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailEmergencyCallContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailInformation;
      TextView uiCountryDetailInformation = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailInformation == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailInformationContainer;
      FrameLayout uiCountryDetailInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailInformationContainer == null) {
        break missingId;
      }

      // The fade-out view is required like the others, even though it carries no text or image. If
      // the layout lacks it, bind throws.
      id = R.id.uiCountryDetailInformationFadeOut;
      View uiCountryDetailInformationFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailInformationFadeOut == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailInformationIndicator;
      ImageView uiCountryDetailInformationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailInformationIndicator == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailInformationTitle;
      TextView uiCountryDetailInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailInformationTitle == null) {
        break missingId;
      }

      id = R.id.uiCountryDetailTitleContainer;
      LinearLayout uiCountryDetailTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailTitleContainer == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. A layout with a different root throws
      // ClassCastException here rather than a NullPointerException.
      return new ItemCountryDetailInformationBinding((LinearLayout) rootView,
          uiCountryDetailEmergencyCall, uiCountryDetailEmergencyCallContainer,
          uiCountryDetailInformation, uiCountryDetailInformationContainer,
          uiCountryDetailInformationFadeOut, uiCountryDetailInformationIndicator,
          uiCountryDetailInformationTitle, uiCountryDetailTitleContainer);
    }
    // Reached only by a break. getResourceName converts the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
