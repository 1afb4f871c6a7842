/*
 * Renders sample layouts of the menu tiles with fixed text, string resources and no-op callbacks:
 * a close-ads image, a scrolling column of tile rows ending in an advertisement pager, and
 * standalone advertisement and info-with-button tiles. Each field holds its own composable lambda.
 * The fields share no state, so they can be invoked independently, but only from inside a
 * composition, because they read resources and remember state.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.menu.R
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.uicomposables.theme.corporateColorScheme

internal object `ComposableSingletons$MenuTilesKt` {
  internal val closeAdsImage: @Composable () -> Unit =
      @Composable {
        // painterResource and stringResource resolve during composition, so the content
        // description follows the current locale for accessibility services.
        Image(painter = painterResource(R.drawable.ic_close_ads), contentDescription =
            stringResource(R.string.common_label_close))
      }

  internal val menuTilesSample: @Composable () -> Unit =
      @Composable {
        // Remembering the state keeps the scroll position across recompositions; a fresh state on
        // each pass would jump back to the top.
        val scrollState: ScrollState = rememberScrollState()
        // padding comes after verticalScroll, so the 16dp horizontal inset is part of the scrolled
        // content rather than the viewport.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(state = scrollState).padding(horizontal
            = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
          // spacedBy adds gaps only between children, so this spacer plus the 16dp gap puts the
          // first row 32dp below the top.
          Spacer(modifier = Modifier.height(16.dp))
          // run only scopes each row's locals, such as its modifier.
          run {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment
                = Alignment.Top) {
              // With a single child, weight(1f) takes the whole row width, and ratio 2 halves it
              // for the height: a 328dp row gives a 328x164dp tile.
              val tileModifier: Modifier = Modifier.weight(1.0f).aspectRatio(ratio = 2.0f)
              IconTile(title = "Rechnung\u00adeinreichen\u00ad1\u00adeinreichen\u00adeinreichen\u00adeinreichen", modifier =
                  tileModifier, icon = null, onClick =
                  {})
            }
          }
          run {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment
                = Alignment.Top) {
              // Both children share this modifier. Each gets weight 1, so the width is split
              // evenly after the 16dp gap, and ratio 1 makes the tiles square: in a 328dp row each
              // tile is (328-16)/2 = 156dp per side.
              val modifier: Modifier = Modifier.weight(1.0f).aspectRatio(ratio = 1.0f)
              // This long title tests wrapping inside a square tile next to an info tile of equal
              // size.
              IconTile(title = "Rechnung einreichen 2 mit einem sehr langen title", modifier =
                  modifier, icon = null, onClick =
                  {})
              InfoWithButtonTile(modifier = modifier, title = stringResource(R.string.common_error_form_title),
                  infotext = stringResource(R.string.common_label_active), buttonText = stringResource(R.string.common_label_ok))
            }
          }
          run {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment
                = Alignment.Top) {
              val modifier: Modifier = Modifier.weight(1.0f).aspectRatio(ratio = 1.0f)
              // This row repeats the previous one with a short title, so the two cases can be
              // compared.
              IconTile(title = "Rechnung einreichen 2", modifier = modifier, icon = null, onClick = {})
              InfoWithButtonTile(modifier = modifier, title = stringResource(R.string.common_error_form_title),
                  infotext = stringResource(R.string.common_label_active), buttonText = stringResource(R.string.common_label_ok))
            }
          }
          // The pager gets a one-element list, and its height equals its width through ratio 1.
          // Both callbacks ignore all three of their arguments.
          AdvertisementPager(items = listOf(AdvertisementElement("",
              "Advertisement 1", stringResource(R.string.ciamkit_biometric_identifier_fingerprint_description),
              stringResource(R.string.common_label_ok), Action(Action.Type.APP_IDENTIFIER, ""),
              null, "https://cdn.example/images/meine-gesundheit/corona-web.jpg", "",
              "")), modifier = Modifier.aspectRatio(ratio = 1.0f), onShown
              = { _, _, _ ->  }, onButtonClicked = { _, _, _ ->  })
          Spacer(modifier = Modifier.height(16.dp))
        }
      }

  internal val advertisementTileSample: @Composable () -> Unit =
      @Composable {
        // Ratio 2.3 sets the height to width/2.3, for example 230dp wide gives 100dp tall.
        AdvertisementTile(modifier = Modifier.aspectRatio(ratio = 2.3f), backgroundColor =
            corporateColorScheme.white, title = "Advertisement with a longer than expected title",
            description = stringResource(R.string.ciamkit_biometric_identifier_fingerprint_description),
            buttonTitle = stringResource(R.string.common_label_ok))
      }

  internal val infoWithButtonTileSample: @Composable () -> Unit =
      @Composable {
        // The longer-than-usual title checks wrapping at ratio 2.4.
        InfoWithButtonTile(modifier = Modifier.aspectRatio(ratio = 2.4f), title = "Some Dummy title for an info tile",
            infotext = stringResource(R.string.ciamkit_biometric_identifier_fingerprint_description),
            buttonText = stringResource(R.string.common_label_ok))
      }
}
