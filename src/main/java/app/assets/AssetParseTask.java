package app.assets;

import J7.c_2;
import J7.h_2;
import J7.i_2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens one named asset and passes a reader built over it to i_2.f.
 */
final class AssetParseTask extends h_2 {
    private final Context context;
    private final String assetName;

    AssetParseTask(Context context, String assetName) {
        super();
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void b() {
        InputStream inputStream = null;
        c_2 reader;
        // An IOException while opening becomes an IllegalStateException naming the asset. The
        // stream is closed in finally whether or not the open or the reader creation succeeded,
        // and close failures are ignored.
        try {
            inputStream = context.getAssets().open(assetName);
            reader = new c_2(inputStream);
        } catch (IOException exc) {
            throw new IllegalStateException(assetName + " missing from assets", exc);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        i_2.f(reader);
    }
}
