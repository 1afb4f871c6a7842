// Stand-in for the camera view of the CWAC camera library (com.commonsware.cwac.camera), which no
// registry serves. A camera is a device: a plain FrameLayout with a SurfaceView that opens the host's
// camera while attached to a window, shows its preview and takes pictures for the host. Camera work
// runs on the handler B (its own thread); the member names are the short ones the scanner SDK's
// camera view overrides and calls.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.gallero.sdk.scanbotsdkcamera.PictureTransaction;

public class a extends FrameLayout implements Camera.AutoFocusCallback {

    /** Runs the camera calls off the main thread. */
    public final Handler B;

    private CameraHost host;
    private Camera camera;
    private Camera.Parameters parameters;
    private Camera.Size previewSize;
    private SurfaceHolder holder;
    private boolean inPreview;
    private int displayOrientation;

    public a(Context context) {
        super(context);
        host = new c_2(context);
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        B = new Handler(thread.getLooper());
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                holder = surfaceHolder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                holder = surfaceHolder;
                M();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                holder = null;
                B.post(a.this::K);
            }
        });
        addView(surface);
    }

    public CameraHost getCameraHost() {
        return host;
    }

    public void setCameraHost(CameraHost host) {
        this.host = host;
    }

    public Camera.Parameters getCameraParameters() {
        return parameters;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /** Applies the parameters on the camera thread. */
    public void setCameraParameters(Camera.Parameters parameters) {
        this.parameters = parameters;
        B.post(() -> setCameraParametersSync(parameters));
    }

    public void setCameraParametersSync(Camera.Parameters parameters) {
        this.parameters = parameters;
        if (camera != null) {
            camera.setParameters(parameters);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        B.post(() -> setPreviewCallbackSync(callback));
    }

    public void setPreviewCallbackSync(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(callback);
        }
    }

    /** Hands a preview frame buffer back to the camera. */
    public void x(byte[] buffer) {
        if (camera != null) {
            camera.addCallbackBuffer(buffer);
        }
    }

    /** Adds a preview frame buffer for the camera to fill. */
    public void y(byte[] buffer) {
        if (camera != null) {
            camera.addCallbackBuffer(buffer);
        }
    }

    /** Called on the camera thread once the camera is open. */
    public void J(Camera camera) {
        this.camera = camera;
        parameters = camera.getParameters();
    }

    /** Stops the preview. */
    public void K() {
        if (camera != null && inPreview) {
            camera.stopPreview();
        }
        inPreview = false;
    }

    /** Sets the preview up with the host's size and parameters and starts it. */
    public void L() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            Camera.Parameters params = host.m(parameters != null ? parameters : camera.getParameters());
            if (previewSize == null) {
                previewSize = host.d(getWidth(), getHeight(), displayOrientation, params);
            }
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            setCameraParametersSync(params);
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            inPreview = true;
        } catch (Exception e) {
            inPreview = false;
        }
    }

    /** Called when the preview surface changed: restarts the preview. */
    public void M() {
        B.post(m(this));
    }

    /** Restarts a running preview, so parameters set since take effect. */
    public void N() {
        if (camera == null || !inPreview) {
            return;
        }
        camera.stopPreview();
        camera.startPreview();
    }

    /** Takes a picture and hands the JPEG to the host, then restarts the preview. */
    public void P(PictureTransaction xact) {
        B.post(() -> {
            if (camera == null || !inPreview) {
                return;
            }
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = host.h(xact, params);
            if (size != null) {
                params.setPictureSize(size.width, size.height);
            }
            setCameraParametersSync(params);
            inPreview = false;
            int rotation = displayOrientation;
            camera.takePicture(host.g(), null, (data, c) -> {
                host.q(xact, data, rotation);
                B.post(m(a.this));
            });
        });
    }

    /** Whether an auto-focus can be started now. */
    public boolean H() {
        if (camera == null || !inPreview || parameters == null) {
            return false;
        }
        String mode = parameters.getFocusMode();
        return Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode)
                || Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(mode)
                || Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO.equals(mode);
    }

    /** A zoom to the given zoom index, started by its execute(). */
    public ZoomTransaction Q(int level) {
        return new ZoomTransaction(camera, level);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        host.onAutoFocus(success, camera);
    }

    /** Restarts the preview from scratch. */
    public static Runnable m(a view) {
        return () -> {
            view.K();
            view.L();
            view.N();
        };
    }

    /** Restarts a running preview. */
    public static Runnable j(a view) {
        return view::N;
    }

    /** Starts an auto-focus that reports to the view. */
    public static Runnable u(a view) {
        return () -> {
            if (view.camera != null) {
                view.camera.autoFocus(view);
            }
        };
    }

    /** Cancels a running auto-focus. */
    public static Runnable a(a view) {
        return () -> {
            if (view.camera != null) {
                view.camera.cancelAutoFocus();
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayOrientation = orientationFor(host.getCameraId());
        B.post(() -> {
            if (camera == null) {
                try {
                    J(Camera.open(host.getCameraId()));
                    m(a.this).run();
                } catch (RuntimeException e) {
                    camera = null;
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        B.post(() -> {
            K();
            if (camera != null) {
                camera.release();
                camera = null;
            }
        });
    }

    private int orientationFor(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
