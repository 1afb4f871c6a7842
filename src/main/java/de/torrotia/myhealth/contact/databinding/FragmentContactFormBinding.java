/*
 * Binds the fragment_contact_form layout, whose root is itself the ContactFormRecyclerView. The
 * inflate methods build that view and call bind. bind casts the root and stores it twice, as both
 * the root and the uiRecyclerContactForm field. No child lookup takes place.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.contact.R;
import de.torrotia.myhealth.contact.presentation.view.ContactFormRecyclerView;

public final class FragmentContactFormBinding implements ViewBinding {
  @NonNull
  private final ContactFormRecyclerView rootView;

  @NonNull
  public final ContactFormRecyclerView uiRecyclerContactForm;

  private FragmentContactFormBinding(@NonNull ContactFormRecyclerView rootView,
      @NonNull ContactFormRecyclerView uiRecyclerContactForm) {
    this.rootView = rootView;
    this.uiRecyclerContactForm = uiRecyclerContactForm;
  }

  @Override
  @NonNull
  public ContactFormRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true. In that
    // case the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView, not
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ContactFormRecyclerView uiRecyclerContactForm = (ContactFormRecyclerView) rootView;

    return new FragmentContactFormBinding((ContactFormRecyclerView) rootView,
        uiRecyclerContactForm);
  }
}
