/*
 * Holds typed references to the six child views of the fragment_emergency_map layout, among them a
 * MapView and a FloatingActionButton. inflate builds the tree and passes its root to bind. bind
 * looks up each child in a fixed order and, only when all are found, casts the root to FrameLayout
 * and calls the private constructor. A missing child ends in a NullPointerException naming its ID.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torrotia.mobile.R;

public final class FragmentEmergencyMapBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; unlike the children it has no public field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton uiEmergencyMapCenter;

    @NonNull
    public final CardView uiEmergencyMapCoordinates;

    @NonNull
    public final TextView uiEmergencyMapFailedLabel;

    @NonNull
    public final LinearLayout uiEmergencyMapLoadingFailedOverlay;

    @NonNull
    public final TextView uiEmergencyMapLocation;

    /**
     * Held only as a reference; this binding forwards no lifecycle calls to the map view, so its
     * host must do that.
     */
    @NonNull
    public final MapView uiEmergencyMapView;

    private FragmentEmergencyMapBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton uiEmergencyMapCenter,
            @NonNull CardView uiEmergencyMapCoordinates,
            @NonNull TextView uiEmergencyMapFailedLabel,
            @NonNull LinearLayout uiEmergencyMapLoadingFailedOverlay,
            @NonNull TextView uiEmergencyMapLocation, @NonNull MapView uiEmergencyMapView) {
        this.rootView = rootView;
        this.uiEmergencyMapCenter = uiEmergencyMapCenter;
        this.uiEmergencyMapCoordinates = uiEmergencyMapCoordinates;
        this.uiEmergencyMapFailedLabel = uiEmergencyMapFailedLabel;
        this.uiEmergencyMapLoadingFailedOverlay = uiEmergencyMapLoadingFailedOverlay;
        this.uiEmergencyMapLocation = uiEmergencyMapLocation;
        this.uiEmergencyMapView = uiEmergencyMapView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmergencyMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws.
     * Inflating with attachToRoot false and adding afterwards keeps the returned root the layout's
     * own root, not parent.
     */
    @NonNull
    public static FragmentEmergencyMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emergency_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyMapBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Each lookup sets id first, so the first null result leaves the block with that ID.
        // Example: if only uiEmergencyMapView were missing, five lookups would succeed and the
        // message would name uiEmergencyMapView.
        missingId: {
            id = R.id.uiEmergencyMapCenter;
            // findChildViewById searches below the root and returns null on no match; a match of
            // the wrong class fails with ClassCastException on assignment.
            FloatingActionButton uiEmergencyMapCenter = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapCenter == null) {
                break missingId;
            }

            id = R.id.uiEmergencyMapCoordinates;
            CardView uiEmergencyMapCoordinates = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapCoordinates == null) {
                break missingId;
            }

            id = R.id.uiEmergencyMapFailedLabel;
            TextView uiEmergencyMapFailedLabel = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapFailedLabel == null) {
                break missingId;
            }

            id = R.id.uiEmergencyMapLoadingFailedOverlay;
            LinearLayout uiEmergencyMapLoadingFailedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapLoadingFailedOverlay == null) {
                break missingId;
            }

            id = R.id.uiEmergencyMapLocation;
            TextView uiEmergencyMapLocation = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapLocation == null) {
                break missingId;
            }

            id = R.id.uiEmergencyMapView;
            MapView uiEmergencyMapView = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyMapView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all six lookups succeed and throws
            // ClassCastException if the root is another type.
            return new FragmentEmergencyMapBinding((FrameLayout) rootView, uiEmergencyMapCenter,
                    uiEmergencyMapCoordinates, uiEmergencyMapFailedLabel,
                    uiEmergencyMapLoadingFailedOverlay, uiEmergencyMapLocation, uiEmergencyMapView);
        }
        // Reached only through a break, so id names the missing view; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
