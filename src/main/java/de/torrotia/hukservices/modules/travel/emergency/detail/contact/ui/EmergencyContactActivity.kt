/*
 * Hosts the emergency-contact fragment, its send action and its location-permission flow. Once the
 * start prerequisites pass, onCreate inflates the layout, sets up the toolbar, adds the fragment
 * to uiContent, tracks the screen and installs a back handler. The toolbar send item asks the
 * fragment to transmit its message. Permission outcomes pass through PermissionResultProcessor,
 * which calls back into the Delegate methods here: a grant retries transmission and a denial shows
 * the fragment's no-location dialog. The fragment shows and hides the loading overlay through its
 * own Delegate callbacks.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.mobile.R
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.databinding.ActivityEmergencyContactBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.applyModalLayout
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible
import java.lang.ref.WeakReference

class EmergencyContactActivity :
    AppCompatActivity(),
    PermissionResultProcessor.Delegate,
    EmergencyContactFragment.Delegate
{
    // Functionality ==============================================================================
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onPermissionResult() }
    // The processor receives the activity twice: once as a weak reference and once as its
    // Delegate.
    private val permissionProcessor: PermissionResultProcessor = PermissionResultProcessor(
        WeakReference(this),
        this
    )

    // Layout =====================================================================================
    private val viewBinding by lazy { ActivityEmergencyContactBinding.inflate(layoutInflater) }
    // The fragment is looked up again on every access rather than cached. It is null until the
    // fragment is attached, so callers use safe calls.
    val fragment: EmergencyContactFragment?
        get() = supportFragmentManager.findFragmentById(R.id.uiContent) as? EmergencyContactFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed check returns before setContentView, so the layout, fragment, tracking and back
        // handling are never set up.
        if (!this.checkActivityStartPrerequisites(FeatureIdentifier.Travel.EMERGENCY_CONTACT)) {
            return
        }

        setContentView(viewBinding.root)

        // Toolbar
        this.initialiseToolbar(viewBinding.uiToolbar, getString(R.string.huk_service_emergency_title))

        // Layout
        this.applyModalLayout()

        // Content
        this.initialiseFragment(
            EmergencyContactFragment::class.java.simpleName,
            R.id.uiContent,
            false
        ) { EmergencyContactFragment() }

        // Tracking
        trackScreen(TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Emergency.Message24H)

        // An enabled callback takes over back handling from the dispatcher, so this callback has
        // to call finish itself after tracking the cancel.
        onBackPressedDispatcher.addCallback(this) {
            trackAction(TrackingIdentifier.Action.Emergency.Contact24HMessageSendCancel)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_action_send, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // onHomeItemSelected yields a nullable result. Only when it is null does the elvis
        // operator go on to test for the send item, and any other item goes to super.
        return this.onHomeItemSelected(item) ?: if(item.itemId == R.id.uiToolbarActionSend) {
            fragment?.transmitMessage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard(viewBinding.root)
    }

    // PermissionResultProcessor ==================================================================
    private fun onPermissionResult() = permissionProcessor.processPermissionResult(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        R.string.huk_service_emergency_title,
        R.string.emergency_contact_permission_location_rationale,
        R.string.global_permission_location
    )

    // Only the first permission is launched, because the launcher uses the single-permission
    // contract, and an empty array would throw. Whatever the result, it goes to
    // onPermissionResult, which has the processor re-evaluate fine location using the emergency
    // title and the rationale strings.
    override fun onRequestPermission(permissions: Array<out String>) {
        requestPermissionLauncher.launch(permissions.first())
    }

    override fun onPermissionGranted(permissions: Array<out String>) {
        // Retries the send once location access is granted.
        fragment?.transmitMessage()
    }

    override fun onPermissionDenied(permissions: Array<out String>) {
        fragment?.showNoLocationDialog()
    }

    // EmergencyContactFragment.Delegate ==========================================================
    override fun onShowLoading() {
        viewBinding.uiContainerLoading.visibilityVisible()
    }

    override fun onHideLoading() {
        viewBinding.uiContainerLoading.visibilityGone()
    }
}
