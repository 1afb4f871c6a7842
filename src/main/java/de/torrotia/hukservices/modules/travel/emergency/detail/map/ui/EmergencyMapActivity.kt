/*
 * Hosts the emergency location map screen: on creation it sets up the toolbar, places an
 * EmergencyMapFragment in uiContent and tracks the screen. Location permission flows through the
 * PermissionResultProcessor delegate callbacks: when ACCESS_FINE_LOCATION is held, the hosted
 * fragment loads the location; otherwise the system permission dialog is launched, and its answer
 * is tracked and handed back to the processor.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.mobile.R
import de.torrotia.mobile.core.permission.isPermissionGranted
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.databinding.ActivityEmergencyMapBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import java.lang.ref.WeakReference

class EmergencyMapActivity : AppCompatActivity(), PermissionResultProcessor.Delegate {

    companion object {
        /**
         * Needs only a Context, and the intent carries no extras, so the screen takes no input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EmergencyMapActivity::class.java))
        }
    }

    // region UI
    private val viewBinding: ActivityEmergencyMapBinding by lazy { ActivityEmergencyMapBinding.inflate(layoutInflater) }
    /**
     * Looked up on each access; it is null when uiContent holds no EmergencyMapFragment, and then
     * loadLocation calls are skipped.
     */
    private val fragment get() = supportFragmentManager.findFragmentById(R.id.uiContent) as? EmergencyMapFragment
    private val permissionResultProcessor = PermissionResultProcessor(WeakReference(this), this)

    /**
     * Registered as a property initialiser so that registration happens before the activity is
     * started, as the activity result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        trackLocationResult(isGranted)
        permissionResultProcessor.processPermissionResult(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            title = R.string.huk_service_emergency_title,
            rationaleMessage = R.string.emergency_contact_permission_location_rationale,
            hintMessage = R.string.global_permission_location)
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prerequisite check fails, the content view, toolbar, fragment and screen
        // tracking are all skipped.
        if (!checkActivityStartPrerequisites()) return
        setContentView(viewBinding.root)
        initialiseToolbar(viewBinding.uiToolbar, getString(R.string.huk_service_emergency_title))
        initialiseFragment(EmergencyMapFragment::class.java.simpleName, R.id.uiContent, false) { EmergencyMapFragment() }
        trackScreen(TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Emergency.Location24H)
    }
    // endregion

    // region Override
    override fun onOptionsItemSelected(item: MenuItem) = onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
    // endregion

    // region PermissionResultProcessor
    override fun onPermissionGranted(permissions: Array<out String>) {
        // A grant takes the same path as a request, so the permission is checked again before the
        // location is loaded.
        onRequestPermission(permissions)
    }

    override fun onRequestPermission(permissions: Array<out String>) {
        // An array without ACCESS_FINE_LOCATION, or a missing grant, ends in launching the
        // fine-location request.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            fragment?.loadLocation()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * A denial triggers nothing in this activity.
     */
    override fun onPermissionDenied(permissions: Array<out String>) = Unit

    /**
     * Called from the launcher callback, so grant and decline are tracked as separate actions
     * before the result reaches the permission processor.
     */
    private fun trackLocationResult(isGranted: Boolean) {
        trackAction(if (isGranted) TrackingIdentifier.Action.Emergency.LocationPermissionGrant else TrackingIdentifier.Action.Emergency.LocationPermissionDecline)
    }
    // endregion
}
