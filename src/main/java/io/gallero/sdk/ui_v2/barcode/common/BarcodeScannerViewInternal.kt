/*
 * Builds the barcode scanner screen from a view model's configuration: it installs a theme made
 * from the configuration's palette and localization, then gives layout to
 * BarcodeScannerViewInternalContent inside a BoxWithConstraints. The localization becomes a
 * field-name-to-string map by reflection, and that map backs the theme's Localization. The preview
 * functions build configurations for multiple-scanning mode with large or small collapsed sheets,
 * and for single use, on phone and wide-screen devices, each wrapped in a StubViewModel.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview

import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeTextLocalization
import io.gallero.sdk.ui_v2.barcode.configuration.CollapsedVisibleHeight
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.common.AspectRatio
import io.gallero.sdk.ui_v2.common.FinderStyle
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.theme.Localization
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.GalleroTheme

@Composable
fun BarcodeScannerViewInternal(
    modifier: Modifier = Modifier.fillMaxSize(),
    enabled: Boolean = true,
    onClose: (CloseReason) -> Unit = {},
    viewModel: BaseBarcodeViewModel
) {
    // remember has no keys, so the configuration is read once while this call stays in the
    // composition; a later change to viewModel.configuration, or a different viewModel passed in,
    // is not picked up.
    val configuration = remember { viewModel.configuration }
    // The reflective mapping runs once and is cached with the configuration it came from.
    val mappedLocalization = remember { configuration.localization.mappedStrings() }
    // Content below reads palette and strings from LocalGalleroTheme, so it must stay inside this
    // provider.
    CompositionLocalProvider(
        LocalGalleroTheme provides GalleroTheme(
            palette = configuration.palette,
            localization = Localization(mappedLocalization)
        )
    ) {
        // Context and inspection mode are read from composition locals here so they can be passed
        // as plain values to the content object's constructor.
        val context = LocalContext.current
        val inspectionMode = LocalInspectionMode.current
        BoxWithConstraints(modifier) {
            // The content object becomes the receiver, so Content() is called in its scope and
            // inside the BoxWithConstraints scope; the same modifier given to the box is also
            // passed to it.
            with(BarcodeScannerViewInternalContent(
                enabled,
                configuration,
                inspectionMode,
                viewModel,
                modifier,
                onClose,
                context
            )) { Content() }
        }
    }
}

@Preview(device = "id:pixel_4_xl")
@Composable
fun PreviewMultipleModeLargeSheet() {
    // The MultipleScanningMode is built with its sheet height set first, then assigned as the use
    // case through also.
    val configuration = remember {
        BarcodeScannerConfiguration().apply {
            MultipleScanningMode().apply {
                sheet.collapsedVisibleHeight = CollapsedVisibleHeight.LARGE
            }.also {
                useCase = it
            }
            // Cornered finder with corner radius 4.0 and stroke width 5.0, and a 1.0 by 1.0 aspect
            // ratio.
            viewFinder.style = FinderStyle.createDefaultCornered().apply {
                cornerRadius = 4.0
                strokeWidth = 5.0
            }
            viewFinder.aspectRatio = AspectRatio(1.0, 1.0)
        }
    }

    BarcodeScannerViewInternal(viewModel = StubViewModel(configuration))
}

@Preview(device = "id:pixel_4_xl")
@Composable
fun PreviewMultipleModeSmallSheet() {
    val configuration = remember {
        BarcodeScannerConfiguration().apply {
            MultipleScanningMode().apply {
                sheet.collapsedVisibleHeight = CollapsedVisibleHeight.SMALL
            }.also {
                useCase = it
            }
            viewFinder.style = FinderStyle.createDefaultCornered().apply {
                cornerRadius = 4.0
                strokeWidth = 5.0
            }
            viewFinder.aspectRatio = AspectRatio(1.0, 1.0)
        }
    }

    BarcodeScannerViewInternal(viewModel = StubViewModel(configuration))
}

@Preview(device = "spec:width=1280dp,height=800dp,dpi=240", widthDp = 1024, heightDp = 1024)
@Composable
fun PreviewSamsungFoldMultiple() {
    val configuration = remember {
        BarcodeScannerConfiguration().apply {
            MultipleScanningMode().apply {
                sheet.collapsedVisibleHeight = CollapsedVisibleHeight.LARGE
            }.also {
                useCase = it
            }
            // Unlike the other fold previews, this one starts from the stroked finder style.
            viewFinder.style = FinderStyle.createDefaultStroked().apply {
                cornerRadius = 4.0
                strokeWidth = 5.0
            }
            viewFinder.aspectRatio = AspectRatio(1.0, 1.0)
        }
    }

    BarcodeScannerViewInternal(viewModel = StubViewModel(configuration))
}

@Preview(device = "spec:width=1280dp,height=800dp,dpi=240", widthDp = 1024, heightDp = 1024)
@Composable
fun PreviewSamsungFoldMultipleSmallSheet() {
    val configuration = remember {
        BarcodeScannerConfiguration().apply {
            MultipleScanningMode().apply {
                sheet.collapsedVisibleHeight = CollapsedVisibleHeight.SMALL
            }.also {
                useCase = it
            }
            viewFinder.style = FinderStyle.createDefaultCornered().apply {
                cornerRadius = 4.0
                strokeWidth = 5.0
            }
            viewFinder.aspectRatio = AspectRatio(1.0, 1.0)
        }
    }

    BarcodeScannerViewInternal(viewModel = StubViewModel(configuration))
}

@Preview(device = "spec:width=1280dp,height=800dp,dpi=240", widthDp = 1024, heightDp = 1024)
@Composable
fun PreviewSamsungFoldSingle() {
    // Uses the default configuration untouched.
    BarcodeScannerViewInternal(viewModel = StubViewModel(BarcodeScannerConfiguration()))
}

@Preview(device = "id:pixel_4_xl")
@Composable
fun PreviewSingleMode() {
    // This configuration is not wrapped in remember, so it is rebuilt on every recomposition of
    // the preview.
    val configuration = BarcodeScannerConfiguration().apply {
        viewFinder.aspectRatio = AspectRatio(1.0, 2.0)
    }

    BarcodeScannerViewInternal(viewModel = StubViewModel(configuration))
}

// Maps each String field of the localization to its value, keyed by field name.
fun BarcodeTextLocalization.mappedStrings(): Map<String, String> {
    // Fields are read from BarcodeTextLocalization itself, not from this.javaClass, so fields
    // declared in a subclass or a superclass are not included.
    val aClass = BarcodeTextLocalization::class.java
    val map = mutableMapOf<String, String>()

    // Field names are unique within one class, so no entry overwrites another.
    aClass.declaredFields.forEach { field ->
        field.isAccessible = true
        // The check matches the exact Java type String, which covers both String and String?
        // properties; a null value makes the cast throw.
        if (field.type == String::class.java) {
            val entry = field.name to field.get(this) as String
            map += entry
        }
        // Accessibility is set back to false after each read, whatever it was before.
        field.isAccessible = false
    }
    return map
}
