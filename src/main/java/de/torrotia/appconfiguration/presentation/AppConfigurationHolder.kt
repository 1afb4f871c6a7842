/*
 * A process-wide slot for the current configuration wrapper, shared by both commands.
 */
package de.torrotia.appconfiguration.presentation

import de.torrotia.appconfiguration.presentation.model.AppConfigurationWrapper

internal object AppConfigurationHolder {

    var wrapper: AppConfigurationWrapper? = null

}
