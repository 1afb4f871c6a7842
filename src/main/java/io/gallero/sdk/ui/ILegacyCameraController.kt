/*
 * A memberless interface extending ICameraViewController; ILiveDetectionCameraController builds on
 * it.
 */
package io.gallero.sdk.ui

public interface ILegacyCameraController : ICameraViewController
