/*
 * Holds typed references to the views of the fragment_emergency_contact layout, so callers need
 * not look them up by ID. Either inflate method builds the view tree and passes its root to bind.
 * bind finds each of the twenty required descendants, casts the root to SwipeRefreshLayout and
 * hands everything to the private constructor. A binding therefore exists only when every child
 * was found; otherwise bind throws a NullPointerException naming the first missing ID, and the
 * final fields keep each binding tied to the one tree it was built from.
 */
package de.torrotia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.torrotia.mobile.R;

/**
 * Instances come only from bind, since the constructor is private; callers reach the tree through
 * getRoot and the public fields.
 */
public final class FragmentEmergencyContactBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot and also stored in uiSwipeRefresh, so both
     * name the same object.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Each public view field below is a descendant of the root, found by bind under the ID of the
     * same name. If the layout gains or loses a view, these fields, the constructor and bind must
     * change together.
     */
    @NonNull
    public final TextView uiContactDescription;

    /**
     * Each TextInputEditText field has a matching TextInputLayout field found under its own ID, so
     * both lookups must succeed for bind to return.
     */
    @NonNull
    public final TextInputEditText uiContactEMail;

    @NonNull
    public final TextInputLayout uiContactEMailLayout;

    @NonNull
    public final TextView uiContactFooter;

    @NonNull
    public final TextInputEditText uiContactInsuranceNumber;

    @NonNull
    public final TextView uiContactInsuranceNumberLabel;

    @NonNull
    public final TextInputLayout uiContactInsuranceNumberLayout;

    @NonNull
    public final SwitchCompat uiContactInsuranceNumberSwitch;

    @NonNull
    public final LinearLayout uiContactInsuranceNumberSwitchContainer;

    @NonNull
    public final SwitchCompat uiContactLocationSwitch;

    @NonNull
    public final LinearLayout uiContactLocationSwitchContainer;

    @NonNull
    public final TextView uiContactLocationSwitchTitle;

    @NonNull
    public final TextInputEditText uiContactMessage;

    @NonNull
    public final TextInputLayout uiContactMessageLayout;

    @NonNull
    public final TextInputEditText uiContactName;

    @NonNull
    public final TextInputLayout uiContactNameLayout;

    @NonNull
    public final TextInputEditText uiContactPhoneNumber;

    @NonNull
    public final TextInputLayout uiContactPhoneNumberLayout;

    @NonNull
    public final LinearLayout uiEmergencyContactForm;

    @NonNull
    public final TextView uiEmergencyContactTitle;

    /**
     * Not a separate child: bind fills it with the root view cast to SwipeRefreshLayout, so it is
     * the same object getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout uiSwipeRefresh;

    /**
     * Only stores its arguments. All lookups and null checks happen in bind before this is
     * reached, which is why every parameter can be marked NonNull.
     */
    private FragmentEmergencyContactBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView uiContactDescription, @NonNull TextInputEditText uiContactEMail,
            @NonNull TextInputLayout uiContactEMailLayout, @NonNull TextView uiContactFooter,
            @NonNull TextInputEditText uiContactInsuranceNumber,
            @NonNull TextView uiContactInsuranceNumberLabel,
            @NonNull TextInputLayout uiContactInsuranceNumberLayout,
            @NonNull SwitchCompat uiContactInsuranceNumberSwitch,
            @NonNull LinearLayout uiContactInsuranceNumberSwitchContainer,
            @NonNull SwitchCompat uiContactLocationSwitch,
            @NonNull LinearLayout uiContactLocationSwitchContainer,
            @NonNull TextView uiContactLocationSwitchTitle,
            @NonNull TextInputEditText uiContactMessage,
            @NonNull TextInputLayout uiContactMessageLayout,
            @NonNull TextInputEditText uiContactName, @NonNull TextInputLayout uiContactNameLayout,
            @NonNull TextInputEditText uiContactPhoneNumber,
            @NonNull TextInputLayout uiContactPhoneNumberLayout,
            @NonNull LinearLayout uiEmergencyContactForm, @NonNull TextView uiEmergencyContactTitle,
            @NonNull SwipeRefreshLayout uiSwipeRefresh) {
        this.rootView = rootView;
        this.uiContactDescription = uiContactDescription;
        this.uiContactEMail = uiContactEMail;
        this.uiContactEMailLayout = uiContactEMailLayout;
        this.uiContactFooter = uiContactFooter;
        this.uiContactInsuranceNumber = uiContactInsuranceNumber;
        this.uiContactInsuranceNumberLabel = uiContactInsuranceNumberLabel;
        this.uiContactInsuranceNumberLayout = uiContactInsuranceNumberLayout;
        this.uiContactInsuranceNumberSwitch = uiContactInsuranceNumberSwitch;
        this.uiContactInsuranceNumberSwitchContainer = uiContactInsuranceNumberSwitchContainer;
        this.uiContactLocationSwitch = uiContactLocationSwitch;
        this.uiContactLocationSwitchContainer = uiContactLocationSwitchContainer;
        this.uiContactLocationSwitchTitle = uiContactLocationSwitchTitle;
        this.uiContactMessage = uiContactMessage;
        this.uiContactMessageLayout = uiContactMessageLayout;
        this.uiContactName = uiContactName;
        this.uiContactNameLayout = uiContactNameLayout;
        this.uiContactPhoneNumber = uiContactPhoneNumber;
        this.uiContactPhoneNumberLayout = uiContactPhoneNumberLayout;
        this.uiEmergencyContactForm = uiEmergencyContactForm;
        this.uiEmergencyContactTitle = uiEmergencyContactTitle;
        this.uiSwipeRefresh = uiSwipeRefresh;
    }

    /**
     * Returns the root narrowed to SwipeRefreshLayout; the override may return this subtype of
     * View, so callers get the refresh layout without a cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters come from no container and the root
     * is not attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException. When attachToParent is false, parent may be null and only affects the
     * root's layout parameters.
     */
    @NonNull
    public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters that
        // fit parent without attaching. Attaching separately below keeps the returned view the
        // layout's own root rather than parent.
        View root = inflater.inflate(R.layout.fragment_emergency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing child throws only after root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyContactBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Every failed lookup exits this labeled block to one shared error path, and the only
        // normal exit is the return inside it. Reaching the code after the block therefore means
        // id holds the ID that was not found.
        missingId: {
            // id is assigned before each lookup, so it always names the view being searched for.
            // Example: if the layout lacked uiContactFooter, the first three lookups would
            // succeed, id would hold uiContactFooter's ID when its lookup returned null, and the
            // exception would name it. Reordering these steps changes which ID is reported when
            // several views are missing.
            id = R.id.uiContactDescription;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none matches. The result is assigned to the declared type without a check,
            // so a match of another class fails with ClassCastException.
            TextView uiContactDescription = ViewBindings.findChildViewById(rootView, id);
            if (uiContactDescription == null) {
                break missingId;
            }

            id = R.id.uiContactEMail;
            TextInputEditText uiContactEMail = ViewBindings.findChildViewById(rootView, id);
            if (uiContactEMail == null) {
                break missingId;
            }

            id = R.id.uiContactEMailLayout;
            TextInputLayout uiContactEMailLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiContactEMailLayout == null) {
                break missingId;
            }

            id = R.id.uiContactFooter;
            TextView uiContactFooter = ViewBindings.findChildViewById(rootView, id);
            if (uiContactFooter == null) {
                break missingId;
            }

            id = R.id.uiContactInsuranceNumber;
            TextInputEditText uiContactInsuranceNumber = ViewBindings.findChildViewById(rootView, id);
            if (uiContactInsuranceNumber == null) {
                break missingId;
            }

            id = R.id.uiContactInsuranceNumberLabel;
            TextView uiContactInsuranceNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (uiContactInsuranceNumberLabel == null) {
                break missingId;
            }

            id = R.id.uiContactInsuranceNumberLayout;
            TextInputLayout uiContactInsuranceNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiContactInsuranceNumberLayout == null) {
                break missingId;
            }

            id = R.id.uiContactInsuranceNumberSwitch;
            SwitchCompat uiContactInsuranceNumberSwitch = ViewBindings.findChildViewById(rootView, id);
            if (uiContactInsuranceNumberSwitch == null) {
                break missingId;
            }

            id = R.id.uiContactInsuranceNumberSwitchContainer;
            LinearLayout uiContactInsuranceNumberSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (uiContactInsuranceNumberSwitchContainer == null) {
                break missingId;
            }

            id = R.id.uiContactLocationSwitch;
            SwitchCompat uiContactLocationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (uiContactLocationSwitch == null) {
                break missingId;
            }

            id = R.id.uiContactLocationSwitchContainer;
            LinearLayout uiContactLocationSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (uiContactLocationSwitchContainer == null) {
                break missingId;
            }

            id = R.id.uiContactLocationSwitchTitle;
            TextView uiContactLocationSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (uiContactLocationSwitchTitle == null) {
                break missingId;
            }

            id = R.id.uiContactMessage;
            TextInputEditText uiContactMessage = ViewBindings.findChildViewById(rootView, id);
            if (uiContactMessage == null) {
                break missingId;
            }

            id = R.id.uiContactMessageLayout;
            TextInputLayout uiContactMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiContactMessageLayout == null) {
                break missingId;
            }

            id = R.id.uiContactName;
            TextInputEditText uiContactName = ViewBindings.findChildViewById(rootView, id);
            if (uiContactName == null) {
                break missingId;
            }

            id = R.id.uiContactNameLayout;
            TextInputLayout uiContactNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiContactNameLayout == null) {
                break missingId;
            }

            id = R.id.uiContactPhoneNumber;
            TextInputEditText uiContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (uiContactPhoneNumber == null) {
                break missingId;
            }

            id = R.id.uiContactPhoneNumberLayout;
            TextInputLayout uiContactPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (uiContactPhoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.uiEmergencyContactForm;
            LinearLayout uiEmergencyContactForm = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyContactForm == null) {
                break missingId;
            }

            id = R.id.uiEmergencyContactTitle;
            TextView uiEmergencyContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (uiEmergencyContactTitle == null) {
                break missingId;
            }

            // The root itself serves as this view. The cast throws ClassCastException if bind is
            // handed something other than a SwipeRefreshLayout, and that happens only after all
            // twenty lookups have succeeded.
            SwipeRefreshLayout uiSwipeRefresh = (SwipeRefreshLayout) rootView;

            // The root is cast again for the rootView parameter; both arguments refer to the same
            // object.
            return new FragmentEmergencyContactBinding((SwipeRefreshLayout) rootView,
                    uiContactDescription, uiContactEMail, uiContactEMailLayout, uiContactFooter,
                    uiContactInsuranceNumber, uiContactInsuranceNumberLabel,
                    uiContactInsuranceNumberLayout, uiContactInsuranceNumberSwitch,
                    uiContactInsuranceNumberSwitchContainer, uiContactLocationSwitch,
                    uiContactLocationSwitchContainer, uiContactLocationSwitchTitle,
                    uiContactMessage, uiContactMessageLayout, uiContactName, uiContactNameLayout,
                    uiContactPhoneNumber, uiContactPhoneNumberLayout, uiEmergencyContactForm,
                    uiEmergencyContactTitle, uiSwipeRefresh);
        }
        // getResourceName turns the numeric ID into its full resource name for a readable message,
        // looked up through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so neither bind nor inflate declares it; it propagates to
        // whoever inflated or bound the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
