/*
 * Sealed base of the scanning states, so a when over it can be exhaustive within this module.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

public sealed class ScanningState
