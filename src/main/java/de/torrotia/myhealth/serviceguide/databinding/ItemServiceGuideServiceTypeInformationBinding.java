/*
 * Inflates the item layout and looks up its three child views by id, keeping them in final fields
 * next to the root. Both inflate methods end in bind, which either returns a complete binding or
 * throws when any of the three views is missing, so a binding never holds a null view.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.serviceguide.R;
import de.torrotia.myhealth.serviceguide.presentation.view.ServiceGuideMarkdownTextView;

/**
 * View binding for item_service_guide_service_type_information: the service type's name, its
 * description and its services.
 */
public final class ItemServiceGuideServiceTypeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiTextServiceGuideServices;

  @NonNull
  public final ServiceGuideMarkdownTextView uiTextServiceGuideServiceType;

  @NonNull
  public final TextView uiTextServiceGuideServiceTypeDescription;

  private ItemServiceGuideServiceTypeInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiTextServiceGuideServices,
      @NonNull ServiceGuideMarkdownTextView uiTextServiceGuideServiceType,
      @NonNull TextView uiTextServiceGuideServiceTypeDescription) {
    this.rootView = rootView;
    this.uiTextServiceGuideServices = uiTextServiceGuideServices;
    this.uiTextServiceGuideServiceType = uiTextServiceGuideServiceType;
    this.uiTextServiceGuideServiceTypeDescription = uiTextServiceGuideServiceTypeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideServiceTypeInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideServiceTypeInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the right view; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_service_guide_service_type_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideServiceTypeInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block on the first
    // missing view leaves id naming that view; the views are checked in the order services,
    // service type, description.
    missingId: {
      id = R.id.uiTextServiceGuideServices;
      TextView uiTextServiceGuideServices = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceGuideServices == null) {
        break missingId;
      }

      id = R.id.uiTextServiceGuideServiceType;
      // The found view is cast to the declared type on assignment, so a view of another type under
      // this id throws ClassCastException.
      ServiceGuideMarkdownTextView uiTextServiceGuideServiceType = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceGuideServiceType == null) {
        break missingId;
      }

      id = R.id.uiTextServiceGuideServiceTypeDescription;
      TextView uiTextServiceGuideServiceTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextServiceGuideServiceTypeDescription == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemServiceGuideServiceTypeInformationBinding((LinearLayout) rootView,
          uiTextServiceGuideServices, uiTextServiceGuideServiceType,
          uiTextServiceGuideServiceTypeDescription);
    }
    // getResourceName turns the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
