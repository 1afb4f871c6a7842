/*
 * Binds the fragment_log_page layout, whose ConstraintLayout root holds one RecyclerView. Both
 * inflate overloads inflate the layout and delegate to bind. bind finds the RecyclerView by id and
 * either wraps it together with the root or throws a NullPointerException carrying the missing
 * id's resource name.
 */
package de.torrotia.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torrotia.tracking.R;

public final class FragmentLogPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView logRecyclerView;

  private FragmentLogPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView logRecyclerView) {
    this.rootView = rootView;
    this.logRecyclerView = logRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from. They are
    // left to whichever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.logRecyclerView;
      RecyclerView logRecyclerView = rootView.findViewById(id);
      if (logRecyclerView == null) {
        break missingId;
      }

      return new FragmentLogPageBinding((ConstraintLayout) rootView, logRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. This is easier
    // to trace in the exception message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
