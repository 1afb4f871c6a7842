/*
 * Binds the activity_support_identifier layout: inflate() creates the view tree and passes it to
 * bind(), which looks up the content container and toolbar by ID and stores them, together with
 * the root, in one holder. The root CoordinatorLayout is also exposed as
 * uiContainerSupportIdentifier. The toolbar type comes from the app's uikit package, so the layout
 * must declare that class under uiToolbar or the lookup's cast fails.
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.myhealth.uikit.presentation.view.Toolbar;

public final class ActivitySupportIdentifierBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout uiContainerSupportIdentifier;

  @NonNull
  public final FragmentContainerView uiContent;

  @NonNull
  public final Toolbar uiToolbar;

  private ActivitySupportIdentifierBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerSupportIdentifier,
      @NonNull FragmentContainerView uiContent, @NonNull Toolbar uiToolbar) {
    this.rootView = rootView;
    this.uiContainerSupportIdentifier = uiContainerSupportIdentifier;
    this.uiContent = uiContent;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating keeps the returned view the layout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_support_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportIdentifierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Same object as the root view; the cast throws ClassCastException if the layout's root is
      // not a CoordinatorLayout.
      CoordinatorLayout uiContainerSupportIdentifier = (CoordinatorLayout) rootView;
      id = R.id.uiContent;
      FragmentContainerView uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      Toolbar uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      return new ActivitySupportIdentifierBinding((CoordinatorLayout) rootView,
          uiContainerSupportIdentifier, uiContent, uiToolbar);
    }
    // Reached only through break; id names the failed lookup, e.g. uiToolbar if uiContent was
    // found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
