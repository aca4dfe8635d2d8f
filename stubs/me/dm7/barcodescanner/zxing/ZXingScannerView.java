// Stand-in for me.dm7.barcodescanner.zxing.ZXingScannerView (dm7 barcodescanner, JCenter only). There is no
// camera here: a frame is handed to decodeFrame(Bitmap) (not part of the real library), which decodes it
// with the served ZXing core (MultiFormatReader, limited to the formats set) while the preview runs and a
// result handler is set; as in the real view, a decoded result stops the preview, clears the handler and
// is passed to it (resumeCameraPreview sets a handler again).
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import me.dm7.barcodescanner.core.IViewFinder;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private ResultHandler resultHandler;
    private IViewFinder viewFinderView;
    private boolean previewing;
    private boolean flash;

    public ZXingScannerView(Context context) {
        super(context);
        initMultiFormatReader();
    }

    protected IViewFinder createViewFinderView(Context context) {
        return null;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = new ArrayList<>(formats);
        initMultiFormatReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        if (viewFinderView == null) {
            viewFinderView = createViewFinderView(getContext());
            if (viewFinderView instanceof View) addView((View) viewFinderView);
        }
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = true;
    }

    public boolean getFlash() {
        return flash;
    }

    public void toggleFlash() {
        flash = !flash;
    }

    /**
     * Decodes one camera frame. Returns false (and calls nothing) when the preview is stopped, no handler
     * is set or no barcode of the set formats is found.
     */
    public boolean decodeFrame(Bitmap frame) {
        ResultHandler handler = resultHandler;
        if (!previewing || handler == null) return false;
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(source);
        if (result == null) result = decode(source.invert());
        if (result == null) return false;
        resultHandler = null;
        stopCameraPreview();
        handler.handleResult(result);
        return true;
    }

    private Result decode(LuminanceSource source) {
        try {
            return multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            multiFormatReader.reset();
        }
    }

    private void initMultiFormatReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        multiFormatReader.setHints(hints);
    }
}
