/*
 * A memberless marker interface whose whole contract comes from ILiveDetectionCameraController.
 */
package io.gallero.sdk.ui

public interface IAutoSnappingViewController : ILiveDetectionCameraController
