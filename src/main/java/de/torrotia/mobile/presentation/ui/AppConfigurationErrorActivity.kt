/*
 * Shows a full-screen error when app configuration fails and lets the user retry initialisation.
 * The cause comes from saved state, then the launching intent's extra, then a default instance.
 * The cause and a loading flag are Compose state, so assigning either redraws the content. A
 * GlobalOutageException gets a dedicated outage screen and any other cause goes to the shared
 * error handling. Both screens call retry, which reruns the inherited initialisation and stores
 * the exception its callback returns. start builds the launching intent, and onSaveInstanceState
 * keeps the current cause across recreation.
 */
package de.torrotia.mobile.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.torrotia.mobile.R
import de.torrotia.mobile.presentation.error.AppConfigurationException
import de.torrotia.mobile.presentation.error.GlobalOutageException
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.navigation.presentation.extensions.copyAndNormalizeDeepLink
import de.torrotia.myhealth.uikit.presentation.compose.screen.ErrorScreen
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

internal class AppConfigurationErrorActivity : InitializationActivity() {

    private var cause: AppConfigurationException by mutableStateOf(AppConfigurationException())
    private var loading: Boolean by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state wins over the launching intent's extra
        cause = savedInstanceState?.getSerializable(EXCEPTION_KEY) as? AppConfigurationException
            ?: intent.getSerializableExtra(EXCEPTION_KEY) as? AppConfigurationException
            ?: AppConfigurationException()

        setThemedContent(backgroundColor = CorporateColorScheme::background) {
            // Copying the delegated property into a local val allows the smart cast to
            // GlobalOutageException, which a delegated var cannot get; the else branch reads the
            // property itself.
            when (val cause = cause) {
                is GlobalOutageException -> ErrorScreen(
                    title = stringResource(id = R.string.global_outage_title),
                    summary = cause.userVisibleMessage
                        ?: stringResource(id = R.string.global_outage_description),
                    icon = painterResource(id = R.drawable.ic_global_outage),
                    isLoading = loading,
                    onButtonClick = this::retry
                )

                else -> CommonErrorHandling(
                    this.cause,
                    ErrorHandlingMode.Screen(isLoading = loading),
                    null,
                    onRetry = this::retry
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This saves the cause now on screen, which after a retry may differ from the intent
        // extra, so recreation shows the latest error rather than the first one.
        outState.putSerializable(EXCEPTION_KEY, cause)
        super.onSaveInstanceState(outState)
    }

    private fun retry() {
        loading = true
        // loading stays true until this callback runs; it then swaps in the returned exception and
        // clears the flag.
        initializeAndStartAuthenticationFlow { exception ->
            cause = exception
            loading = false
        }
    }

    companion object {
        /**
         * One key serves both the intent extra and the saved-state bundle, which lets onCreate
         * read either with the same lookup.
         */
        private const val EXCEPTION_KEY = "EXCEPTION_KEY"
        fun start(context: Context, intent: Intent, exception: AppConfigurationException) {
            val activityIntent = Intent(context, AppConfigurationErrorActivity::class.java)
            activityIntent.copyAndNormalizeDeepLink(intent)
            // The exception is stored as a Serializable extra; onCreate reads it back with a safe
            // cast, so a value of another type yields the default exception.
            activityIntent.putExtra(EXCEPTION_KEY, exception)
            context.startActivity(activityIntent)
        }
    }
}
