/*
 * Binds the fragment_country_overview layout, whose SwipeRefreshLayout root wraps a
 * CountryRecyclerView. The inflate overloads inflate detached, optionally attach to the parent and
 * delegate to bind. bind requires the recycler view, throwing NullPointerException with its
 * resource name when it is absent. It takes the refresh layout from the root itself, so
 * uiSwipeRefresh and rootView are the same object.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.country.R;
import de.torrotia.myhealth.travel.country.presentation.view.CountryRecyclerView;

public final class FragmentCountryOverviewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CountryRecyclerView uiRecyclerViewCountry;

  @NonNull
  public final SwipeRefreshLayout uiSwipeRefresh;

  private FragmentCountryOverviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CountryRecyclerView uiRecyclerViewCountry,
      @NonNull SwipeRefreshLayout uiSwipeRefresh) {
    this.rootView = rootView;
    this.uiRecyclerViewCountry = uiRecyclerViewCountry;
    this.uiSwipeRefresh = uiSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated SwipeRefreshLayout rather than parent, so bind
    // receives the right root.
    View root = inflater.inflate(R.layout.fragment_country_overview, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryOverviewBinding bind(@NonNull View rootView) {
    // Holds the id checked before a break, so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.uiRecyclerViewCountry;
      CountryRecyclerView uiRecyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerViewCountry == null) {
        break missingId;
      }

      // Child lookups do not match the root itself, so the root is cast; another root type fails
      // with ClassCastException.
      SwipeRefreshLayout uiSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentCountryOverviewBinding((SwipeRefreshLayout) rootView,
          uiRecyclerViewCountry, uiSwipeRefresh);
    }
    // Reached only when the recycler view is missing; its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
