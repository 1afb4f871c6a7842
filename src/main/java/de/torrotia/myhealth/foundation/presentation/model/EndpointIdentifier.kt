/*
 * Groups the string keys the app uses to name remote endpoints into one enum per area, each
 * constant supplying its key through the overridden value property of the shared app-configuration
 * EndpointIdentifier. Because every enum implements this nested interface, callers can accept any
 * of them as one type and read only value. Constant names repeat across enums while their keys
 * differ, so the enclosing enum matters when picking one.
 */
package de.torrotia.myhealth.foundation.presentation.model

interface EndpointIdentifier : de.torrotia.appconfiguration.presentation.model.EndpointIdentifier {

    /**
     * Keys here carry no area prefix, unlike most other groups; CONTRACTS here maps to
     * 'contracts', while the constant of the same name in the next group uses a different key.
     */
    enum class Common(override val value: String) : EndpointIdentifier {
        INSURANTS("insurants"),
        ONBOARDING("onboarding"),
        FEATURE_ONBOARDING("feature_onboarding"),
        FEATURE_ONBOARDING_STATUS("feature_onboarding_status"),
        SERVICE_GUIDE("service_guide"),
        IMPRINT("imprint"),
        ID_GENERATOR("id_generator"),
        USER_DATA("userdata"),
        CONTRACTS("contracts")
    }

    enum class HUK(override val value: String) : EndpointIdentifier {
        TARIFF_CALCULATOR("hukde_tariff_calculator"),
        CONTRACTS("hukde_contracts_overview"),
        USER_PROFILE("hukde_user_profile"),
        NAME("hukde_name"),
        ADDRESS("hukde_address"),
        PAYMENTS("hukde_payments"),
        CONTACT("hukde_contact"),
        CONSULTANT("hukde_consultant"),
        HOMEPAGE("hukde_homepage")
    }

    enum class CIAM(override val value: String) : EndpointIdentifier {
        CONTRACT_LINK("ciam_contract_link"),
        UNLOCK_ACCOUNT("ciam_unlock_account")
    }

    enum class Consent(override val value: String) : EndpointIdentifier {
        CONSENTS("consents")
    }

    enum class Notification(override val value: String) : EndpointIdentifier {
        /**
         * Each operation gets its own key, so register, unregister and status lookups resolve to
         * three separate keys.
         */
        REGISTER("notifications_post_deviceid_and_userid"),
        UNREGISTER("notifications_delete_deviceid"),
        STATUS("notifications_get_deviceid"),
        TOPICS("notifications_topics")
    }

    enum class NavigationMenu(override val value: String) : EndpointIdentifier {
        SERVICES("menu_services"),
        INSURANCE("menu_insurance"),
        SETTINGS("menu_settings")
    }

    enum class SubMenu(override val value: String) : EndpointIdentifier {
        HEALTH_PORTAL("health_portal_submenu")
    }

    enum class Travel(override val value: String) : EndpointIdentifier {
        EMERGENCY_CONTACT("travel_emergency_contact"),
        COUNTRIES("travel_countries"),
        FLAGS("travel_flags"),
        DISEASES("travel_diseases")
    }

    enum class Contact(override val value: String) : EndpointIdentifier {
        FEEDBACK("feedback"),
        CONTACT("contact")
    }

    enum class Inbox(override val value: String) : EndpointIdentifier {
        GET_ITEMS("inbox_service_accountings"),
        GET_STATUS("inbox_status"),
        /**
         * Shares the key 'inbox_status' with GET_STATUS; the two differ only by constant, so
         * mapping a key string back to an enum value cannot tell them apart.
         */
        PUT_STATUS("inbox_status"),
        GET_DOCUMENT("inbox_document"),
        /**
         * Uses the same key as GET_DOCUMENT, so the same rule applies.
         */
        POST_READ("inbox_document")
    }

    enum class Submission(override val value: String) : EndpointIdentifier {
        BARMER_TERMS("bill_submit_barmer_terms"),
        FAQ("bill_submit_faq"),
        CREATE("invoice_submission_create"),
        DETAILS("invoice_submission_details"),
        ADD_FILE("invoice_submission_add_file"),
        SUBMIT("invoice_submission_submit")
    }

    enum class BackTraining(override val value: String) : EndpointIdentifier {
        SUBSCRIPTION_INIT("back_training_init"),
        SUBSCRIPTION_RENEW("back_training_renew"),
        APPLICATION_INFO("back_training_appinfo"),
        SCOPE("back_training_scope")
    }
}
