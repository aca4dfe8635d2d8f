package app.aztec;

import Z3.c_2;
import Z3.g_2;
import Z3.k_2;
import Z3.m_2;
import Z3.o_2;
import Z3.p_2;
import Z3.q_2;

import d4.e_2;

import java.util.List;
import java.util.Map;

public final class AztecReader implements m_2 {
    /**
     * Detects with false, then with true only if no result was decoded. If both attempts fail, a
     * k_2 from the first attempt wins, then its g_2, then the second attempt's failure.
     */
    @Override // Z3.m_2
    public o_2 a(c_2 image, Map map) throws k_2, g_2 {
        c4.a_2 detector = new c4.a_2(image.a());
        e_2 decoded = null;
        q_2[] points = null;
        k_2 firstFailure = null;
        g_2 otherFailure = null;
        try {
            AztecDetectorResult detectorResult = detector.a(false);
            // Points are taken before decoding, so a decode failure can still leave points from
            // this attempt. The second attempt overwrites them.
            points = detectorResult.b();
            decoded = new b4.a_2().c(detectorResult);
        } catch (k_2 e) {
            firstFailure = e;
        } catch (g_2 e) {
            otherFailure = e;
        }
        // Second attempt; if it fails as well, the failure of the first attempt is reported
        if (decoded == null) {
            try {
                AztecDetectorResult detectorResult = detector.a(true);
                points = detectorResult.b();
                decoded = new b4.a_2().c(detectorResult);
            } catch (k_2 | g_2 e) {
                if (firstFailure != null) {
                    throw firstFailure;
                }
                if (otherFailure != null) {
                    throw otherFailure;
                }
                throw e;
            }
        }
        // The callback entry is looked up only when a hint map was given. The value it returns is
        // not used.
        if (map != null) {
            android.support.v4.media.session.b_2.a(map.get(Z3.e_2.NEED_RESULT_POINT_CALLBACK));
        }
        o_2 scanResult = new o_2(decoded.h(), decoded.e(), decoded.c(), points, Z3.a_2.AZTEC, System.currentTimeMillis());
        List segments = decoded.a();
        // Byte segments and error correction level are added only when the decoder supplied them.
        if (segments != null) {
            scanResult.h(p_2.BYTE_SEGMENTS, segments);
        }
        String errorCorrectionLevel = decoded.b();
        if (errorCorrectionLevel != null) {
            scanResult.h(p_2.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        }
        return scanResult;
    }

    @Override // Z3.m_2
    public void reset() {
    }
}
