/*
 * Shows one consent document on its own screen. The companion start method puts a ConsentEntity
 * into the launching Intent under a private key, and onCreate reads it back through the
 * consentEntity getter. Once the start prerequisite check passes, it builds a themed Scaffold: the
 * top bar shows the entity's title, and the body renders the abstract and content as a scrollable
 * Markdown list. A single pinned scroll behaviour is shared by the Scaffold's nested scroll and
 * the top bar, so the bar reacts to the body's scrolling.
 */
package de.torrotia.myhealth.consent.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownConsentList
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.uicomposables.theme.CorporateTheme

class ConsentActivity : ThemedActivity() {

    /**
     * Reads the Intent extra again on every access and yields null when the Intent carries no
     * entity under the key.
     */
    private val consentEntity
        get() = intent.getParcelableExtra<ConsentEntity>(CONSENT)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the check fails, onCreate returns before setContent, so no UI is composed.
        if (!checkActivityStartPrerequisites()) return

        setContent {
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

            val scrollState = rememberScrollState()

            CorporateTheme(corporate = Theme.Corporate.HUK, userInterfaceMode = currentUserInterfaceMode) {
                Scaffold(
                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        TopAppBar(
                            title = consentEntity?.title ?: "",
                            onNavigateBack = ::finish,
                            scrollBehavior = scrollBehavior
                        )
                    },
                    content = { paddingValues ->
                        Box(
                            modifier = Modifier.padding(paddingValues)
                        ) {
                            // The body stays empty unless both abstract and content are non-null,
                            // while the top bar still renders.
                            val content = consentEntity?.content
                            val abstract = consentEntity?.abstract
                            if (content != null && abstract != null) {
                                MarkdownConsentList(
                                    abstract = abstract,
                                    content = content,
                                    modifier = Modifier
                                        .verticalScroll(scrollState)
                                        .padding(horizontal = 16.dp)
                                )
                            }
                        }
                    }
                )
            }

        }
    }

    companion object {
        private const val CONSENT = "CONSENT"
        /**
         * Launching through this method keeps the extra key in step with the getter that reads it.
         */
        fun start(context: Context, consent: ConsentEntity) {
            val intent = Intent(context, ConsentActivity::class.java).also {
                it.putExtra(CONSENT, consent)
            }
            context.startActivity(intent)
        }
    }
}
