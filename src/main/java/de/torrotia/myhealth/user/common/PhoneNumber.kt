package de.torrotia.myhealth.user.common

/**
 * Phone number kinds, each paired with the string identifier given here, plus UNKNOWN.
 */
enum class PhoneNumber(val identifier: String) {
    HOME("numberHome"),
    WORK("numberWork"),
    HOME_MOBILE("numberMobile"),
    WORK_MOBILE("numberWorkMobile"),
    UNKNOWN("");
}
