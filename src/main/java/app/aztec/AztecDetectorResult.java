package app.aztec;

import d4.g_2;

import Z3.q_2;

/**
 * Carries the superclass's bits and points plus the symbol's compact flag, data block count and
 * layer count. Values are stored as given.
 */
public final class AztecDetectorResult extends g_2 {
    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    public AztecDetectorResult(d4.b_2 bits, q_2[] points, boolean compact, int nbDatablocks, int nbLayers) {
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
