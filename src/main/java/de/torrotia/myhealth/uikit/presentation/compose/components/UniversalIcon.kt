/*
 * Loads an icon's SVG through Coil and draws it with an optional color filter and an optional
 * error painter. The SVG reference is chosen by whether the current Material color scheme is
 * light.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.uicomposables.theme.extension.isLight

/**
 * A Svg display component based on Coil's AsyncImage support for svg decoding
 */
@Composable
fun UniversalIcon(
    modifier: Modifier = Modifier,
    icon: IconInformation?,
    contentDescription: String,
    tintColor: Color? = null,
    errorPainter: Painter? = null,
) {
    // The SVG decoder factory is set on the request so that Coil can decode the SVG data that the
    // icon reference points to.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(icon?.getMatchingSvgReference(MaterialTheme.colorScheme.isLight()))
        .decoderFactory(SvgDecoder.Factory())
        .build()

    // If the icon is null, both the data and the tint are null. A non-null tintColor only reaches
    // the image through the icon's own filter method.
    val tint = icon?.getMatchingColorFilter(tintColor)

    // FillHeight scales the image to fill the modifier's height while keeping its aspect ratio.
    // errorPainter is shown when the load fails.
    AsyncImage(
        modifier = modifier,
        model = request,
        contentDescription = contentDescription,
        colorFilter = tint,
        contentScale = ContentScale.FillHeight,
        error = errorPainter,
    )
}
