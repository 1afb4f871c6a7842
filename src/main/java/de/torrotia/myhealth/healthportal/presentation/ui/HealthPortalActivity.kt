/*
 * Shows the health portal screen: a top bar with a back action over a submenu headed by a search
 * bar and a divider. Typed text survives recreation. On completion, a non-blank query is
 * URL-encoded, appended to the submenu's "searchUrl" property, tracked as a search and opened in a
 * browser. If that property is absent, a missing-property error is tracked instead.
 */
package de.torrotia.myhealth.healthportal.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.healthportal.R
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.presentation.error.MenuPropertyMissingException
import de.torrotia.myhealth.menu.presentation.ui.submenu.SubMenu
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.SearchBar
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import de.torrotia.uicomposables.theme.corporateColorScheme
import java.net.URLEncoder

/**
 * Hands FeatureActivity the feature identifier and the Services section paired with the health
 * portal overview page.
 */
class HealthPortalActivity : FeatureActivity(
    FeatureIdentifier.HealthPortal,
    TrackingIdentifier.Section.Services to TrackingIdentifier.Page.HealthPortal.Overview
) {

    /**
     * Tracking comes first, then openBrowser; callers pass the complete URL with the query already
     * encoded.
     */
    private fun startSearch(url: String) {
        trackAction(TrackingIdentifier.Action.HealthPortal.Search)
        openBrowser(url)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            // One scroll behaviour instance feeds both the Scaffold's nested-scroll modifier and
            // the top bar. With enter-always, scrolling content up hides the bar and any downward
            // scroll shows it again.
            val scrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior()
            // The submenu applies its background before the Scaffold padding. This lets the colour
            // fill the padded area too, while the items are laid out inside the padding.
            Scaffold(
                modifier = Modifier
                    .nestedScroll(scrollBehaviour.nestedScrollConnection),
                topBar = {
                    TopAppBar(
                        title = stringResource(R.string.submenu_title_health_portal),
                        onNavigateBack = ::finish,
                        scrollBehavior = scrollBehaviour
                    )
                }) { padding ->
                SubMenu(
                    modifier = Modifier
                        .background(corporateColorScheme.background)
                        .padding(padding)
                        .fillMaxSize(),
                    type = SubMenuType.HEALTH_PORTAL,
                    precedingContent = { properties, config ->
                        var searchText by rememberSaveable { mutableStateOf("") }
                        SearchBar(
                            searchText = searchText,
                            placeholderText = stringResource(R.string.what_are_you_interested_in),
                            onSearchTextChanged = { searchText = it },
                            onComplete = {
                                if (searchText.isBlank()) {
                                    // Blank or whitespace-only text ends the handler here: nothing
                                    // is tracked or opened, and the field keeps its text.
                                    return@SearchBar
                                }
                                properties["searchUrl"]?.let {
                                    // For example, "flu shot" becomes "flu+shot" and is appended
                                    // as-is, so the searchUrl value must already end where the
                                    // query belongs. The field is cleared afterwards whether or
                                    // not the property existed.
                                    startSearch(it + URLEncoder.encode(searchText))
                                } ?: trackError(MenuPropertyMissingException("searchUrl"))
                                searchText = ""
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = config.defaultSpacing)
                        )
                        HorizontalDivider(modifier = Modifier.fillMaxWidth())
                    })
            }
        }
    }

    companion object {

        /**
         * Launches the screen with an explicit intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, HealthPortalActivity::class.java)
            )
        }
    }
}
