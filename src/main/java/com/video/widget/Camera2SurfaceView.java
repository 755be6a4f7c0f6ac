// Stand-in for the Camera2 preview view: the camera is a device that cannot be had here.
package com.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import common.video.camera.CameraProxy;

/**
 * Camera preview surface and its camera. With the stand-in camera the surface stays blank; the
 * front/back choice is kept for the photo's mirroring.
 */
public class Camera2SurfaceView extends SurfaceView {

    private final CameraProxy cameraProxy = new CameraProxy();
    private boolean frontCamera;

    public Camera2SurfaceView(Context context) {
        super(context);
    }

    public Camera2SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        cameraProxy.startPreview();
    }
}
