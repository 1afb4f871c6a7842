// Stand-in for the default host of the CWAC camera library (com.commonsware.cwac.camera), which no
// registry serves. A camera is a device: a plain host that opens the back (or front) camera, keeps the
// camera's parameters, picks the largest sizes and drops the captured picture; subclasses override it.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;

import io.gallero.sdk.scanbotsdkcamera.PictureTransaction;

public class c_2 implements CameraHost {

    protected final Context context;

    public c_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public RecordingHint e() {
        return RecordingHint.STILL_ONLY;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean y() {
        return false;
    }

    @Override
    public Camera.Parameters m(Camera.Parameters parameters) {
        return parameters;
    }

    /**
     * Ignores the view's size and orientation and picks the largest preview, while the library's
     * default host fits the preview to the view's aspect ratio.
     */
    @Override
    public Camera.Size d(int width, int height, int displayOrientation, Camera.Parameters parameters) {
        return largest(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize());
    }

    @Override
    public Camera.Size h(PictureTransaction xact, Camera.Parameters parameters) {
        return largest(parameters.getSupportedPictureSizes(), parameters.getPictureSize());
    }

    /**
     * Drops the JPEG, unlike the library's default host, which saves it to a file.
     */
    @Override
    public void q(PictureTransaction xact, byte[] image, int rotation) {
    }

    @Override
    public Camera.ShutterCallback g() {
        return null;
    }

    @Override
    public int getCameraId() {
        int facing = y() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    private static Camera.Size largest(java.util.List<Camera.Size> sizes, Camera.Size fallback) {
        Camera.Size result = fallback;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (result == null || size.width * size.height > result.width * result.height) {
                    result = size;
                }
            }
        }
        return result;
    }
}
