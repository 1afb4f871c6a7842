/*
 * Binds fragment_service_guide_category to typed fields: the CoordinatorLayout root, the search
 * button and a CategoryRecyclerView. inflate builds the view tree and delegates to bind. bind
 * resolves the two children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package de.torrotia.myhealth.serviceguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.serviceguide.R;
import de.torrotia.myhealth.serviceguide.presentation.view.CategoryRecyclerView;

public final class FragmentServiceGuideCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; the layout root doubles as the container.
   */
  @NonNull
  public final CoordinatorLayout uiContainerServiceGuideCategory;

  @NonNull
  public final AppCompatButton uiExtendedFabServiceGuideSearch;

  @NonNull
  public final CategoryRecyclerView uiRecyclerServiceGuideCategory;

  private FragmentServiceGuideCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout uiContainerServiceGuideCategory,
      @NonNull AppCompatButton uiExtendedFabServiceGuideSearch,
      @NonNull CategoryRecyclerView uiRecyclerServiceGuideCategory) {
    this.rootView = rootView;
    this.uiContainerServiceGuideCategory = uiContainerServiceGuideCategory;
    this.uiExtendedFabServiceGuideSearch = uiExtendedFabServiceGuideSearch;
    this.uiRecyclerServiceGuideCategory = uiRecyclerServiceGuideCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceGuideCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which bind needs.
    // parent only provides layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_service_guide_category, parent, false);
    // A true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceGuideCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before any child is searched.
      CoordinatorLayout uiContainerServiceGuideCategory = (CoordinatorLayout) rootView;

      // id is set before each lookup so the error path below reports the right view.
      id = R.id.uiExtendedFabServiceGuideSearch;
      AppCompatButton uiExtendedFabServiceGuideSearch = ViewBindings.findChildViewById(rootView, id);
      if (uiExtendedFabServiceGuideSearch == null) {
        break missingId;
      }

      id = R.id.uiRecyclerServiceGuideCategory;
      CategoryRecyclerView uiRecyclerServiceGuideCategory = ViewBindings.findChildViewById(rootView, id);
      if (uiRecyclerServiceGuideCategory == null) {
        break missingId;
      }

      return new FragmentServiceGuideCategoryBinding((CoordinatorLayout) rootView,
          uiContainerServiceGuideCategory, uiExtendedFabServiceGuideSearch,
          uiRecyclerServiceGuideCategory);
    }
    // For example, when the button is present but the recycler is not, id still holds
    // R.id.uiRecyclerServiceGuideCategory, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
