/*
 * Names features by string key, either as enum groups or as single objects built on
 * SimpleFeatureIdentifier. Both kinds implement this interface, so callers treat them alike
 * through value. Several keys match endpoint keys, such as the travel ones, but they belong to a
 * separate type.
 */
package de.torrotia.myhealth.foundation.presentation.model

interface FeatureIdentifier : de.torrotia.appconfiguration.presentation.model.FeatureIdentifier {

    enum class Common(override val value: String) : FeatureIdentifier {
        INSURANTS("insurants"),
        SERVICE_GUIDE("service_guide")
    }

    object HealthPortal : SimpleFeatureIdentifier("health_portal")

    object Contracts : SimpleFeatureIdentifier("contracts")

    object Inbox : SimpleFeatureIdentifier("inbox")

    /**
     * The key differs from the object name, so look this feature up by the object rather than by
     * the string.
     */
    object GlobalOutage : SimpleFeatureIdentifier("bcm")

    enum class Travel(override val value: String) : FeatureIdentifier {
        COUNTRIES("travel_countries"),
        DISEASES("travel_diseases"),
        EMERGENCY_NUMBERS("travel_emergency_numbers"),
        EMERGENCY_CONTACT("travel_emergency_contact"),
        CHECKLISTS("travel_checklists")
    }

    enum class Contact(override val value: String) : FeatureIdentifier {
        FEEDBACK("feedback"),
        CONTACT("contact")
    }

    enum class Notification(override val value: String) : FeatureIdentifier {
        SETTINGS("notifications_settings")
    }

    enum class Bill(override val value: String) : FeatureIdentifier {
        SUBMISSION("bill_submission")
    }

    object BackTraining : SimpleFeatureIdentifier("back_training")
}
