/*
 * Runs the emergency screens inside the real MyHealthApplication under Robolectric. Play services'
 * location and maps are shadowed through PlayLocation and PlayMaps, and device storage through
 * Host.DeviceStorage. The AppStart rule owns the host and the server. Each test starts signed in
 * through onboarding, then drives the screens with the host's launch, tap, type, back, settle and
 * await calls, and reads what is shown through host.texts(): map views appear as "(map: …)" lines
 * and fields as "[id] value". The tests cover the location information dialog, the dial intent,
 * the map position and its release, the permission retry and the contact form's post.
 */
package de.torrotia.hukservices.modules.travel.emergency

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import androidx.test.core.app.ApplicationProvider
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapActivity
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.support.formatLatitude
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.support.formatLongitude
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.mobile.AppStart
import de.torrotia.mobile.Host
import de.torrotia.mobile.PlayLocation
import de.torrotia.mobile.PlayMaps
import de.torrotia.mobile.R
import de.torrotia.mobile.presentation.application.MyHealthApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow

/**
 * The emergency screens as the app starts them (MyHealthApplication, its Dagger component and
 * module configuration) for a signed-in user: the location information before the first opening,
 * the location card and the map on phones (Play services' location and maps: [PlayLocation], [PlayMaps]),
 * the call and message cards, and the contact form's post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class,
    PlayLocation.ShadowGoogleApiAvailability::class, PlayLocation.ShadowLocationServices::class, PlayMaps.ShadowMapView::class, PlayMaps.ShadowGoogleMap::class,
    PlayMaps.ShadowMarker::class, PlayMaps.ShadowCameraUpdateFactory::class, PlayMaps.ShadowBitmapDescriptorFactory::class, PlayMaps.ShadowMapsInitializer::class])
/**
 * LazyApplication defers creating the application until it is first needed, so that the AppStart
 * rule gets to run before it.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmergencyTest {

    @get:Rule
    val start = AppStart()
    /**
     * Lazy, so the application is looked up only after the rule has started it.
     */
    private val app by lazy { ApplicationProvider.getApplicationContext<MyHealthApplication>() }
    /**
     * A getter rather than a stored value, so it always reads the rule's current host.
     */
    private val host get() = start.host

    @Before
    fun setUp() {
        // the user's data: the onboarding's sign-in slide loads it into the cache
        host.signInThroughOnboarding()
    }

    private fun openEmergency() {
        host.launch(Intent(app, EmergencyActivity::class.java))
        // Waits for the message card's title, which is taken to mean the screen is ready.
        host.await { host.texts().takeIf { app.getString(R.string.emergency_action_message_title) in it } }
    }

    private fun openContactForm() {
        host.launch(Intent(app, EmergencyContactActivity::class.java))
        // Waits until the name field shows the cached user's name, which shows the prefill has
        // run.
        host.await { host.texts().takeIf { "[uiContactName] Erika Muster" in it } }
    }

    /**
     * Dialogs are looked up by tag on the top activity, which has to be a FragmentActivity.
     */
    private fun dialog(tag: String) = (host.top as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun locationInformationIsShownUntilConfirmed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        host.launch(Intent(app, TravelMenuActivity::class.java))
        host.await { host.texts().takeIf { "Emergency contact (24h)" in it } }
        host.settle()
        host.tap("Emergency contact (24h)")
        // The information dialog opens over the travel menu, which stays on top until the dialog's
        // submit button is clicked.
        val information = host.await { dialog("TravelLocationInformationDialog") }
        assertTrue(host.top is TravelMenuActivity)
        information.requireView().findViewById<View>(R.id.uiButtonDialogSubmit).performClick()
        host.await { host.top as? EmergencyActivity }
        host.back()
        host.await { host.top as? TravelMenuActivity }
        // a second tap, past the card's one-second guard against double taps
        host.settle()
        host.tap("Emergency contact (24h)")
        host.await { host.top as? EmergencyActivity }
    }

    @Test
    fun callCardDialsTheEmergencyNumber() {
        openEmergency()
        host.tap(app.getString(R.string.emergency_action_doctor_call_title))
        // nextStartedActivity takes the dial intent off the queue: ACTION_DIAL with a tel: URI
        // built from the emergency number resource.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + app.getString(R.string.huk_service_emergency_phone_number), dial.dataString)
    }

    @Test
    fun locationCardShowsTheDevicesPositionOnTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        host.launch(Intent(app, EmergencyActivity::class.java))
        // the device's position (Play services' fused location), as the map item's marker and camera, on the host's Wi-Fi
        host.await { host.texts().takeIf { "(map: marker 50.26,10.96, camera 50.26,10.96 zoom 15.0)" in it } }
        // The map title is shown alongside the map item.
        assertTrue(app.getString(R.string.emergency_map_title) in host.texts())
    }

    @Test
    fun internetCheckPingsTheStandInServer() {
        // the card's paths without a position, the start's error slide and the error dialogs ask this
        assertTrue(NetworkProfiler(app).isConnectedToInternet())
    }

    @Test
    fun locationCardsMapIsReleasedWhenTheScreenCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        host.launch(Intent(app, EmergencyActivity::class.java))
        // Any marker line means the map has been filled in.
        host.await { host.texts().takeIf { it.any { text -> text.startsWith("(map: marker") } } }
        val emergency = host.top as EmergencyActivity
        // The map view's shadow is taken before leaving the screen, because the activity and its
        // views are destroyed afterwards.
        val map = Shadow.extract<PlayMaps.ShadowMapView>(emergency.findViewById<MapView>(R.id.uiEmergencyMap))
        host.back()
        host.await { emergency.takeIf { it.isDestroyed } }
        // Once the activity is destroyed, the shadow's map must be null, meaning the screen has
        // let go of its map.
        assertNull(map.map)
    }

    @Test
    fun mapTapOnAPhoneOpensTheMapAtThePosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        host.launch(Intent(app, EmergencyActivity::class.java))
        host.await { host.texts().takeIf { it.any { text -> text.startsWith("(map: marker") } } }
        host.settle()
        // assertTrue fails the test if host.tap finds nothing to tap under "map".
        assertTrue(host.tap("map"))
        host.await { host.top as? EmergencyMapActivity }
        // The full-screen map shows the same position as the card, and its label is built with
        // formatLatitude and formatLongitude of that position.
        val position = LatLng(50.26, 10.96)
        host.await { host.texts().takeIf { "(map: marker 50.26,10.96, camera 50.26,10.96 zoom 15.0)" in it } }
        assertTrue(app.getString(R.string.emergency_map_location, position.formatLatitude(), position.formatLongitude()) in host.texts())
    }

    @Test
    fun locationRefusedOnceIsAskedForAgainAfterTheHintAndAllowed() {
        openEmergency()
        val emergency = host.top as EmergencyActivity
        // as the location card asks once Play services' location answers that the permission is missing
        emergency.onRequestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        // The prompt reads "(permission NAME: Allow | Deny)"; while it is shown the activity is
        // only STARTED, because the prompt pauses it.
        assertEquals("(permission ACCESS_FINE_LOCATION: Allow | Deny)", host.await { host.prompts.shown() })
        assertEquals(Lifecycle.State.STARTED, emergency.lifecycle.currentState)
        // After one Deny, the app shows its explanation with a retry button, which asks again.
        host.tap("Deny")
        // refused once: the app says why it asks and offers to ask again
        host.await { host.texts().takeIf { app.getString(R.string.global_permission_location) in it } }
        host.tap(app.getString(R.string.global_permission_retry))
        host.await { host.prompts.shown() }
        host.tap("Allow")
        // Allow grants the permission; the test then waits until the prompt is gone and the
        // activity is back in RESUMED.
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        host.await { emergency.takeIf { host.prompts.shown() == null && it.lifecycle.currentState == Lifecycle.State.RESUMED } }
    }

    @Test
    fun messageCardOpensTheFormWhoseMessageReachesTheServer() {
        openEmergency()
        host.tap(app.getString(R.string.emergency_action_message_title))
        host.await { host.top as? EmergencyContactActivity }
        // prefilled from the cached user
        host.await { host.texts().takeIf { "[uiContactName] Erika Muster" in it && "[uiContactEMail] erika.muster@example.org" in it } }
        // The phone number is read from the text after "] ", so the post can be compared with
        // whatever value the form was prefilled with.
        val phone = host.texts().first { it.startsWith("[uiContactPhoneNumber] ") }.substringAfter("] ")
        host.type("uiContactMessage", "Bitte um Rückruf, Knöchel verletzt")
        host.tap("uiToolbarActionSend")
        // The success dialog is looked for while the emergency screen is on top again, after the
        // form has closed.
        host.await { dialog("EmergencyContactTransmissionSuccessDialog")?.takeIf { host.top is EmergencyActivity } }
        // posts() must hold exactly one body, since single() fails on any other count.
        val post = JSONObject(start.server.posts().single())
        assertEquals("emergency_contact", post.getString("kind"))
        assertEquals("Erika Muster", post.getString("name"))
        assertEquals("erika.muster@example.org", post.getString("email"))
        assertEquals(phone, post.getString("phonenumber"))
        assertEquals("Bitte um Rückruf, Knöchel verletzt", post.getString("message"))
        assertEquals(app.getString(R.string.emergency_contact_subject), post.getString("subject"))
    }

    @Test
    fun formWithAnEmptyRequiredFieldIsNotSent() {
        openContactForm()
        // An emptied name blocks sending: the validation message shows, the form stays on top, and
        // the server receives no post.
        host.type("uiContactName", "")
        host.type("uiContactMessage", "Bitte um Rückruf")
        host.tap("uiToolbarActionSend")
        host.await { host.texts().takeIf { app.getString(R.string.label_error_validation_empty_name) in it } }
        host.settle()
        assertTrue(host.top is EmergencyContactActivity)
        assertEquals(emptyList<String>(), start.server.posts())
    }
}
