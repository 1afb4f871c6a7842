/*
 * Holds typed references to the item_slider layout: a seek bar plus title, description and value
 * texts under a LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves every child by id
 * and either returns the holder or throws with the name of the first id it could not find.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.uikit.R;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar uiSliderItem;

  @NonNull
  public final AppCompatTextView uiTextSliderItemDescription;

  @NonNull
  public final AppCompatTextView uiTextSliderItemTitle;

  @NonNull
  public final AppCompatTextView uiTextSliderItemValue;

  /**
   * Reached only through bind, after all four lookups have returned non-null views.
   */
  private ItemSliderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar uiSliderItem,
      @NonNull AppCompatTextView uiTextSliderItemDescription,
      @NonNull AppCompatTextView uiTextSliderItemTitle,
      @NonNull AppCompatTextView uiTextSliderItemValue) {
    this.rootView = rootView;
    this.uiSliderItem = uiSliderItem;
    this.uiTextSliderItemDescription = uiTextSliderItemDescription;
    this.uiTextSliderItemTitle = uiTextSliderItemTitle;
    this.uiTextSliderItemValue = uiTextSliderItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching is left to the flag so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order seek bar, description, title, value; the first null breaks out to
    // the throw below, so later ids are never checked. If only the value text is absent, three
    // lookups succeed and the message names uiTextSliderItemValue.
    missingId: {
      id = R.id.uiSliderItem;
      AppCompatSeekBar uiSliderItem = ViewBindings.findChildViewById(rootView, id);
      if (uiSliderItem == null) {
        break missingId;
      }

      id = R.id.uiTextSliderItemDescription;
      AppCompatTextView uiTextSliderItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSliderItemDescription == null) {
        break missingId;
      }

      id = R.id.uiTextSliderItemTitle;
      AppCompatTextView uiTextSliderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSliderItemTitle == null) {
        break missingId;
      }

      id = R.id.uiTextSliderItemValue;
      AppCompatTextView uiTextSliderItemValue = ViewBindings.findChildViewById(rootView, id);
      if (uiTextSliderItemValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSliderBinding((LinearLayout) rootView, uiSliderItem,
          uiTextSliderItemDescription, uiTextSliderItemTitle, uiTextSliderItemValue);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
