/*
 * Private enum naming five layout slots, visible only within this file.
 */
package io.gallero.sdk.ui_v2.common.components

private enum class BottomSheetScaffoldLayoutSlot { TopBar, Body, Sheet, Fab, Snackbar }
