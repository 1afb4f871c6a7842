/*
 * Repository for editable tabs that can also load them from a JSON string.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import de.torrotia.foundation.base.BaseRepository

interface EditableTabRepository : BaseRepository<EditableTab> {

    fun importJson(json: String)

}
