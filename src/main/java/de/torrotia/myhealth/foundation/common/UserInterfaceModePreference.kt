/*
 * Maps each theme preference to a UI mode; SYSTEM carries null instead.
 */
package de.torrotia.myhealth.foundation.common

import de.torrotia.corporatetheme.theme.Theme

enum class UserInterfaceModePreference(val associatedUiMode: Theme.UserInterfaceMode?) {
    SYSTEM(null),
    DARK(Theme.UserInterfaceMode.DARK),
    LIGHT(Theme.UserInterfaceMode.LIGHT)
}
