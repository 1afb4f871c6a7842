/*
 * Turns a navigation-menu JSON string into a NavigationMenu. It uses one shared Jackson mapper
 * that knows the model class of every NavigationMenuItemType.
 */
package de.torrotia.myhealth.menu.data.parser

import com.fasterxml.jackson.databind.ObjectMapper
import de.torrotia.foundation.common.error.ResponseParseException
import de.torrotia.foundation.extensions.named
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.data.support.NavigationMenuItemType

object NavigationMenuResponseParser {
    @Throws(ResponseParseException::class)
    fun parse(json: String): NavigationMenu {
        return try {
            objectMapper.readValue(json, NavigationMenu::class.java)
        } catch (exception: Throwable) {
            // Any failure while reading is rethrown as ResponseParseException, with the original
            // error kept as its cause.
            throw ResponseParseException(cause = exception)
        }
    }

    /**
     * Built when the object is first initialised. Each item type's model class is registered
     * together with its value, so polymorphic menu items can be mapped to their classes.
     */
    private val objectMapper = ObjectMapper().apply {
        val namedClasses = NavigationMenuItemType.values()
            .map { it.modelClass.named(it.value) }.toTypedArray()
        registerSubtypes(*namedClasses)
    }
}
