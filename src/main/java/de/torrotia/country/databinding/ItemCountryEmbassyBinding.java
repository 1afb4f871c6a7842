/*
 * Binds the item_country_embassy layout: a title text plus seven text fields for clock, fax,
 * location, email, web, phone and post box, each with its own FrameLayout container. inflate
 * creates the tree and may attach it. bind resolves fifteen child views one by one, takes the item
 * container directly from the root, and only then constructs the binding. Any missing child stops
 * binding with a NullPointerException naming that view's resource, so a constructed instance never
 * holds null fields.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class ItemCountryEmbassyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiCountryClock;

  @NonNull
  public final FrameLayout uiCountryClockContainer;

  @NonNull
  public final TextView uiCountryFax;

  @NonNull
  public final FrameLayout uiCountryFaxContainer;

  @NonNull
  public final TextView uiCountryLocation;

  @NonNull
  public final FrameLayout uiCountryLocationContainer;

  @NonNull
  public final TextView uiCountryMenuEmail;

  @NonNull
  public final FrameLayout uiCountryMenuEmailContainer;

  @NonNull
  public final TextView uiCountryMenuWeb;

  @NonNull
  public final FrameLayout uiCountryMenuWebContainer;

  @NonNull
  public final TextView uiCountryPhone;

  @NonNull
  public final FrameLayout uiCountryPhoneContainer;

  @NonNull
  public final TextView uiCountryPostBox;

  @NonNull
  public final FrameLayout uiCountryPostBoxContainer;

  /**
   * Holds the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout uiRecyclerItemContainer;

  @NonNull
  public final TextView uiRecyclerItemTitle;

  /**
   * Private and reached only from bind, with each view argument already checked for null.
   */
  private ItemCountryEmbassyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiCountryClock, @NonNull FrameLayout uiCountryClockContainer,
      @NonNull TextView uiCountryFax, @NonNull FrameLayout uiCountryFaxContainer,
      @NonNull TextView uiCountryLocation, @NonNull FrameLayout uiCountryLocationContainer,
      @NonNull TextView uiCountryMenuEmail, @NonNull FrameLayout uiCountryMenuEmailContainer,
      @NonNull TextView uiCountryMenuWeb, @NonNull FrameLayout uiCountryMenuWebContainer,
      @NonNull TextView uiCountryPhone, @NonNull FrameLayout uiCountryPhoneContainer,
      @NonNull TextView uiCountryPostBox, @NonNull FrameLayout uiCountryPostBoxContainer,
      @NonNull LinearLayout uiRecyclerItemContainer, @NonNull TextView uiRecyclerItemTitle) {
    this.rootView = rootView;
    this.uiCountryClock = uiCountryClock;
    this.uiCountryClockContainer = uiCountryClockContainer;
    this.uiCountryFax = uiCountryFax;
    this.uiCountryFaxContainer = uiCountryFaxContainer;
    this.uiCountryLocation = uiCountryLocation;
    this.uiCountryLocationContainer = uiCountryLocationContainer;
    this.uiCountryMenuEmail = uiCountryMenuEmail;
    this.uiCountryMenuEmailContainer = uiCountryMenuEmailContainer;
    this.uiCountryMenuWeb = uiCountryMenuWeb;
    this.uiCountryMenuWebContainer = uiCountryMenuWebContainer;
    this.uiCountryPhone = uiCountryPhone;
    this.uiCountryPhoneContainer = uiCountryPhoneContainer;
    this.uiCountryPostBox = uiCountryPostBox;
    this.uiCountryPostBoxContainer = uiCountryPostBoxContainer;
    this.uiRecyclerItemContainer = uiRecyclerItemContainer;
    this.uiRecyclerItemTitle = uiRecyclerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryEmbassyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout attributes get no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryEmbassyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater with attach false, so layout parameters come from it
    // while adding stays with the next step. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_country_embassy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryEmbassyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each text field is checked before its container, and id is overwritten before every
      // lookup, so on a break it names the first missing view in this sequence. For example, with
      // the fax text present but its container absent, control breaks after the fourth lookup and
      // id holds R.id.uiCountryFaxContainer.
      id = R.id.uiCountryClock;
      TextView uiCountryClock = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryClock == null) {
        break missingId;
      }

      id = R.id.uiCountryClockContainer;
      FrameLayout uiCountryClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryClockContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryFax;
      TextView uiCountryFax = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryFax == null) {
        break missingId;
      }

      id = R.id.uiCountryFaxContainer;
      FrameLayout uiCountryFaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryFaxContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryLocation;
      TextView uiCountryLocation = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryLocation == null) {
        break missingId;
      }

      id = R.id.uiCountryLocationContainer;
      FrameLayout uiCountryLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryLocationContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryMenuEmail;
      TextView uiCountryMenuEmail = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryMenuEmail == null) {
        break missingId;
      }

      id = R.id.uiCountryMenuEmailContainer;
      FrameLayout uiCountryMenuEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryMenuEmailContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryMenuWeb;
      TextView uiCountryMenuWeb = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryMenuWeb == null) {
        break missingId;
      }

      id = R.id.uiCountryMenuWebContainer;
      FrameLayout uiCountryMenuWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryMenuWebContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryPhone;
      TextView uiCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryPhone == null) {
        break missingId;
      }

      id = R.id.uiCountryPhoneContainer;
      FrameLayout uiCountryPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryPhoneContainer == null) {
        break missingId;
      }

      id = R.id.uiCountryPostBox;
      TextView uiCountryPostBox = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryPostBox == null) {
        break missingId;
      }

      id = R.id.uiCountryPostBoxContainer;
      FrameLayout uiCountryPostBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryPostBoxContainer == null) {
        break missingId;
      }

      // The item container is the root itself, so it is cast rather than searched for among the
      // children. id is not reassigned here because this step cannot break out of the block.
      LinearLayout uiRecyclerItemContainer = (LinearLayout) rootView;

      // The title is looked up last, so a missing title is reported only when all fourteen other
      // lookups succeeded.
      id = R.id.uiRecyclerItemTitle;
      TextView uiRecyclerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerItemTitle == null) {
        break missingId;
      }

      // Casting the root again assumes it is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemCountryEmbassyBinding((LinearLayout) rootView, uiCountryClock,
          uiCountryClockContainer, uiCountryFax, uiCountryFaxContainer, uiCountryLocation,
          uiCountryLocationContainer, uiCountryMenuEmail, uiCountryMenuEmailContainer,
          uiCountryMenuWeb, uiCountryMenuWebContainer, uiCountryPhone, uiCountryPhoneContainer,
          uiCountryPostBox, uiCountryPostBoxContainer, uiRecyclerItemContainer, uiRecyclerItemTitle);
    }
    // Reached only through a break. The stored id becomes a name of the form package:type/entry in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
