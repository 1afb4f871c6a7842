package io.gallero.sdk.barcode.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.gallero.sdk.barcode.ui.BarcodePolygonsStaticView;
import io.gallero.sdk.ui.camera.GalleroCameraXView;

/**
 * Binding for the barcode scan-count layout. The root is typed as GalleroCameraXView, the same
 * type as cameraView.
 */
public final class GalleroSdkBarcodeScanCountViewBinding implements ViewBinding {
  @NonNull
  public GalleroCameraXView cameraView;

  @NonNull
  public BarcodePolygonsStaticView polygonsView;

  @NonNull
  public GalleroCameraXView rootView;

  @Override
  @NonNull
  public GalleroCameraXView getRoot() {
    return rootView;
  }
}
