/*
 * Hosts the emergency contact screen: a list fragment in uiList and, on tablets only, a map
 * fragment beside it in uiContent. Taps from the list arrive through the EmergencyMenuRecyclerView
 * delegate and lead to the phone dialer, to the contact form, or to a separate map activity on
 * phones. The contact form is launched for a result, and a success dialog is shown when it returns
 * RESULT_OK. Location access runs through onRequestPermission, which either loads the location
 * straight away or starts the system permission request. The answer to that request is tracked,
 * reloads the tablet map when granted and is then handed to the PermissionResultProcessor.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapFragment
import de.torrotia.hukservices.modules.travel.emergency.list.common.EmergencyListItemIdentifier
import de.torrotia.hukservices.modules.travel.emergency.list.dialog.EmergencyContactTransmissionSuccessDialog
import de.torrotia.hukservices.modules.travel.emergency.list.view.EmergencyMenuRecyclerView
import de.torrotia.mobile.R
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.core.permission.isPermissionGranted
import de.torrotia.mobile.databinding.ActivityEmergencyBinding
import de.torrotia.mobile.databinding.ActivityEmergencyMapBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Page
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Section
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication
import java.lang.ref.WeakReference

class EmergencyActivity : AppCompatActivity(),
    PermissionResultProcessor.Delegate, EmergencyMenuRecyclerView.Delegate {

    /**
     * Lazy, so the binding is inflated on first use in onCreate rather than while the activity
     * object is being constructed.
     */
    private val viewBinding: ActivityEmergencyBinding by lazy { ActivityEmergencyBinding.inflate(layoutInflater) }

    private val permissionResultProcessor = PermissionResultProcessor(WeakReference(this), delegate = this)

    /**
     * Activity result launchers must be registered before the activity is started, which these
     * property initializers do.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Any other result code, such as a cancelled form, shows nothing.
            EmergencyContactTransmissionSuccessDialog().show(supportFragmentManager, "EmergencyContactTransmissionSuccessDialog")
        }
    }

    /**
     * Looked up on every access, so it is null until the fragment has been added or if the
     * container holds a different type, and the ?. calls below are then skipped.
     */
    private val emergencyFragment: EmergencyFragment?
        get() = supportFragmentManager.findFragmentById(R.id.uiList) as? EmergencyFragment

    private val emergencyMapFragment: EmergencyMapFragment?
        get() = supportFragmentManager.findFragmentById(R.id.uiContent) as? EmergencyMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check fails, onCreate returns before any layout, fragment or screen tracking is
        // set up.
        if (!checkActivityStartPrerequisites()) return

        setContentView(viewBinding.root)
        ActivityEmergencyMapBinding.inflate(layoutInflater)

        initialiseToolbar(viewBinding.uiToolbar, getString(R.string.huk_service_emergency_title))
        // On phones no map fragment is added, so emergencyMapFragment stays null and the map opens
        // in its own activity instead.
        if (isTablet()) {
            initialiseFragment(EmergencyMapFragment::class.java.simpleName, R.id.uiContent, false, fragmentCreator = { EmergencyMapFragment() })
        }
        initialiseFragment(EmergencyFragment::class.java.simpleName, R.id.uiList, false, fragmentCreator = { EmergencyFragment() })

        trackScreen(section = Section.Services, page = Page.Emergency.Contact24H)
    }

    // region Compatibility

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion

    // region Permission

    override fun onPermissionDenied(permissions: Array<out String>) {
    }

    override fun onPermissionGranted(permissions: Array<out String>) {
        // Calls back into onRequestPermission, which now sees the permission granted and loads the
        // location into the list.
        onRequestPermission(permissions)
    }

    override fun onRequestPermission(permissions: Array<out String>) {
        // Both conditions must hold. If the array lacks fine location, or the permission is not
        // yet granted, the system request for fine location is launched instead.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            emergencyFragment?.loadLocation()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // The grant or decline is tracked before any other handling, whatever the outcome.
        trackLocationResult(isGranted)
        if (isTablet() && isGranted) {
            emergencyMapFragment?.loadLocation()
        }
        // Always called with fine location only; the title, rationale and hint resources are
        // passed on for the processor to use.
        permissionResultProcessor.processPermissionResult(
            permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            title = R.string.huk_service_emergency_title,
            rationaleMessage = R.string.emergency_contact_permission_location_rationale,
            hintMessage = R.string.global_permission_location
        )
    }

    // endregion

    // region Callbacks

    override fun onTouchCardItem(identifier: String) {
        // Identifiers other than Phone and Contact are ignored.
        when (identifier) {
            EmergencyListItemIdentifier.Phone.identifier -> onPhoneCall()
            EmergencyListItemIdentifier.Contact.identifier -> onEmergencyContact()
        }
    }

    override fun onTouchMapItem(latLng: LatLng?) {
        // On tablets the map is already on screen, so nothing opens.
        if (isTablet()) return
        EmergencyMapActivity.start(this)
    }

    override fun onTouchRequestLocationService() {
        trackAction(action = Action.Emergency.Contact24HLocationActivate)
        // Reloads the list fragment and, on tablets, the side-by-side map as well.
        emergencyFragment?.loadLocation()
        if (isTablet()) {
            emergencyMapFragment?.loadLocation()
        }
    }

    // endregion

    // region Actions

    private fun onPhoneCall() {
        trackAction(action = Action.Emergency.Contact24HPhone)
        // The number comes from a string resource and is passed to the phone application without
        // being dialled directly.
        val number = getString(R.string.huk_service_emergency_phone_number)
        openPhoneCallApplication(number)
    }

    private fun onEmergencyContact() {
        trackAction(action = Action.Emergency.Contact24HMessage)
        // Launched through resultLauncher so that the returned result reaches the success-dialog
        // callback.
        resultLauncher.launch(Intent(applicationContext, EmergencyContactActivity::class.java))
    }

    // endregion

    // region Tracking

    private fun trackLocationResult(isGranted: Boolean) {
        val action = if (isGranted) Action.Emergency.LocationPermissionGrant else Action.Emergency.LocationPermissionDecline
        trackAction(action = action)
    }

    // endregion

    companion object {

        /**
         * Starts the screen from any Context using a plain explicit intent with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, EmergencyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
