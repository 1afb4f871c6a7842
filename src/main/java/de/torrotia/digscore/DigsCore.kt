/*
 * Entry contract exposing the shared foundation and the travel module proxy.
 */
package de.torrotia.digscore

import de.torrotia.digscore.modules.travel.TravelProxy
import de.torrotia.foundation.HukFoundation

interface DigsCore {

    val foundation: HukFoundation

    val travelProxy: TravelProxy
}
