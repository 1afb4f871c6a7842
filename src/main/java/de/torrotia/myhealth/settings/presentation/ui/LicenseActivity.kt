/*
 * Shows the open-source licence screen: the activity sets themed content on a surface background,
 * and a Scaffold puts a top bar above the licence list. One pinned scroll behaviour is shared by
 * the Scaffold's nested-scroll modifier and the top bar, so scrolling the list reaches the bar.
 * Callers open the screen through the companion start method.
 */
package de.torrotia.myhealth.settings.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

@OptIn(ExperimentalMaterial3Api::class)
class LicenseActivity : FeatureActivity() {

    /**
     * savedInstanceState is not read, because the screen has no state of its own to restore.
     */
    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        setThemedContent(backgroundColor = CorporateColorScheme::surface) {

            // The same instance must go to both the modifier and the TopAppBar, or the bar would
            // not react to scrolling in the list.
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    TopAppBar(
                        onNavigateBack = ::finish,
                        title = stringResource(id = R.string.label_setting_title_license),
                        scrollBehavior = scrollBehavior
                    )
                }
            ) { paddingValues ->
                LicenseContent(paddingValues)
            }
        }
    }

    companion object {
        /**
         * Launches the screen with an explicit intent and no extras, so callers pass nothing but a
         * context.
         */
        fun start(context: Context) {
            val intent = Intent(context, LicenseActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/**
 * The open-source licence list inside the Scaffold's inner padding.
 */
@Composable
private fun LicenseContent(paddingValues: PaddingValues) =
    ComposableSingletonsLicenseActivity.librariesContent(paddingValues)
