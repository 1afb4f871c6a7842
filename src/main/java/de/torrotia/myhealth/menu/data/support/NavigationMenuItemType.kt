/*
 * Lists the navigation menu tile kinds, pairing each string value with the Tile subclass that
 * models it.
 */
package de.torrotia.myhealth.menu.data.support

import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.IconTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.InfoTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.Tile

/**
 * Each value should stay distinct so that one value maps to one model class.
 */
enum class NavigationMenuItemType(val value: String, val modelClass: Class<out Tile>) {

    ICON_TILE("icon", IconTile::class.java),

    INFO_TILE("info", InfoTile::class.java),

    ADVERTISEMENT_TILE("advertisement", AdvertisementTile::class.java);

}
