/*
 * Declares a file-private no-op lambda that does nothing when invoked.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

private val advertisementPagerEmptyAction: () -> Unit = {}
