/*
 * A memberless interface extending ILegacyCameraController; IAutoSnappingViewController builds on
 * it.
 */
package io.gallero.sdk.ui

public interface ILiveDetectionCameraController : ILegacyCameraController
