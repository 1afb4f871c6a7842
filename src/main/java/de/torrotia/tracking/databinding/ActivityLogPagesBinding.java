/*
 * Binds the activity_log_pages layout: a LinearLayout root holding a TabLayout and a ViewPager2.
 * Both inflate overloads inflate the layout and end in bind, which can also take an already
 * inflated view. The constructor is private and only bind calls it, after both null checks pass,
 * so every returned binding has both fields set.
 */
package de.torrotia.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.torrotia.tracking.R;

public final class ActivityLogPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout loggingTabLayout;

  @NonNull
  public final ViewPager2 loggingViewPager;

  private ActivityLogPagesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout loggingTabLayout, @NonNull ViewPager2 loggingViewPager) {
    this.rootView = rootView;
    this.loggingTabLayout = loggingTabLayout;
    this.loggingViewPager = loggingViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it. The add happens below only when asked, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_log_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogPagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.loggingTabLayout;
      TabLayout loggingTabLayout = rootView.findViewById(id);
      if (loggingTabLayout == null) {
        break missingId;
      }

      id = R.id.loggingViewPager;
      ViewPager2 loggingViewPager = rootView.findViewById(id);
      if (loggingViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout. Both
      // children are found by this point.
      return new ActivityLogPagesBinding((LinearLayout) rootView, loggingTabLayout,
          loggingViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
