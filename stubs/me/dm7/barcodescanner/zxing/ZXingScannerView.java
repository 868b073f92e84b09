// Stand-in for ZXingScannerView of the barcodescanner library (me.dm7.barcodescanner:zxing, not
// on Maven Central): a view that runs the device camera's preview and reads each preview frame
// with zxing's MultiFormatReader; the first frame that holds a barcode goes to the result handler,
// and the view stops reading frames until the camera is started again. Frames come from
// android.hardware.Camera's preview callback, so whatever stands in for the camera (a device, or
// the test environment's camera) feeds it.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback {

    private static final String TAG = "ZXingScannerView";

    /** Receives the barcode read from the camera. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private Camera camera;

    public ZXingScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Opens the camera with the given id and starts its preview. A camera that can't be opened
     * (missing, or held by another app) leaves the view dark; nothing is read then.
     */
    public void startCamera(int cameraId) {
        stopCamera();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera " + cameraId + " is not available", e);
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Reads one preview frame (NV21: the luminance plane first, width times height bytes). A
     * frame without a barcode is dropped and the next one is read.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        Result result;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Preview frame not readable", e);
            return;
        } finally {
            reader.reset();
        }
        // One barcode per start: the preview stops delivering frames to this view.
        camera.setPreviewCallback(null);
        ResultHandler handler = resultHandler;
        handler.handleResult(result);
    }
}
