package de.torrotia.myhealth.uikit.presentation.extensions

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorInt

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.myhealth.uikit.presentation.ui.extensions.getPreferredUiMode

/**
 * Sets the image of the view to a matching vector from the [IconInformation] input
 * If [tintColor] is present also applies any tint while at it.
 *
 * @param icon from which a matching reference for the icon will be chosen
 * @param tintColor optional tint, resolved through [IconInformation.getMatchingTintColor]
 * @return whether any matching icon was found
 */
fun ImageView.setUniversalIcon(
    icon: IconInformation?,
    @ColorInt tintColor: Int? = null,
    uiMode: Theme.UserInterfaceMode = context.getPreferredUiMode()
): Boolean {
    if (icon != null) {
        val matchingReference = icon.getMatchingSvgReference(uiMode)
        if (matchingReference != null) {
            // A new loader with SVG decoding is built on every call. The request is enqueued, so
            // the image arrives asynchronously.
            val imageLoader = ImageLoader.Builder(context)
                .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
                .build()

            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(matchingReference)
                    .target(this)
                    .build()
            )
            // The tint is set right after enqueueing, not after loading finishes. True means a
            // reference was found, not that loading succeeded.
            icon.getMatchingTintColor(tintColor)?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
            return true
        }
    }
    // With a null icon or no reference for uiMode, the current image and tint stay untouched.
    return false
}
