/*
 * Binds the views of the activity_contact_menu layout to typed fields. The inflate methods build
 * the view tree and then call bind. bind uses the root CoordinatorLayout as uiContainerContact and
 * looks up three required children by id. It returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.contact.R;

public final class ActivityContactMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerContact;

  @NonNull
  public final FrameLayout uiContainerContent;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivityContactMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerContact, @NonNull FrameLayout uiContainerContent,
      @NonNull FragmentContainerView uiContent, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerContact = uiContainerContact;
    this.uiContainerContent = uiContainerContent;
    this.uiContent = uiContent;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand when asked. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactMenuBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found when the block is left early
    int id;
    // Every failed lookup breaks out of this labelled block. The code after it then reports the id
    // that was current at that moment.
    missingId: {
      // The root doubles as uiContainerContact. A root of another type throws ClassCastException
      // before any lookup.
      CoordinatorLayout uiContainerContact = (CoordinatorLayout) rootView;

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

      // The toolbar is checked last. If uiContent and uiToolbar are both missing, only uiContent
      // is reported.
      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivityContactMenuBinding((CoordinatorLayout) rootView, uiContainerContact,
          uiContainerContent, uiContent, uiToolbar);
    }
    // The numeric id is turned into its resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
