package io.gallero.sdk.process

/**
 * The filter a legacy page was processed with, stored by name in its parcel.
 */
enum class ImageFilterType {
    NONE
}
