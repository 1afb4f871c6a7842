// Stand-in for the zoom request of the CWAC camera library (com.commonsware.cwac.camera), which no
// registry serves. A camera is a device: execute() moves the camera to the zoom index, smoothly where
// the camera can, and then runs onComplete.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public class ZoomTransaction {

    public Runnable onComplete;

    private final Camera camera;
    private final int level;

    ZoomTransaction(Camera camera, int level) {
        this.camera = camera;
        this.level = level;
    }

    public void execute() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isSmoothZoomSupported()) {
            camera.setZoomChangeListener((zoomValue, stopped, c) -> {
                if (stopped && onComplete != null) {
                    onComplete.run();
                }
            });
            camera.startSmoothZoom(level);
        } else {
            parameters.setZoom(level);
            camera.setParameters(parameters);
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }
}
