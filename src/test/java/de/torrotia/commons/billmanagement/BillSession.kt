package de.torrotia.commons.billmanagement

import android.app.Activity
import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.myhealth.contract.presentation.command.ContractConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.model.PropertyIdentifier
import de.torrotia.myhealth.submission.gallero.presentation.command.SubmissionGalleroInitializationCommand
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.signInToKit
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The bill module as the app starts it (ModuleConfigurationExecutor, then ModuleInitialisationExecutor's
 * scanner licence from the app configuration), each module's component dropped first. With [kitSignIn]
 * the user also signs in through the sign-in kit, which the feature screens ask for a session; the test
 * plays the browser as ciamkit/SignInTest does.
 */
internal fun StubBackend.startBillModule(kitSignIn: Boolean = false) = runBlocking {
    de.torrotia.commons.billmanagement.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.datastore.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.gallero.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.tips.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.faq.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.settings.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.transmission.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.contract.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.user.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.configuration = null
    UserConfigurationCommand(app, app).execute()
    ContractConfigurationCommand(app, app).execute()
    BillConfigurationCommand(app, app).execute()
    SubmissionGalleroInitializationCommand(app, app.foundation.appConfiguration!!.getProperty(PropertyIdentifier.Bill.GALLERO_LICENCE_KEY)).execute()
    if (kitSignIn) signInToKit()
}

/** Hands [caller] the result of the activity it started last, as the system does once that activity finishes. */
internal fun deliverResult(caller: Activity, started: Activity) {
    val request = shadowOf(caller).nextStartedActivityForResult ?: error("nothing started")
    shadowOf(caller).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
}
