package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    /**
     * Detects with false, then with true only if no result was decoded. If both attempts fail, a
     * NotFoundException from the first attempt wins, then its FormatException, then the second attempt's failure.
     */
    @Override // Reader
    public Result decode(BinaryBitmap image, Map map) throws NotFoundException, FormatException {
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoded = null;
        ResultPoint[] points = null;
        NotFoundException firstFailure = null;
        FormatException otherFailure = null;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            // Points are taken before decoding, so a decode failure can still leave points from
            // this attempt. The second attempt overwrites them.
            points = detectorResult.getPoints();
            decoded = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            firstFailure = e;
        } catch (FormatException e) {
            otherFailure = e;
        }
        // Second attempt; if it fails as well, the failure of the first attempt is reported
        if (decoded == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoded = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                if (firstFailure != null) {
                    throw firstFailure;
                }
                if (otherFailure != null) {
                    throw otherFailure;
                }
                throw e;
            }
        }
        // The callback entry is looked up only when a hint map was given. When present, it is told
        // of each point.
        if (map != null) {
            ResultPointCallback callback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null && points != null) {
                for (ResultPoint point : points) {
                    callback.foundPossibleResultPoint(point);
                }
            }
        }
        Result scanResult = new Result(decoded.getText(), decoded.getRawBytes(), decoded.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List segments = decoded.getByteSegments();
        // Byte segments and error correction level are added only when the decoder supplied them.
        if (segments != null) {
            scanResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String errorCorrectionLevel = decoded.getECLevel();
        if (errorCorrectionLevel != null) {
            scanResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        }
        return scanResult;
    }

    @Override // Reader
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override // Reader
    public void reset() {
    }
}
