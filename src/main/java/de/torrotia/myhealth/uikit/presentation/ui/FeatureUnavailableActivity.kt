/*
 * Shows a full-screen notice that a feature cannot be used, built from a title, a message and an
 * icon carried as intent extras. The companion's start writes these extras under the keys its
 * getters read back. onCreate closes the screen straight away for a user who is not authenticated.
 * Otherwise it renders a Scaffold whose top bar finishes the activity and whose body is
 * ErrorScreen, with the scaffold padding passed through as the modifier.
 */
package de.torrotia.myhealth.uikit.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.foundation.presentation.extension.applicationDelegate
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

class FeatureUnavailableActivity : ThemedActivity() {

    private val iconRes: Int
        /**
         * Reads the intent on every access and falls back to the maintenance drawable when the
         * extra is missing; start always sets it, so the fallback applies only to intents built
         * some other way.
         */
        @DrawableRes get() = intent.getIntExtra(ARGUMENT_ICON_RES, R.drawable.ic_feature_unavailable_maintenance)

    /**
     * Null both when the extra is absent and when start was called with message = null; either way
     * onCreate falls back to messageRes.
     */
    private val message: String?
        get() = intent.getStringExtra(ARGUMENT_MESSAGE)

    private val messageRes: Int
        @StringRes get() = intent.getIntExtra(ARGUMENT_MESSAGE_RES, R.string.label_feature_unavailable_other_message)

    private val titleRes: Int
        @StringRes get() = intent.getIntExtra(ARGUMENT_TITLE_RES, R.string.label_feature_unavailable_other_title)

    @Composable
    fun ErrorScreen(modifier: Modifier = Modifier, title: String, message: String, @DrawableRes iconRes: Int) {
        // The outer Box fills the screen with the background colour and pins the column to the top
        // centre. The caller's modifier goes on the Column, so scaffold padding insets only the
        // content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(corporateColorScheme.background),
            contentAlignment = Alignment.TopCenter
        ) {
            // The 480dp width cap keeps the text from stretching on wide screens; on narrower
            // screens the column simply uses the available width.
            Column(
                modifier = modifier
                    .sizeIn(maxWidth = 480.dp)
                    .padding(horizontal = 16.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A fixed 100dp gap below the top bar, not a proportional one, so the content sits
                // at the same height on every screen size.
                Spacer(modifier = Modifier.size(100.dp))
                Headline6(text = title, color = corporateColorScheme.onBackground, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(8.dp))
                Body1(text = message, color = corporateColorScheme.onBackground, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.size(24.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Color.Unspecified leaves the drawable's own colours untinted, and the title
                    // doubles as the icon's accessibility description.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = title,
                        modifier = Modifier,
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs after super.onCreate but before setThemedContent, so an unauthenticated
        // launch finishes without composing anything.
        if (!applicationDelegate.authenticationState.isAuthenticated) {
            finish()
            return
        }
        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                topBar = {
                    TopAppBar(::finish)
                },
            ) { paddingValues ->
                ErrorScreen(
                    modifier = Modifier.padding(paddingValues),
                    title = stringResource(id = titleRes),
                    message = message ?: stringResource(id = messageRes),
                    iconRes = iconRes
                )
            }
        }
    }

    companion object {
        /**
         * These keys are shared by start and the property getters; changing one side alone makes
         * the getters silently return their defaults.
         */
        private const val ARGUMENT_ICON_RES = "ARGUMENT_ICON_RES"
        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"
        private const val ARGUMENT_MESSAGE_RES = "ARGUMENT_MESSAGE_RES"
        private const val ARGUMENT_TITLE_RES = "ARGUMENT_TITLE_RES"

        fun start(
            context: Context,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @DrawableRes iconRes: Int,
            message: String? = null,
        ) {
            context.startActivity(
                Intent(
                    context,
                    FeatureUnavailableActivity::class.java
                ).apply {
                    putExtra(ARGUMENT_TITLE_RES, titleRes)
                    putExtra(ARGUMENT_MESSAGE_RES, messageRes)
                    // Passing a null message still stores the key, and getStringExtra then returns
                    // null, which triggers the messageRes fallback.
                    putExtra(ARGUMENT_MESSAGE, message)
                    putExtra(ARGUMENT_ICON_RES, iconRes)
                }
            )
        }
    }

}
