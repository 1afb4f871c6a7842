/*
 * Process-wide holder for the DI component and configuration, both null until assigned.
 */
package de.torrotia.ciamkit.domain.configuration

import de.torrotia.ciamkit.core.di.components.CiamKitComponent
import de.torrotia.ciamkit.domain.models.Configuration

object ConfigurationCenter {
    var component: CiamKitComponent? = null
    var configuration: Configuration? = null
}
