/*
 * Public enum of three plain constants, with no properties or methods attached.
 */
package io.gallero.sdk.ui_v2.common.components

public enum class GalleroButtonType {
    Outlined,
    Shape,
    Text,
}
