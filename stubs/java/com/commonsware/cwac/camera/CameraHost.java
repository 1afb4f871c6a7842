// Stand-in for the host interface of the CWAC camera library (com.commonsware.cwac.camera), which no
// registry serves. A camera is a device: this declares only what the scanner SDK's camera view and
// host override and call, under the short member names that code uses.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

import io.gallero.sdk.scanbotsdkcamera.PictureTransaction;

public interface CameraHost extends Camera.AutoFocusCallback {

    enum RecordingHint {
        STILL_ONLY
    }

    /** The recording hint applied to the camera parameters. */
    RecordingHint e();

    /** Whether the preview fills the view (cropping) rather than fitting in it. */
    boolean b();

    /** Whether the front camera is used. */
    boolean y();

    /** Adjusts the parameters before the preview starts. */
    Camera.Parameters m(Camera.Parameters parameters);

    /** The preview size for a view of the given size and display orientation. */
    Camera.Size d(int width, int height, int displayOrientation, Camera.Parameters parameters);

    /** The picture size for a capture. */
    Camera.Size h(PictureTransaction xact, Camera.Parameters parameters);

    /** Receives the JPEG bytes of a capture and the rotation they need. */
    void q(PictureTransaction xact, byte[] image, int rotation);

    /** The shutter callback passed to the capture, or null. */
    Camera.ShutterCallback g();

    /** The id of the camera to open. */
    int getCameraId();
}
