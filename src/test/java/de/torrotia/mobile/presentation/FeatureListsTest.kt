package de.torrotia.mobile.presentation

import android.app.Activity
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.foundation.config.GlobalHeader
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler
import de.torrotia.myhealth.serviceguide.presentation.ui.ServiceGuideActivity
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import de.torrotia.myhealth.contact.R as ContactR
import de.torrotia.myhealth.contract.R as ContractR
import de.torrotia.myhealth.customersupport.R as SupportR
import de.torrotia.myhealth.serviceguide.R as ServiceGuideR

/**
 * The features whose screens are lists (contracts, support identifier, feedback form, service
 * guide, bills), opened from the signed-in main screen by their menu identifiers: each shows its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureListsTest {

    @get:Rule
    val signedIn = SignedInApp()
    private val host get() = signedIn.host
    private val app get() = signedIn.app

    /** Signs in and opens the feature of the menu [identifier]. */
    private fun open(identifier: String): Activity {
        val main = signedIn.signIn()
        NavigationMenuActionHandler {}.handleAppIdentifier(main, identifier)
        return host.await { host.top?.takeIf { it !== main } }
    }

    private fun shows(vararg texts: String) = host.await { host.texts().takeIf { it.containsAll(texts.toList()) } }

    @Test
    @Config(qualifiers = "h1200dp") // the start's screen height: all four rows show
    fun contractsListTheSeededContractsOneCancelled() {
        open("contracts")
        val numbers = listOf("KV-1001-01", "KV-1002-01", "KV-1001-02", "ARK-1001-01").map { app.getString(ContractR.string.label_contract_number, it) }
        val shown = shows(*numbers.toTypedArray())

        assertEquals(numbers, shown.filter { it in numbers })
        fun status(label: Int) = app.getString(ContractR.string.label_contract_status, app.getString(label))
        assertEquals(3, shown.count { it == status(ContractR.string.common_label_active) })
        assertEquals(1, shown.count { it == status(ContractR.string.common_label_inactive) })
    }

    @Test
    fun supportIdentifierShowsTheUsersIdentifier() {
        open("support")
        val identifier = HukFoundationConfiguration.headerProvider.headers[GlobalHeader.SUPPORT_ID]!!
        shows(app.getString(SupportR.string.label_support_identifier_title), identifier.replace("-", ""))
    }

    @Test
    fun feedbackFormRefusesAnEmptyMessageAndPostsATypedOne() {
        open("contact")
        host.await { host.tap(app.getString(ContactR.string.label_contact_feedback_item_title)).takeIf { it } }
        val send = app.getString(SupportR.string.common_label_send)
        shows(send, app.getString(SupportR.string.label_feedback_form_title))

        check(host.tap(send))
        shows(app.getString(SupportR.string.label_feedback_error_validation_message_empty))
        assertEquals(emptyList<String>(), signedIn.server.posts())

        check(host.type("uiTextAreaFormMessage", "Die App gefällt mir."))
        check(host.tap(send))
        val post = JSONObject(host.await { signedIn.server.posts().singleOrNull() })
        assertEquals("feedback", post.getString("kind"))
        assertTrue(post.getString("message"), post.getString("message").startsWith("Die App gefällt mir."))
        // back on the contact menu, its dialog in front says so
        shows(app.getString(ContactR.string.label_contact_form_feedback_success))
    }

    @Test
    fun serviceGuideListsItsCategoriesAndFindsServiceTypesForAQuery() {
        open("serviceGuide")
        // the first start's service onboarding comes first
        host.await { host.tap(app.getString(ServiceGuideR.string.label_service_guide_onboarding_proceed_label)).takeIf { it } }
        shows("Ambulant", "Zahn")

        check(host.tap("uiExtendedFabServiceGuideSearch"))
        // the search field reports its text once it has settled open
        host.settle()
        check(host.type("search_src_text", "behandlung"))
        val found = shows("Arztbesuch", "Zahnbehandlung")
        assertTrue(found.toString(), "Ambulant" !in found)

        // the back key closes the search in the toolbar, not the guide: its categories again
        host.back()
        shows("Ambulant", "Zahn")
        assertTrue(host.top is ServiceGuideActivity)
    }

    @Test
    fun aBillDraftSwipedAwayIsDeletedOnceConfirmed() {
        signedIn.signIn()
        SubmissionListViewModel().datastoreManager.createSubmission(name = "Zahnarzt", defaultName = "Rechnung 1", partnerId = "1001",
            contract = LocalSubmissionContract("KV-1001-01", "KV", "Krankenversicherung"))
        host.await { host.tap("Rechnungsübersicht").takeIf { it } }
        // the bills' feature onboarding comes first
        host.await { host.tap("LOS GEHT'S").takeIf { it } }
        host.await { host.texts().takeIf { texts -> texts.any { "Zahnarzt" in it } } }

        check(host.swipe("Zahnarzt"))
        host.await { host.tap("Delete").takeIf { it } }
        host.await { host.texts().takeIf { texts -> texts.none { "Zahnarzt" in it } && "SUBMISSION CREATE" in texts } }
    }

    @Test
    fun theReviewAfterTheThirdSentBillOpensTheAppsStorePage() {
        signedIn.signIn()
        // three bills sent, each marked as the transmission marks it (the count the list's review rule reads)
        val datastore = SubmissionListViewModel().datastoreManager
        repeat(3) {
            datastore.setSubmissionSent(datastore.createSubmission(name = "Zahnarzt $it", defaultName = "Rechnung $it", partnerId = "1001",
                contract = LocalSubmissionContract("KV-1001-01", "KV", "Krankenversicherung")))
        }
        host.await { host.tap("Rechnungsübersicht").takeIf { it } }
        host.await { host.tap("LOS GEHT'S").takeIf { it } }
        shows(app.getString(SupportR.string.label_application_review_title))
        check(host.tap(app.getString(SupportR.string.label_application_review_positive)))
        // the device has no Play Store to ask for a review flow: the store opens on the app's page
        assertEquals("https://play.google.com/store/apps/details?id=de.torrotia.mobile", host.await { host.otherApp }.dataString)
    }
}
