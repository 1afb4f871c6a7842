package io.gallero.sdk.barcode.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.gallero.sdk.ui.camera.FinderOverlayView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;

/**
 * Binding for the barcode scanner layout. The root is typed as GalleroCameraContainerView, the
 * same type as cameraContainer.
 */
public final class GalleroSdkBarcodeScannerViewBinding implements ViewBinding {
  @NonNull
  public GalleroCameraContainerView cameraContainer;

  @NonNull
  public FinderOverlayView finderOverlay;

  @NonNull
  public GalleroCameraContainerView rootView;

  @Override
  @NonNull
  public GalleroCameraContainerView getRoot() {
    return rootView;
  }
}
