package io.gallero.sdk.ui_v2.document.screen.crop

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView

import io.gallero.sdk.ui.EditPolygonImageView
import io.gallero.sdk.ui.MagnifierView
import io.gallero.sdk.ui_v2.document.R

/**
 * AndroidView wrapper for EditPolygonImageView that integrates it with CroppingState
 * 
 * @param croppingState The CroppingState containing polygon and rotation state
 * @param edgeColor Color for polygon edges (default white)
 * @param edgeColorOnLine Color for polygon edges when dragging anchor point (default white)
 * @param anchorPointsColor Color for anchor points (default white)
 */
@Composable
fun CropPolygonImageView(
    modifier: Modifier = Modifier,
    croppingState: CroppingState,
    imageState: State<Bitmap?>,
    edgeColor: Color = Color.White,
    edgeColorOnLine: Color = Color.White,
    anchorPointsColor: Color = Color.White,
) {
    val isInspecting = LocalInspectionMode.current
    val context = LocalContext.current
    
    val container = remember {
        // Minimal placeholder view for Compose preview mode
        if (isInspecting) {
            // In inspection mode an empty FrameLayout is used instead of the layout, so
            // findViewById below returns null and the safe calls become no-ops.
            return@remember FrameLayout(context);
        }
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.crop_polygon_image_view, null, false)
    }

    // Remembered, so the effects and the factory always act on the same view instances across
    // recompositions.
    val editPolygonImageView = remember { container.findViewById<EditPolygonImageView>(R.id.edit_polygon_image_view) }
    val magnifierView = remember { container.findViewById<MagnifierView>(R.id.magnifier_view) }

    // Listen to CroppingState changes
    val currentRotation by croppingState.rotation.collectAsState()
    val currentPolygon by croppingState.polygon.collectAsState()
    val currentLines by croppingState.lines.collectAsState()
    val currentDetectedLines by croppingState.detectedLines.collectAsState()

    // Update rotation when it changes
    LaunchedEffect(currentRotation) {
        // We only want an animation when the view was already attached to the window. 
        // Otherwise just set the new value directly without animating.
        if(container.isAttachedToWindow) {
            // Fractional degrees are truncated by toInt.
            editPolygonImageView?.setRotationAnimated(croppingState.rotation.value.toInt().toFloat())
        } else {
            editPolygonImageView?.setRotation(croppingState.rotation.value.toInt().toFloat())
        }
    }

    // Update polygon when it changes
    LaunchedEffect(currentPolygon) {
        if (!isInspecting) {
            editPolygonImageView?.polygon = croppingState.polygon.value
        }
    }

    // Update lines and detectedLines when they change
    LaunchedEffect(currentLines + currentDetectedLines) {
        if (!isInspecting) {
            editPolygonImageView?.postLines(croppingState.lines.value, croppingState.detectedLines.value)
        }
    }

    val imageBitmap = imageState.value
    // Colors are applied again only when the bitmap changes; a change to a color parameter alone
    // does not rerun this effect.
    LaunchedEffect(imageBitmap) {
        editPolygonImageView?.setEdgeColor(edgeColor.toArgb())
        editPolygonImageView?.setEdgeColorOnLine(edgeColorOnLine.toArgb())
        editPolygonImageView?.setAnchorPointsColor(anchorPointsColor.toArgb())

        // Set initial image
        editPolygonImageView?.setImageBitmap(imageState.value)
        editPolygonImageView?.let {
            // Initialize magnifier with the image view
            magnifierView?.setupMagnifier(it)
        }
    }

    // Without a bitmap, an empty clipped box holds the space and the Android view is not composed.
    if (imageBitmap == null) {
        Box(
            modifier = modifier.clipToBounds()
        )
        return
    }

    AndroidView(
        modifier = modifier
            .clipToBounds(),
        factory = {
            if(!isInspecting) {
                // The polygon goes back into CroppingState only when a drag ends, not on every
                // move, and each point is copied into a new PointF.
                editPolygonImageView!!.setEditPolygonDragStateListener(object : EditPolygonImageView.EditPolygonDragStateListener {
                  override fun onDragStateChanged(isDragging: Boolean) {
                    if (!isDragging) {
                        // Get the current polygon from the view and update our state
                        croppingState.updatePolygon(
                            editPolygonImageView.polygon.map { PointF(it.x, it.y) }.toList()
                        )
                    }
                  }
                })
            }
            container
        }
    )
}
