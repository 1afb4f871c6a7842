/*
 * Routes menu identifiers to their destinations and returns true once an identifier is handled.
 * Some identifiers go through Navigator to a Screen, and some start an activity directly.
 * Identifiers matching an ActivityAction are passed to the callback the owner supplies. Anything
 * else goes to the base MenuActionHandler.
 */
package de.torrotia.mobile.presentation.ui.support

import android.content.Context
import android.content.Intent
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.myhealth.backtraining.presentation.ui.BackTrainingActivity
import de.torrotia.myhealth.contact.presentation.ui.ContactMenuActivity
import de.torrotia.myhealth.contract.presentation.ui.ContractActivity
import de.torrotia.myhealth.customersupport.presentation.ui.SupportIdentifierActivity
import de.torrotia.myhealth.foundation.common.navigation.Navigator
import de.torrotia.myhealth.foundation.common.navigation.Screen
import de.torrotia.myhealth.healthportal.presentation.ui.HealthPortalActivity
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.serviceguide.presentation.ui.ServiceGuideActivity

/**
 * The callback receives the ActivityAction entries this handler does not launch itself, so the
 * owner decides how and when they run.
 */
internal class NavigationMenuActionHandler(
    private val activityActionHandler: (ActivityAction) -> Unit,
) : MenuActionHandler() {

    /**
     * Built once per handler, for example "inbox" maps to Inbox. associateBy keeps the last entry
     * for a repeated key, so the identifiers must stay unique.
     */
    private val activityActionMap = ActivityAction.entries.associateBy { it.identifier }

    /**
     * Every literal branch starts navigation and then returns true to mark the identifier as
     * consumed.
     */
    override fun handleAppIdentifier(context: Context, identifier: String): Boolean = when (identifier) {
        "generalSettings" -> {
            Navigator.navigateTo(Screen.GeneralSettings)
            true
        }
        "support" -> {
            SupportIdentifierActivity.start(context)
            true
        }
        "travel" -> {
            context.startActivity(Intent(context, TravelMenuActivity::class.java))
            true
        }
        "contracts" -> {
            ContractActivity.start(context)
            true
        }
        "profile" -> {
            Navigator.navigateTo(Screen.Profile)
            true
        }
        "serviceGuide" -> {
            context.startActivity(Intent(context, ServiceGuideActivity::class.java))
            true
        }
        "healthPortal" -> {
            HealthPortalActivity.start(context)
            true
        }
        "backTraining" -> {
            BackTrainingActivity.start(context)
            true
        }
        "contact" -> {
            context.startActivity(Intent(context, ContactMenuActivity::class.java))
            true
        }
        else -> {
            // For example, "billSubmission" is found here and goes to the callback. An unknown
            // string reaches the base class, and its return value is passed on unchanged.
            val action = activityActionMap[identifier] ?: return super.handleAppIdentifier(context, identifier)
            activityActionHandler(action)
            true
        }
    }

    /**
     * These identifiers must not match a literal branch above, because the when checks those first
     * and the map would never be consulted.
     */
    enum class ActivityAction(val identifier: String) {
        ContractLink("contractLink"),
        UnlockAccount("unlockAccount"),
        BillManagement("billManagement"),
        BillSubmission("billSubmission"),
        Inbox("inbox"),
    }
}
