package com.cm.util.torch;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import net.talrolor.TorchInfo;

/**
 * Stand-in for the torch library: a preview surface that lights the camera flash through
 * android.hardware.Camera (torch flash mode while the preview runs).
 */
@SuppressWarnings("deprecation")
public class TorchSurface extends SurfaceView {
    private Camera camera;

    public TorchSurface(Context context) {
        super(context);
    }

    /**
     * Opens the back camera with the flash in torch mode; false when there is no camera or it
     * fails.
     */
    public boolean openTorch() {
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            return true;
        } catch (Exception e) {
            closeTorch();
            return false;
        }
    }

    public void closeTorch() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
            } catch (RuntimeException e) {
                // Released below all the same.
            }
            camera.release();
            camera = null;
        }
    }

    public boolean isTorchOn() {
        return camera != null;
    }

    public TorchInfo getTorchInfo() {
        return new TorchInfo(isTorchOn(), camera != null ? camera.getParameters().getFlashMode() : Camera.Parameters.FLASH_MODE_OFF);
    }
}
