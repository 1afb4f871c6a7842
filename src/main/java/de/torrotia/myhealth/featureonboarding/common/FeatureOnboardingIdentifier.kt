/*
 * Names onboarding features by a string value, which FeatureOnboardingNotFoundException puts into
 * its message.
 */
package de.torrotia.myhealth.featureonboarding.common

enum class FeatureOnboardingIdentifier(val value: String) {

    BillManagement("billSubmission"),

    BillSubmission("billSubmission")

}
