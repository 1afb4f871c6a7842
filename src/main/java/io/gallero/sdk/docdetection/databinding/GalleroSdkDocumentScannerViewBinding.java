/*
 * Holds the document scanner layout's camera preview, finder overlay and snapping progress
 * polygon, and returns rootView as the binding's root.
 */
package io.gallero.sdk.docdetection.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.gallero.sdk.camera.CameraView;
import io.gallero.sdk.docdetection.ui.DocumentFinderOverlayView;
import io.gallero.sdk.ui.PolygonView;

/**
 * Binding for the document scanner layout (gallero_sdk_document_scanner_view).
 */
public final class GalleroSdkDocumentScannerViewBinding implements ViewBinding {
  @NonNull
  public CameraView cameraView;

  @NonNull
  public DocumentFinderOverlayView finderView;

  @NonNull
  public PolygonView snappingProgressView;

  /**
   * The fields are public and not final, so whoever builds the binding assigns them; getRoot
   * returns whatever rootView holds at call time.
   */
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
