/*
 * Binds fragment_support_identifier, a FrameLayout whose single required child is a
 * SupportIdentifierRecyclerView. inflate() builds the views and bind() finds the recycler by ID,
 * returning a holder with the root and the recycler, or throwing a NullPointerException that names
 * the ID when it is absent.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.myhealth.customersupport.presentation.view.SupportIdentifierRecyclerView;

public final class FragmentSupportIdentifierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SupportIdentifierRecyclerView uiRecyclerSupportIdentifier;

  private FragmentSupportIdentifierBinding(@NonNull FrameLayout rootView,
      @NonNull SupportIdentifierRecyclerView uiRecyclerSupportIdentifier) {
    this.rootView = rootView;
    this.uiRecyclerSupportIdentifier = uiRecyclerSupportIdentifier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches afterwards, so the
    // returned binding wraps the FrameLayout, and a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.fragment_support_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportIdentifierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup searches below the root, not the root itself, so the recycler must be a
      // descendant of the FrameLayout.
      id = R.id.uiRecyclerSupportIdentifier;
      SupportIdentifierRecyclerView uiRecyclerSupportIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerSupportIdentifier == null) {
        break missingId;
      }

      // The root cast follows a successful lookup; a root of another type throws
      // ClassCastException.
      return new FragmentSupportIdentifierBinding((FrameLayout) rootView,
          uiRecyclerSupportIdentifier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
