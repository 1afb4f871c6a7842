/*
 * Shows the legal imprint screen as a full-screen activity. After the base class's setup, creation
 * stops early if the start prerequisites check fails. Otherwise it composes a themed Scaffold
 * whose pinned top bar shares one scroll behavior with the Scaffold's nested scroll, and places
 * the imprint content inside the Scaffold padding.
 */
package de.torrotia.myhealth.settings.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.settings.presentation.screen.ImprintScreen
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.uicomposables.theme.CorporateTheme

class ImprintActivity : ThemedActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning before setContent means no UI is composed when the check reports false.
        if (!checkActivityStartPrerequisites()) return

        setContent {

            // The same behavior goes to the bar and to nestedScroll, so content scrolling reaches
            // the bar; pinned keeps the bar from collapsing.
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()


            CorporateTheme(Theme.Corporate.HUK, currentUserInterfaceMode) {

                // The bar's back action calls finish, closing this activity.
                Scaffold(
                    modifier = Modifier
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        TopAppBar(
                            title = getString(de.torrotia.myhealth.settings.R.string.label_setting_link_title_legal_imprint),
                            scrollBehavior = scrollBehavior,
                            onNavigateBack = ::finish,
                        )
                    }
                ) { paddingValues ->

                    ImprintScreen(
                        modifier = Modifier.padding(paddingValues)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Uses an explicit intent with no extras, since the screen takes no arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ImprintActivity::class.java))
        }
    }
}
