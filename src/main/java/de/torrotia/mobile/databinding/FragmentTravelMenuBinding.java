/*
 * Wraps the fragment_travel_menu layout, whose root is itself a TravelMenuRecyclerView, so bind
 * looks up no children. bind rejects a null root, casts it, and stores the same object both as
 * rootView and as uiRecyclerTravelMenu.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.hukservices.modules.travel.menu.view.TravelMenuRecyclerView;
import de.torrotia.mobile.R;

public final class FragmentTravelMenuBinding implements ViewBinding {
    @NonNull
    private final TravelMenuRecyclerView rootView;

    /**
     * Same object as rootView, exposed under the layout's ID name for that view.
     */
    @NonNull
    public final TravelMenuRecyclerView uiRecyclerTravelMenu;

    private FragmentTravelMenuBinding(@NonNull TravelMenuRecyclerView rootView,
            @NonNull TravelMenuRecyclerView uiRecyclerTravelMenu) {
        this.rootView = rootView;
        this.uiRecyclerTravelMenu = uiRecyclerTravelMenu;
    }

    @Override
    @NonNull
    public TravelMenuRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentTravelMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_travel_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelMenuBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what stops a null root from producing a
        // binding with null NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TravelMenuRecyclerView.
        TravelMenuRecyclerView uiRecyclerTravelMenu = (TravelMenuRecyclerView) rootView;

        return new FragmentTravelMenuBinding((TravelMenuRecyclerView) rootView,
                uiRecyclerTravelMenu);
    }
}
