/*
 * Wraps a nullable info callback in a non-null lambda that ignores a null callback.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

private fun iconTileInfoClick(onInfoClicked: (() -> Unit)?): () -> Unit = {
    onInfoClicked?.invoke()
}
