/*
 * Mirrors the navigation-menu parser for sub-menus: JSON text becomes a SubMenu, read by a mapper
 * that has every SubMenuItemType model class registered.
 */
package de.torrotia.myhealth.menu.data.parser

import com.fasterxml.jackson.databind.ObjectMapper
import de.torrotia.foundation.common.error.ResponseParseException
import de.torrotia.foundation.extensions.named
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu
import de.torrotia.myhealth.menu.data.support.SubMenuItemType

object SubMenuResponseParser {
    @Throws(ResponseParseException::class)
    fun parse(json: String): SubMenu {
        return try {
            objectMapper.readValue(json, SubMenu::class.java)
        } catch (exception: Throwable) {
            // Catching Throwable means every reading error reaches callers as a single exception
            // type, with the cause attached.
            throw ResponseParseException(cause = exception)
        }
    }

    /**
     * Registration happens once per process, on first use, and is shared by all parse calls.
     */
    private val objectMapper = ObjectMapper().apply {
        val namedClasses = SubMenuItemType.values()
            .map { it.modelClass.named(it.value) }.toTypedArray()
        registerSubtypes(*namedClasses)
    }
}
