/*
 * Binds the views of the activity_contact_form layout to typed fields. The inflate methods build
 * the view tree and then call bind. bind treats the root as a CoordinatorLayout and looks up four
 * required child views by id. It returns a binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package de.torrotia.myhealth.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contact.R;

public final class ActivityContactFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerContact;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final SwipeRefreshLayout uiSwipeRefreshContactForm;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityContactFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerContact, @NonNull FrameLayout uiContainerContent,
      @NonNull FragmentContainerView uiContent,
      @NonNull SwipeRefreshLayout uiSwipeRefreshContactForm, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContact = uiContainerContact;
    this.uiContainerContent = uiContainerContent;
    this.uiContent = uiContent;
    this.uiSwipeRefreshContactForm = uiSwipeRefreshContactForm;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand. A supplied
    // parent still provides layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFormBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found when the block is left early
    int id;
    // Each failed lookup breaks out of this labelled block. The code after the block runs only on
    // failure, using whatever id was set last.
    missingId: {
      // The root itself serves as uiContainerContact. A root of any other type throws
      // ClassCastException before any child is looked up.
      CoordinatorLayout uiContainerContact = (CoordinatorLayout) rootView;

      // The lookup order sets which id is reported when several are missing. For example, if both
      // uiContent and uiToolbar are absent, the error names uiContent.
      id = R.id.uiContainerContent;
      FrameLayout uiContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContainerContent == null) {
        break missingId;
      }

      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiSwipeRefreshContactForm;
      SwipeRefreshLayout uiSwipeRefreshContactForm = ViewBindings.findChildViewById(rootView, id);
      if (uiSwipeRefreshContactForm == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityContactFormBinding((CoordinatorLayout) rootView, uiContainerContact,
          uiContainerContent, uiContent, uiSwipeRefreshContactForm, uiToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
