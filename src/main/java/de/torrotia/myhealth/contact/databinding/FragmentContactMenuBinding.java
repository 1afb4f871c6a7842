/*
 * Binds the fragment_contact_menu layout, whose root is itself the ContactMenuRecyclerView. The
 * inflate methods build that view and pass it to bind. bind casts the root and stores the same
 * object as both the root and the uiRecyclerContactMenu field. No child views are looked up.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.contact.R;
import de.torrotia.myhealth.contact.presentation.view.ContactMenuRecyclerView;

public final class FragmentContactMenuBinding implements ViewBinding {
  @NonNull
  private final ContactMenuRecyclerView rootView;

  @NonNull
  public final ContactMenuRecyclerView uiRecyclerContactMenu;

  private FragmentContactMenuBinding(@NonNull ContactMenuRecyclerView rootView,
      @NonNull ContactMenuRecyclerView uiRecyclerContactMenu) {
    this.rootView = rootView;
    this.uiRecyclerContactMenu = uiRecyclerContactMenu;
  }

  @Override
  @NonNull
  public ContactMenuRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent afterwards only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactMenuBinding bind(@NonNull View rootView) {
    // A null root is reported here by name, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException, so the layout's root must be this recycler
    // view class.
    ContactMenuRecyclerView uiRecyclerContactMenu = (ContactMenuRecyclerView) rootView;

    return new FragmentContactMenuBinding((ContactMenuRecyclerView) rootView, uiRecyclerContactMenu);
  }
}
