package de.torrotia.myhealth.user.common

/**
 * Email kinds, each paired with the string identifier given here.
 */
enum class Email(val identifier: String) {
    DEFAULT("default"),
    COMMUNICATION("communication");

}
