/*
 * Wraps the fragment_travel_preparation layout so callers get its root and two child views as
 * typed fields, either by inflating the layout or by binding an existing view tree. Both inflate
 * overloads end in bind, which looks each child up by id once and stores what it finds. Unlike the
 * item bindings, a missing child yields a null field instead of an exception.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.mobile.R;
import de.torrotia.myhealth.uikit.presentation.view.viewpager.NonSwipeViewPager;

public final class FragmentTravelPreparationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before each
   * use; the same holds for the recycler below.
   */
  @Nullable
  public final NonSwipeViewPager uiPreparationViewPager;

  @Nullable
  public final RecyclerView uiTravelPreparationRecycler;

  private FragmentTravelPreparationBinding(@NonNull View rootView,
      @Nullable NonSwipeViewPager uiPreparationViewPager,
      @Nullable RecyclerView uiTravelPreparationRecycler) {
    this.rootView = rootView;
    this.uiPreparationViewPager = uiPreparationViewPager;
    this.uiTravelPreparationRecycler = uiTravelPreparationRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_travel_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelPreparationBinding bind(@NonNull View rootView) {
    // Both views are optional in this layout, so missing ones stay null.
    int id;
    id = R.id.uiPreparationViewPager;
    NonSwipeViewPager uiPreparationViewPager = ViewBindings.findChildViewById(rootView, id);
    id = R.id.uiTravelPreparationRecycler;
    RecyclerView uiTravelPreparationRecycler = ViewBindings.findChildViewById(rootView, id);
    return new FragmentTravelPreparationBinding(rootView, uiPreparationViewPager, uiTravelPreparationRecycler);
  }
}
