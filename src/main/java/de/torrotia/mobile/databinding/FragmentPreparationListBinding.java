/*
 * Holds typed references to the three children of the fragment_preparation_list layout: an add
 * button, a RecyclerView and a TextView. inflate builds the tree and hands its root to bind. bind
 * finds each child in a fixed order, casts the root to FrameLayout and calls the private
 * constructor; a missing child ends in a NullPointerException naming its ID.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.torrotia.mobile.R;

public final class FragmentPreparationListBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; the three children are reached through the public
     * fields.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton uiPreparationItemAdd;

    @NonNull
    public final RecyclerView uiPreparationRecycler;

    /**
     * A separate view from the RecyclerView, found under its own ID, so showing or hiding one does
     * not affect the other.
     */
    @NonNull
    public final TextView uiRecyclerViewEmpty;

    private FragmentPreparationListBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton uiPreparationItemAdd,
            @NonNull RecyclerView uiPreparationRecycler, @NonNull TextView uiRecyclerViewEmpty) {
        this.rootView = rootView;
        this.uiPreparationItemAdd = uiPreparationItemAdd;
        this.uiPreparationRecycler = uiPreparationRecycler;
        this.uiRecyclerViewEmpty = uiRecyclerViewEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreparationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws.
     * Inflating with attachToRoot false and adding afterwards keeps the returned root the layout's
     * own root.
     */
    @NonNull
    public static FragmentPreparationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preparation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreparationListBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // id is set before each lookup so the failing one is reported. Example: if
            // uiPreparationRecycler were missing, the add button would be found, the second lookup
            // would return null, and the message would name uiPreparationRecycler.
            id = R.id.uiPreparationItemAdd;
            // findChildViewById returns null when no descendant has the ID; a match of the wrong
            // class throws ClassCastException on assignment.
            FloatingActionButton uiPreparationItemAdd = ViewBindings.findChildViewById(rootView, id);
            if (uiPreparationItemAdd == null) {
                break missingId;
            }

            id = R.id.uiPreparationRecycler;
            RecyclerView uiPreparationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (uiPreparationRecycler == null) {
                break missingId;
            }

            id = R.id.uiRecyclerViewEmpty;
            TextView uiRecyclerViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (uiRecyclerViewEmpty == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all three lookups succeed and throws
            // ClassCastException for any other root type.
            return new FragmentPreparationListBinding((FrameLayout) rootView, uiPreparationItemAdd,
                    uiPreparationRecycler, uiRecyclerViewEmpty);
        }
        // Reached only by a break out of the block, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
