/*
 * Pairs each list item kind with a string identifier equal to its name.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.common

enum class EmergencyListItemIdentifier(val identifier: String) {
    Phone("Phone"),
    Contact("Contact")
}
