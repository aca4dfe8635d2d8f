/*
 * Extends the library detector result, which holds the bit grid and located points, with three
 * values set at construction: whether the symbol is compact, its data block count and its layer
 * count.
 */
package app.aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

public final class AztecDetectorResult extends DetectorResult {
    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    /**
     * Bits and points go to the superclass. The other three values are stored as given, with no
     * range check.
     */
    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public final int getNbDatablocks() {
        return this.nbDatablocks;
    }

    public final int getNbLayers() {
        return this.nbLayers;
    }

    public final boolean isCompact() {
        return this.compact;
    }
}
