/*
 * Gives each service context constant a string value; ServiceGuide is the only constant.
 */
package de.torrotia.myhealth.insurant.common

enum class ServiceContext constructor(val value: String) {
    ServiceGuide("SERVICEGUIDE");
}
