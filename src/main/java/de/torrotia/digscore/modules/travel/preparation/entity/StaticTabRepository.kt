/*
 * Repository contract for StaticTab that adds an import from a JSON string.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import de.torrotia.foundation.base.BaseRepository

interface StaticTabRepository : BaseRepository<StaticTab> {

    fun importJson(json: String)

}
