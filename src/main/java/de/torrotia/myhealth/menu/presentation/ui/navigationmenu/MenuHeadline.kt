package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * A tile title in the tile's content colour.
 */
@Composable
internal fun MenuHeadline(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = Headline6(
    text = text,
    color = corporateColorScheme.onTileSurface,
    modifier = modifier,
    textAlign = textAlign,
    onTextLayout = onTextLayout
)
