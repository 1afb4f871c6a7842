/*
 * Opens a self-service page in the browser through single sign-on, then re-authenticates when the
 * user comes back. If that works it tells the profile screen to reload the user, otherwise it logs
 * out, and in both cases it closes. start passes the endpoint identifier as an intent extra, and
 * onCreate reads it and launches the browser only on a fresh creation. onResume skips the resume
 * that follows that launch and starts re-authentication once on a later resume. Two flags carry
 * the needed state between these lifecycle callbacks.
 */
package de.torrotia.myhealth.profile.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.commons.android.app.toast
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.logout
import de.torrotia.myhealth.authkit.presentation.extensions.reAuthenticate
import de.torrotia.myhealth.authkit.presentation.extensions.startBrowserWithSingleSignOn
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.common.ProfileSelfService
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.presentation.screen.support.ProfileScreenEventManager
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.tracking.presentation.trackAction

class AccountActivity : AppCompatActivity(R.layout.activity_account) {

    companion object {
        private const val ENDPOINT_IDENTIFIER_BUNDLE_KEY = "selfServiceIdentifier"

        /**
         * After starting the activity, start also records a tracking action with the
         * self-service's tracking identifier.
         */
        fun start(context: Context, selfService: ProfileSelfService) {
            val intent = Intent(context, AccountActivity::class.java)
            intent.putExtra(
                ENDPOINT_IDENTIFIER_BUNDLE_KEY,
                selfService.endpointIdentifier
            )
            context.startActivity(intent)
            trackAction(selfService.trackingIdentifier)
        }
    }

    private val viewModel: ProfileViewModel by viewModels()

    private var isAccountPageShown = true
    private var reAuthenticateTriggered = false

    /**
     * The safe cast gives null when the extra is missing or is not an EndpointIdentifier.HUK. The
     * caller then shows an error toast and finishes.
     */
    private fun getSelfServiceEndpointIdentifier(): EndpointIdentifier.HUK? {
        return intent.getSerializableExtra(
            ENDPOINT_IDENTIFIER_BUNDLE_KEY
        ) as? EndpointIdentifier.HUK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the prerequisites fail, onCreate returns before injection, the flag reset and any
        // browser launch.
        if (!checkActivityStartPrerequisites()) {
            return
        }

        // When the component is null, injection is skipped and nothing reports it.
        ConfigurationCenter.component?.inject(viewModel)

        isAccountPageShown = true

        // savedInstanceState is null only on first creation, so a recreated activity does not open
        // the browser a second time.
        if (savedInstanceState == null) {
            val selfServiceEndpointIdentifier = getSelfServiceEndpointIdentifier()
            if (selfServiceEndpointIdentifier != null) {
                startBrowserWithSingleSignOn(selfServiceEndpointIdentifier)
            } else {
                toast(getString(R.string.common_error_network))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume follows the browser launch in onCreate; only later resumes re-authenticate.
        if (isAccountPageShown) {
            isAccountPageShown = false
            return
        }

        // reAuthenticateTriggered keeps later resumes from starting a second attempt. The shared
        // isReAuthenticating flag keeps this from starting one while another re-authentication is
        // already running.
        if (!reAuthenticateTriggered && !AuthenticationWrapper.isReAuthenticating.get()) {
            reAuthenticateTriggered = true
            reAuthenticate { success ->
                if (success) {
                    ProfileScreenEventManager.dispatch(
                        ProfileScreenEventManager.ProfileScreenEvent.ReloadUser
                    )
                } else {
                    logout()
                }

                // The activity closes after the callback whatever the outcome, so the user goes
                // back to the previous screen.
                finish()
            }
        }
    }
}
