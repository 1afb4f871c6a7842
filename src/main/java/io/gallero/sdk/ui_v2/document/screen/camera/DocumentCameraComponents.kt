/*
 * Renders the document camera's bottom bar with Jetpack Compose and reports where the page preview
 * sits on screen. CameraBottomBar holds no state of its own: every flag and click handler comes
 * from the caller, and the flags decide which configured style and icon each button shows.
 * PagePreview picks its look from the runtime type of the PreviewButton config: a thumbnail loaded
 * from uri with a count Badge, a text button showing a formatted count, or nothing. Each time a
 * preview element is laid out, its bounds in root coordinates are stored under "previewRect" in
 * LocalDocumentAnimationMetadata.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.components.GalleroBarButton
import io.gallero.sdk.ui_v2.common.components.GalleroSnapButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri
import io.gallero.sdk.ui_v2.common.utils.galleroImageFetcherFactory
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.configuration.CameraBottomBar
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentAnimationMetadata
import io.gallero.sdk.ui_v2.document.configuration.NoButtonMode
import io.gallero.sdk.ui_v2.document.configuration.PagePreviewMode
import io.gallero.sdk.ui_v2.document.configuration.PreviewButton
import io.gallero.sdk.ui_v2.document.configuration.TextButtonMode

/**
 * Places import and snapping-mode buttons on the left, the shutter in the middle, and torch plus
 * page preview on the right. Both side rows take weight 1f, so they split the leftover width
 * equally and the shutter stays centered however wide the side contents are. previewDisabled feeds
 * both the shutter and the preview, while pageCount, uri and pageCounterVisible reach only the
 * preview.
 */
@Composable
fun CameraBottomBar(
    modifier: Modifier,
    config: CameraBottomBar,
    autoSnapping: Boolean,
    previewDisabled: Boolean,
    torchOn: Boolean,
    importEnabled: Boolean,
    snappingModeEnabled: Boolean,
    torchEnabled: Boolean,
    torchVisible: Boolean,
    onImportClick: () -> Unit = {},
    onSnappingModeClick: () -> Unit = {},
    onShutterClick: () -> Unit = {},
    onTorchClick: () -> Unit = {},
    onPreviewClick: () -> Unit = {},
    pageCount: Int,
    uri: Uri? = null,
    pageCounterVisible: Boolean
) {
    Column(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // The 24 dp vertical padding sets the bar height around its tallest child, and the 12
            // dp horizontal padding keeps the outer buttons off the screen edges.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each side row splits into two 0.5f boxes, giving its two buttons equal
                    // slots. The outer button aligns to the screen edge and the inner one to the
                    // shutter side.
                    Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterStart) {
                        GalleroBarButton(
                            Modifier.defaultMinSize(minWidth = Constants.Ui.buttonHeight, minHeight = Constants.Ui.buttonHeight),
                            config.importButton,
                            painterResource(R.drawable.ic_import),
                            enabled = importEnabled,
                            onClick = onImportClick
                        )
                    }
                    Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterEnd) {
                        // Only the config style and icon follow autoSnapping. Both branches share
                        // snappingModeEnabled and onSnappingModeClick, and the click passes no
                        // mode value, so the caller must track the current mode and recompose with
                        // the new flag.
                        if (autoSnapping) {
                            GalleroBarButton(
                                Modifier.defaultMinSize(minWidth = Constants.Ui.buttonHeight, minHeight = Constants.Ui.buttonHeight),
                                config.autoSnappingModeButton,
                                painterResource(R.drawable.ic_auto_snapping),
                                enabled = snappingModeEnabled,
                                onClick = onSnappingModeClick
                            )
                        } else {
                            GalleroBarButton(
                                Modifier.defaultMinSize(minWidth = Constants.Ui.buttonHeight, minHeight = Constants.Ui.buttonHeight),
                                config.manualSnappingModeButton,
                                painterResource(R.drawable.ic_manual_snapping),
                                enabled = snappingModeEnabled,
                                onClick = onSnappingModeClick
                            )
                        }
                    }
                    // Together with the spacer at the start of the right row, this keeps a 12 dp
                    // gap on both sides of the shutter.
                    Spacer(Modifier.size(12.dp))
                }
                // Sized to Constants.Ui.buttonHeight, the same value the bar buttons use as their
                // minimum width and height. Its colors and accessibility text come from
                // config.shutterButton.
                GalleroSnapButton(
                    Modifier.size(Constants.Ui.buttonHeight),
                    true,
                    autoSnapping,
                    previewDisabled,
                    config.shutterButton.innerColor.colorOrPalette(),
                    config.shutterButton.outerColor.colorOrPalette(),
                    contentDescription = config.shutterButton.accessibilityDescription.stringTextValue(),
                    onClick = onShutterClick
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.size(12.dp))
                    Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterStart) {
                        // When torchVisible is false, the box stays empty but keeps its 0.5f
                        // weight, so the preview does not slide into the torch slot.
                        if (torchVisible) {
                            if (torchOn) {
                                GalleroBarButton(Modifier.defaultMinSize(Constants.Ui.buttonHeight, Constants.Ui.buttonHeight), config.torchOnButton, painterResource(R.drawable.ic_torch_on), enabled = torchEnabled, onClick = onTorchClick)
                            } else {
                                GalleroBarButton(Modifier.defaultMinSize(Constants.Ui.buttonHeight, Constants.Ui.buttonHeight), config.torchOffButton, painterResource(R.drawable.ic_torch_off), enabled = torchEnabled, onClick = onTorchClick)
                            }
                        }
                    }
                    Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterEnd) {
                        // The preview is enabled exactly when previewDisabled is false. The 52 dp
                        // minimum height reserves room even when nothing is drawn inside.
                        PagePreview(
                            modifier = Modifier.defaultMinSize(minHeight = 52.dp),
                            config = config.previewButton,
                            uri = uri,
                            pageCount = pageCount,
                            pageCounterVisible = pageCounterVisible,
                            enabled = !previewDisabled,
                            onClick = { onPreviewClick() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * With PagePreviewMode, draws a 40 by 56 dp thumbnail and an optional counter badge. With
 * TextButtonMode, draws a text button whose label is the config's format string filled with
 * pageCount. NoButtonMode and any other subtype leave the box empty.
 */
@Composable
private fun PagePreview(
    modifier: Modifier,
    config: PreviewButton,
    uri: Uri?,
    pageCount: Int,
    pageCounterVisible: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Every write below overwrites the same "previewRect" key on each layout pass, so the entry
    // holds the bounds from the latest placement.
    val animationMetadata = LocalDocumentAnimationMetadata.current
    val showPreviewImage = config is PagePreviewMode
    if (!showPreviewImage) {
        modifier.onGloballyPositioned {
            val bounds = it.boundsInRoot()
            animationMetadata["previewRect"] = bounds
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
        if (showPreviewImage) {
            val a11yDescription = config.accessibilityDescription.stringTextValue()
            ConstraintLayout {
                // The image reference has an empty constraint block, so it sits at the layout's
                // default position. The counter reference is anchored to it.
                val (image, counter) = createRefs()
                Box(
                    modifier = Modifier
                        .size(40.dp, 56.dp)
                        .constrainAs(image) {
                        }
                        .onGloballyPositioned {
                            // Records the full 40 by 56 dp thumbnail box in root coordinates after
                            // each layout.
                            animationMetadata["previewRect"] = it.boundsInRoot()
                        }
                        .clip(RoundedCornerShape(2.dp))
                        .background(config.imagePlaceholderColor.colorOrPalette())
                        .border(1.dp, paletteColor { it.sbColorOutline }, RoundedCornerShape(2.dp))
                        .clickable(enabled = enabled, role = Role.Button, onClick = { onClick() })
                        .semantics {
                            // The label sits on the box because the AsyncImage inside passes a
                            // null contentDescription, so the thumbnail is announced once as a
                            // button.
                            contentDescription = a11yDescription
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // With no uri, only the placeholder color and the outline border show.
                    if (uri != null) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(GalleroImageUri(uri))
                                .crossfade(true)
                                .fetcherFactory(galleroImageFetcherFactory(), GalleroImageUri::class.java)
                                .size(240, 336)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // Two gates apply: pageCounterVisible decides whether Badge is composed at all,
                // and Badge itself draws nothing when config.pageCounter.visible is false.
                if (pageCounterVisible) {
                    Badge(
                        modifier = Modifier.constrainAs(counter) {
                            // Linking top and end puts the badge's top-right corner on the
                            // thumbnail's top-right corner, so the badge overlaps the image.
                            top.linkTo(image.top)
                            end.linkTo(image.end)
                        },
                        config = config.pageCounter,
                        count = pageCount
                    )
                }
            }
        } else {
            when (config) {
                is TextButtonMode -> {
                    val a11yLabel = config.accessibilityDescription.stringTextValue()
                    val labelFormat = config.style.text.stringTextValue()
                    // Seeding the state with the formatted text means the first frame already has
                    // a label, before the effect below runs. For example, a format of "%d pages"
                    // with pageCount 3 gives "3 pages".
                    var label by remember {
                        mutableStateOf(String.format(labelFormat, pageCount))
                    }
                    // Refresh the label whenever the page count changes
                    LaunchedEffect(pageCount) {
                        label = String.format(labelFormat, pageCount)
                    }
                    TextButton(
                        onClick = onClick, enabled = enabled, modifier = Modifier
                            .semantics {
                                contentDescription = a11yLabel
                                role = Role.Button
                            }
                            .onGloballyPositioned {
                                val bounds = it.boundsInRoot()
                                animationMetadata["previewRect"] = bounds
                            },
                        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = label, style = LocalGalleroTheme.current.typography.buttonText.copy(color = config.style.color.colorOrPalette())
                        )
                    }
                }
                is NoButtonMode -> { }
                else -> { }
            }
        }
    }
}

/**
 * Shows count in a rounded badge only when config.visible is true. A 12 dp corner radius with a 24
 * dp minimum size makes a single digit a circle. A wider count such as 128 stretches it into a
 * pill, because the radius stays 12 dp and the 4 dp horizontal padding keeps digits off the curved
 * ends.
 */
@Composable
fun Badge(modifier: Modifier = Modifier, config: BadgeStyle, count: Int) {
    if (config.visible) {
        val cornerRadius = 12.dp
        val size = cornerRadius * 2
        val shape = RoundedCornerShape(cornerRadius)
        Box(
            modifier = modifier
                .defaultMinSize(size, size)
                .background(config.background.fillColor.colorOrPalette(), shape)
                .border(config.background.strokeWidth.dp, config.background.strokeColor.colorOrPalette(), shape)
                .clip(shape).padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                count.toString(),
                color = config.foregroundColor.colorOrPalette(),
                maxLines = 1,
                style = LocalGalleroTheme.current.typography.badgeText,
            )
        }
    }
}
