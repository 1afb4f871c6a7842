/*
 * Binds the fragment_disease layout, a SwipeRefreshLayout root around a DiseaseRecyclerView, into
 * typed fields. The inflate overloads inflate detached, optionally attach to the parent and
 * delegate to bind. bind requires the recycler view and throws NullPointerException naming it when
 * it is missing. The refresh layout field is the root itself.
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
import de.torrotia.myhealth.travel.disease.presentation.view.DiseaseRecyclerView;

public final class FragmentDiseaseBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DiseaseRecyclerView uiRecyclerViewDisease;

  /**
   * Same object as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout uiSwipeRefresh;

  private FragmentDiseaseBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DiseaseRecyclerView uiRecyclerViewDisease,
      @NonNull SwipeRefreshLayout uiSwipeRefresh) {
    this.rootView = rootView;
    this.uiRecyclerViewDisease = uiRecyclerViewDisease;
    this.uiSwipeRefresh = uiSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_disease, parent, false);
    // A true attachToParent with a null parent would call addView on null, so parent must be given
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseBinding bind(@NonNull View rootView) {
    // Set before the required lookup so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.uiRecyclerViewDisease;
      DiseaseRecyclerView uiRecyclerViewDisease = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerViewDisease == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast; a non-SwipeRefreshLayout root
      // throws ClassCastException.
      SwipeRefreshLayout uiSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentDiseaseBinding((SwipeRefreshLayout) rootView, uiRecyclerViewDisease,
          uiSwipeRefresh);
    }
    // Reached only when the recycler view is missing; its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
