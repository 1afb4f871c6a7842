/*
 * Wraps the fragment_emergency_menu layout, whose root is itself an EmergencyMenuRecyclerView, so
 * bind has no children to look up. bind rejects a null root, casts it, and stores the same object
 * both as rootView and as uiRecyclerEmergencyMenu.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.hukservices.modules.travel.emergency.list.view.EmergencyMenuRecyclerView;
import de.torrotia.mobile.R;

public final class FragmentEmergencyMenuBinding implements ViewBinding {
    @NonNull
    private final EmergencyMenuRecyclerView rootView;

    /**
     * Same object as rootView, exposed under the layout's ID name for that view.
     */
    @NonNull
    public final EmergencyMenuRecyclerView uiRecyclerEmergencyMenu;

    private FragmentEmergencyMenuBinding(@NonNull EmergencyMenuRecyclerView rootView,
            @NonNull EmergencyMenuRecyclerView uiRecyclerEmergencyMenu) {
        this.rootView = rootView;
        this.uiRecyclerEmergencyMenu = uiRecyclerEmergencyMenu;
    }

    @Override
    @NonNull
    public EmergencyMenuRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmergencyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentEmergencyMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emergency_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyMenuBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // whose NonNull fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an EmergencyMenuRecyclerView.
        EmergencyMenuRecyclerView uiRecyclerEmergencyMenu = (EmergencyMenuRecyclerView) rootView;

        return new FragmentEmergencyMenuBinding((EmergencyMenuRecyclerView) rootView,
                uiRecyclerEmergencyMenu);
    }
}
