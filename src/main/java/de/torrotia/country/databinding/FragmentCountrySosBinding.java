/*
 * Binds the fragment_country_sos layout: a SwipeRefreshLayout root containing a LoadingLayout and
 * a CountrySosRecyclerView. Both inflate overloads end in bind after optional attaching. bind
 * requires the two children in that order, so when both are absent the NullPointerException names
 * uiLoadingLayout. It reuses the root as uiSwipeRefresh.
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
import de.torrotia.myhealth.travel.country.presentation.view.CountrySosRecyclerView;
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout;

public final class FragmentCountrySosBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadingLayout uiLoadingLayout;

  @NonNull
  public final CountrySosRecyclerView uiRecyclerViewCountrySos;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout uiSwipeRefresh;

  private FragmentCountrySosBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadingLayout uiLoadingLayout,
      @NonNull CountrySosRecyclerView uiRecyclerViewCountrySos,
      @NonNull SwipeRefreshLayout uiSwipeRefresh) {
    this.rootView = rootView;
    this.uiLoadingLayout = uiLoadingLayout;
    this.uiRecyclerViewCountrySos = uiRecyclerViewCountrySos;
    this.uiSwipeRefresh = uiSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the root view itself for bind.
    View root = inflater.inflate(R.layout.fragment_country_sos, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySosBinding bind(@NonNull View rootView) {
    // Records the id of the current required lookup so the error names the view that failed.
    int id;
    missingId: {
      id = R.id.uiLoadingLayout;
      LoadingLayout uiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLoadingLayout == null) {
        break missingId;
      }

      // id is reassigned before the check, so a missing recycler view is reported under its own
      // name rather than the loading layout's.
      id = R.id.uiRecyclerViewCountrySos;
      CountrySosRecyclerView uiRecyclerViewCountrySos = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerViewCountrySos == null) {
        break missingId;
      }

      // Taken by casting the root because child lookups search only below it; a different root
      // type throws ClassCastException.
      SwipeRefreshLayout uiSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentCountrySosBinding((SwipeRefreshLayout) rootView, uiLoadingLayout,
          uiRecyclerViewCountrySos, uiSwipeRefresh);
    }
    // Only reached via break; getResourceName converts the failed id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
