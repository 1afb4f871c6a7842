/*
 * Shows a screen saying the account is not activated, with a button that asks
 * AccountActivationViewModel for an activation URL. The composable follows viewModel.uiState. With
 * no state it shows the plain screen, and Loading shows it with a spinner. Success opens the URL
 * in a browser, sets AuthenticationWrapper.isCiamActionStarted and closes the activity, while
 * Failure just closes it. An optional top-bar title resource comes in through the start intent and
 * survives recreation through the saved instance state.
 */
package de.torrotia.myhealth.authkit.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.torrotia.myhealth.R
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.viewmodel.AccountActivationViewModel
import de.torrotia.myhealth.uikit.presentation.compose.screen.ConfirmationScreen
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

private const val TITLE_RES_BUNDLE_KEY = "TITLE_RES_BUNDLE_KEY"

class AccountActivationActivity : FeatureActivity() {
    companion object {
        /**
         * Leaving titleRes null puts no extra in the intent, so the top bar later shows an empty
         * title.
         */
        fun start(context: Context, @StringRes titleRes: Int? = null) {
            val intent = Intent(context, AccountActivationActivity::class.java)
            if (titleRes != null) {
                intent.putExtra(TITLE_RES_BUNDLE_KEY, titleRes)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AccountActivationViewModel>()

    /**
     * Stays null when no title was passed; it is set in onCreateFeatureActivity and written back
     * in onSaveInstanceState.
     */
    private var titleRes: Int? = null

    @Composable
    private fun Content(values: PaddingValues, loading: Boolean = false) {
        ConfirmationScreen(
            modifier = Modifier.padding(values),
            icon = painterResource(R.drawable.ic_account_confirmed),
            title = stringResource(R.string.label_error_title_account_not_activated),
            summary = stringResource(R.string.label_error_message_account_not_activated),
            buttonTitle = stringResource(R.string.label_error_button_account_not_activated),
            onButtonClick = ::onActivateAccountClicked,
            isLoading = loading
        )
    }

    /**
     * Reads the forward text from resources and hands it to the view model, whose uiState then
     * drives what the screen composes.
     */
    private fun onActivateAccountClicked() {
        val forward = getString(R.string.label_activate_account_forward)
        viewModel.createActivationUrl(forward)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        // After the base setup, the title is read: Bundle.getInt yields 0 for a missing key, so 0
        // means no title and titleRes stays null.
        super.onCreateFeatureActivity(savedInstanceState)
        // Restored state takes precedence over the launch intent's extras
        (savedInstanceState ?: intent.extras)?.getInt(TITLE_RES_BUNDLE_KEY)
            .takeUnless { it == 0 }
            ?.apply { titleRes = this }

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        onNavigateBack = this@AccountActivationActivity::finish,
                        title = titleRes?.let { stringResource(it) }.orEmpty()
                    )
                }
            ) { padding ->
                when (val state = viewModel.uiState) {
                    is UiState.Success -> {
                        // Keyed on the success state, so the browser opens and the activity
                        // finishes once per distinct result rather than on every recomposition.
                        LaunchedEffect(state) {
                            openBrowser(state.value)
                            AuthenticationWrapper.isCiamActionStarted.set(true)
                            finish()
                        }
                    }

                    is UiState.Loading -> {
                        Content(padding, true)
                    }

                    is UiState.Failure -> {
                        // A failed request closes the screen without showing any message here.
                        finish()
                    }

                    null -> Content(padding)

                    else -> Unit
                }
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Written only when set, so a restored bundle without the key reads back as 0 and keeps
        // titleRes null.
        titleRes?.apply { outState.putInt(TITLE_RES_BUNDLE_KEY, this) }
        super.onSaveInstanceState(outState)
    }
}
