/*
 * Binds the fragment_country_details layout, a FrameLayout root holding a RecyclerView and an
 * empty-state TextView, into typed fields. The inflate overloads inflate detached, optionally
 * attach to the parent and delegate to bind. bind requires both children and throws
 * NullPointerException naming the first one missing.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;

public final class FragmentCountryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView uiCountryDetailRecycler;

  @NonNull
  public final TextView uiRecyclerViewEmpty;

  private FragmentCountryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView uiCountryDetailRecycler, @NonNull TextView uiRecyclerViewEmpty) {
    this.rootView = rootView;
    this.uiCountryDetailRecycler = uiCountryDetailRecycler;
    this.uiRecyclerViewEmpty = uiRecyclerViewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent, whose layout params are
    // still applied.
    View root = inflater.inflate(R.layout.fragment_country_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryDetailsBinding bind(@NonNull View rootView) {
    // Updated before each required lookup so the error can report which view failed.
    int id;
    missingId: {
      id = R.id.uiCountryDetailRecycler;
      RecyclerView uiCountryDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uiCountryDetailRecycler == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the message names uiCountryDetailRecycler.
      id = R.id.uiRecyclerViewEmpty;
      TextView uiRecyclerViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerViewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentCountryDetailsBinding((FrameLayout) rootView, uiCountryDetailRecycler,
          uiRecyclerViewEmpty);
    }
    // Only reached through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
