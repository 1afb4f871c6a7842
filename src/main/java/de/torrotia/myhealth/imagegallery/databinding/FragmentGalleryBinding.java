/*
 * Connects the gallery fragment layout to typed references for its action bar recycler and view
 * pager. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id. If any child is absent, bind throws and the exception message names that
 * child's resource.
 */
package de.torrotia.myhealth.imagegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.imagegallery.R;
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryActionBarRecycler;
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryViewPager;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalleryActionBarRecycler uiActionBarGallery;

  @NonNull
  public final GalleryViewPager uiViewPagerGallery;

  /**
   * Private, so instances exist only through bind, after every required view has been found.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalleryActionBarRecycler uiActionBarGallery,
      @NonNull GalleryViewPager uiViewPagerGallery) {
    this.rootView = rootView;
    this.uiActionBarGallery = uiActionBarGallery;
    this.uiViewPagerGallery = uiViewPagerGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it, so that attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // Attaching requires a non-null parent; with a null parent and true this dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path. At that point id still
    // holds the id that failed, so the message names the first missing view.
    missingId: {
      id = R.id.uiActionBarGallery;
      GalleryActionBarRecycler uiActionBarGallery = ViewBindings.findChildViewById(rootView, id);
      if (uiActionBarGallery == null) {
        break missingId;
      }

      id = R.id.uiViewPagerGallery;
      GalleryViewPager uiViewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (uiViewPagerGallery == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, uiActionBarGallery,
          uiViewPagerGallery);
    }
    // Turns the numeric id into its resource name so the exception reads as a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
