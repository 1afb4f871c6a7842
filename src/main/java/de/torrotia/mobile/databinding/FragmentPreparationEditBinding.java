/*
 * Wraps the fragment_preparation_edit layout, whose only view is an EditText at its root. bind
 * rejects a null root, casts it, and stores that one object as both rootView and
 * uiPreparationItemContent.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.mobile.R;

public final class FragmentPreparationEditBinding implements ViewBinding {
    @NonNull
    private final EditText rootView;

    /**
     * Same object as rootView; there are no child views to find.
     */
    @NonNull
    public final EditText uiPreparationItemContent;

    private FragmentPreparationEditBinding(@NonNull EditText rootView,
            @NonNull EditText uiPreparationItemContent) {
        this.rootView = rootView;
        this.uiPreparationItemContent = uiPreparationItemContent;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreparationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentPreparationEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preparation_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreparationEditBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds, which would otherwise produce a binding with null
        // NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an EditText.
        EditText uiPreparationItemContent = (EditText) rootView;

        return new FragmentPreparationEditBinding((EditText) rootView, uiPreparationItemContent);
    }
}
