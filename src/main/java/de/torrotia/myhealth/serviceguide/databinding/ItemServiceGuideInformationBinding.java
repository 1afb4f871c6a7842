/*
 * Binds item_service_guide_information, whose whole layout is one TextView that serves as both
 * root and uiTextServiceGuideInformation. inflate creates the view and attaches it to parent when
 * asked. bind checks it for null and casts it.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.serviceguide.R;

public final class ItemServiceGuideInformationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final TextView uiTextServiceGuideInformation;

  private ItemServiceGuideInformationBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextServiceGuideInformation) {
    this.rootView = rootView;
    this.uiTextServiceGuideInformation = uiTextServiceGuideInformation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGuideInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGuideInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView, not the parent, is returned; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service_guide_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGuideInformationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView uiTextServiceGuideInformation = (TextView) rootView;

    return new ItemServiceGuideInformationBinding((TextView) rootView,
        uiTextServiceGuideInformation);
  }
}
