/*
 * A single shared no-op action for places where a () -> Unit is expected.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

private object InfoWithButtonTileEmptyAction : () -> Unit {
    override fun invoke() {}
}
