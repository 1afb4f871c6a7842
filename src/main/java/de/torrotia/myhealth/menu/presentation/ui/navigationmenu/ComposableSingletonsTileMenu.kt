/*
 * Builds a fixed list of tile models and hands it to TileMenu with callbacks that do nothing. The
 * list holds one InfoTile, five IconTiles and one AdvertisementTile carrying two
 * AdvertisementElements, and it mixes Size.SMALL and Size.MEDIUM entries. The models are rebuilt
 * on every recomposition because nothing is remembered.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.IconTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.InfoTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.Tile
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.menu.data.model.shared.Size

internal object ComposableSingletonsTileMenu {
  internal val tileMenuSample: @Composable () -> Unit =
      @Composable {
        // Typing the list as List<Tile> shows that all three tile kinds share the Tile supertype.
        // The list order is the order TileMenu receives, and every tile has a distinct
        // first-argument string. The "\n" in the second title forces a line break at that point.
        val tiles: List<Tile> = listOf(InfoTile("contractLink", Size.MEDIUM,
            "Sind Sie bereits Kunde bei der Beispiel-Versicherung?", "Haben Sie bereits Verträge bei uns?",
            "Verträge verknüpfen"),
            IconTile("healthPortal", Size.SMALL, "Gesundheits-\nportal", null, null,
            Action(Action.Type.APP_IDENTIFIER, "")), IconTile("travel", Size.SMALL, "Auslandsreise",
            null, null, Action(Action.Type.APP_IDENTIFIER, "")),
            IconTile("billSubmission", Size.MEDIUM, "Rechnung einreichen", null, null,
            Action(Action.Type.APP_IDENTIFIER, "")), IconTile("backTraining", Size.SMALL, "Rückentraining",
            null, null, Action(Action.Type.APP_IDENTIFIER, "")),
            IconTile("heartRateMonitor", Size.SMALL, "Pulsmesser", null, null,
            Action(Action.Type.APP_IDENTIFIER, "")),
            AdvertisementTile("advertisement", Size.MEDIUM, listOf(AdvertisementElement("corona-pandemie",
            "Corona-Pandemie", "Wichtige Infos zu Corona und Ihrem Versicherungsschutz",
            "Mehr erfahren", Action(Action.Type.APP_IDENTIFIER, ""), null, "https://cdn.example/images/meine-gesundheit/corona-web.jpg",
            "", ""), AdvertisementElement("fitness", "Fitness-Tipps", "Der Ratgeber rund um Ihre Fitness",
            "Jetzt entdecken", Action(Action.Type.APP_IDENTIFIER, ""), null,
            "https://cdn.example/images/meine-gesundheit/fitness-web.jpg", "", ""))))
        // The three single-argument click callbacks and the two three-argument advertisement
        // callbacks all discard their inputs, so taps and shown events have no effect here.
        TileMenu(tiles = tiles, onIconTileClicked = {}, onInfoIconClicked = {}, onInfoTileButtonClicked = {}, onAdvertisementShown
            = { _, _, _ ->  }, onAdvertisementButtonClicked = { _, _, _ ->  })
      }
}
