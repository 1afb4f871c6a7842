/*
 * Gives typed access to the two TextViews of the item_contact_introduction layout. Both inflate
 * overloads build the view tree and hand it to bind, which finds each required child by id and
 * keeps them with the root in one immutable holder. Callers that already have an inflated view can
 * call bind directly, and a missing view fails the same way on every path.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contact.R;

public final class ItemContactIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView uiTextContactIntroduction;

  @NonNull
  public final TextView uiTextContactIntroductionTitle;

  private ItemContactIntroductionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView uiTextContactIntroduction, @NonNull TextView uiTextContactIntroductionTitle) {
    this.rootView = rootView;
    this.uiTextContactIntroduction = uiTextContactIntroduction;
    this.uiTextContactIntroductionTitle = uiTextContactIntroductionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and, when requested, added by hand
    // afterwards, so bind always receives the inflated root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_contact_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view that was not found; only when every view is found does the block
    // return.
    missingId: {
      id = R.id.uiTextContactIntroduction;
      TextView uiTextContactIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactIntroduction == null) {
        break missingId;
      }

      id = R.id.uiTextContactIntroductionTitle;
      TextView uiTextContactIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiTextContactIntroductionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view whose root is another type
      // throws ClassCastException even if both children exist.
      return new ItemContactIntroductionBinding((LinearLayoutCompat) rootView,
          uiTextContactIntroduction, uiTextContactIntroductionTitle);
    }
    // The numeric id is turned into its resource name (type/entry form) so the message names the
    // missing view, for example uiTextContactIntroductionTitle when only the first TextView
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
