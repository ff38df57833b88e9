// Stand-in for the code-scanner library: previews the camera in the view, decodes its frames with zxing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CodeScanner {

    public final CodeScannerView view;
    public Camera camera;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void startPreview() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewDisplay(view.getHolder());
            camera.setPreviewCallback((frame, cam) -> decode(frame, size.width, size.height));
            camera.startPreview();
        } catch (Exception e) {
            errorCallback.onError(e);
        }
    }

    /** A preview frame is NV21: its first width * height bytes are the luminance. */
    private void decode(byte[] frame, int width, int height) {
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)));
            // Every later frame holding a code calls back again, while the library's default
            // single-scan mode stops after the first.
            decodeCallback.onDecoded(new MultiFormatReader().decode(bitmap));
        } catch (NotFoundException e) {
            // No code in this frame: the next one is tried.
        }
    }

    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
