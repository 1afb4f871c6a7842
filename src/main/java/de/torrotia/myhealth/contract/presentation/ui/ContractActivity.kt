/*
 * Hosts the contract overview screen. It checks that the feature may start, sets up the toolbar,
 * places a ContractFragment in the content container and then records a screen view. As the list's
 * delegate it handles taps on a contract link or on the web application link. Each tap is tracked
 * and its target opened in a browser with single sign-on, tagged with a tracking query parameter
 * whose value tells the two kinds of link apart.
 */
package de.torrotia.myhealth.contract.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.startBrowserWithSingleSignOn
import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.contract.databinding.ActivityContractBinding
import de.torrotia.myhealth.contract.presentation.view.ContractRecyclerView
import de.torrotia.myhealth.foundation.presentation.extension.appendQueryParameters
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected

class ContractActivity : AppCompatActivity(), ContractRecyclerView.Delegate {

    /**
     * Inflated lazily on first access, which comes after the prerequisite check, so a failed check
     * never inflates the layout.
     */
    private val viewBinding by lazy { ActivityContractBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On failure the method returns early, so no content is set, no fragment is added and no
        // screen view is tracked.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Contracts)) {
            return
        }

        setContentView(viewBinding.root)
        initialiseToolbar(
            toolbar = viewBinding.uiToolbar,
            title = getString(R.string.label_contract_title)
        )
        initialiseFragment(
            tag = "ContractFragment",
            containerId = R.id.uiContent,
            addToBackStack = false,
            fragmentCreator = ::ContractFragment
        )

        trackScreen(section = TrackingIdentifier.Section.HUK, page = TrackingIdentifier.Page.Contract.Overview)
    }

    /**
     * A null from onHomeItemSelected means it did not handle the item, and the default handling
     * takes over.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)

    /**
     * Both link handlers track the same action; only the ID parameter value separates contract
     * links (P8002) from the general web application link (P8003).
     */
    override fun onTouchContractLink(url: String) {
        trackAction(action = TrackingIdentifier.Action.Contract.HUKLink)

        startBrowserWithSingleSignOn(
            url = Uri.parse(url).appendQueryParameters(
                parameters = mapOf(
                    QUERY_PARAM_TRACKING_EXTERNAL_LINKS_NAME to QUERY_PARAM_TRACKING_EXTERNAL_LINKS_CONTRACT
                )
            )
        )
    }

    /**
     * Passes an endpoint identifier instead of a URL, leaving its resolution to
     * startBrowserWithSingleSignOn, along with the general-link parameter.
     */
    override fun onTouchWebApplicationLink(endpointIdentifier: EndpointIdentifier) {
        trackAction(action = TrackingIdentifier.Action.Contract.HUKLink)

        startBrowserWithSingleSignOn(
            endpointIdentifier = endpointIdentifier,
            parameters = mapOf(
                QUERY_PARAM_TRACKING_EXTERNAL_LINKS_NAME to QUERY_PARAM_TRACKING_EXTERNAL_LINKS_CONTRACT_GENERAL
            )
        )
    }

    companion object {

        /**
         * Query parameter name shared by both link handlers; the two constants below are the
         * values it carries.
         */
        const val QUERY_PARAM_TRACKING_EXTERNAL_LINKS_NAME = "ID"
        const val QUERY_PARAM_TRACKING_EXTERNAL_LINKS_CONTRACT = "P8002"
        const val QUERY_PARAM_TRACKING_EXTERNAL_LINKS_CONTRACT_GENERAL = "P8003"

        /**
         * Starts the screen with a plain explicit intent that carries no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ContractActivity::class.java))
        }
    }
}
