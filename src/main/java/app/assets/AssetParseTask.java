/*
 * Loads time-zone rules for the threetenbp library from one Android asset: when the library asks
 * for providers, initializeProviders opens the asset named at construction, parses it into a
 * TzdbZoneRulesProvider and registers that provider globally.
 */
package app.assets;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens one named asset and passes a reader built over it to ZoneRulesProvider.registerProvider.
 */
public final class AssetParseTask extends ZoneRulesInitializer {
    private final Context context;
    private final String assetName;

    public AssetParseTask(Context context, String assetName) {
        super();
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void initializeProviders() {
        InputStream inputStream = null;
        TzdbZoneRulesProvider reader;
        try {
            // TzdbZoneRulesProvider reads the whole stream in its constructor, so closing the
            // stream in the finally block afterwards leaves the registered provider usable.
            inputStream = context.getAssets().open(assetName);
            reader = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException exc) {
            // A missing or unreadable asset becomes an unchecked IllegalStateException, since
            // initializeProviders declares no checked exceptions.
            throw new IllegalStateException(assetName + " missing from assets", exc);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(reader);
    }
}
