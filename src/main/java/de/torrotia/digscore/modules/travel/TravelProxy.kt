package de.torrotia.digscore.modules.travel

import de.torrotia.digscore.modules.travel.emergency.EmergencyManager
import de.torrotia.digscore.modules.travel.preparation.PreparationManager

/**
 * Internal constructor: only this module creates instances; callers reach the managers through it.
 */
class TravelProxy internal constructor(
    /**
     * Provides functionality for user specific preparation data.
     */
    val preparationManager: PreparationManager,
    /**
     * Provides functionality for emergency operations.
     */
    val emergencyManager: EmergencyManager,
    )
