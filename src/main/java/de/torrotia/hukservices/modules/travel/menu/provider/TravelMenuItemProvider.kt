/*
 * Turns TravelMenuItem models into card entries for a card menu, keeping their order. An item
 * whose type is "smallCard" becomes a SimpleCardItem with no subtitle. Any other type becomes a
 * full CardItem.
 */
package de.torrotia.hukservices.modules.travel.menu.provider

import android.content.Context
import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SimpleCardItem
import de.torrotia.myhealth.uikit.presentation.extensions.drawableResourceId

class TravelMenuItemProvider {

    fun getItems(
        context: Context,
        items: List<TravelMenuItem>
    ): List<Any> {
        val listItems = mutableListOf<Any>()
        items.map {
            // Only the exact string "smallCard" picks the simple card; any other type value falls
            // through to CardItem.
            val item = if (it.type == "smallCard") {
                // The icon stays null when iconName is null; otherwise the name is resolved to a
                // drawable resource id through the context.
                SimpleCardItem(it.identifier,
                    it.title,
                    it.iconName?.let { name -> context.drawableResourceId(name) })
            } else {
                CardItem(it.identifier,
                    it.title,
                    it.subTitle,
                    it.iconName?.let { name -> context.drawableResourceId(name) })
            }
            listItems.add(item)
        }

        return listItems
    }
}
