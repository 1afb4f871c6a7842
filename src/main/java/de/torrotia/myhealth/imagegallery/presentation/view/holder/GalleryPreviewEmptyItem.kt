/*
 * Label, icon and color resources for an empty preview list.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.holder

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class GalleryPreviewEmptyItem(
    val label: String,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int
)
