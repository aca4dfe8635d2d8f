/*
 * Application subclass that, in onCreate, sets up the app's shared services in a fixed sequence:
 * dependency injection, the app component, asset loading, a persistent cookie jar, theme and
 * fonts, the Realm database, the Maps renderer and a GPS location manager. It publishes itself and
 * the component through static fields so other code can reach them without a Context. The cookie
 * jar and location manager are created here and exposed through getters, which return null if
 * called before onCreate has reached them.
 */
package com.evdatec;

import appcontext.AppContextHelper;

import assets.AssetLoader;
import app.di2.AppComponent;
import app.util.AndroidUtils;

import logging.AppLogger;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.evdatec.di.initializer.KoinInitializer;
import com.evdatec.localstorage.db.IndigoRealmModule;
import com.evdatec.manager.GpsLocationManager;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmError;

public class Indigo extends Application implements OnMapsSdkInitializedCallback {
    /**
     * Assigned in onCreate by initAppComponent and null until then.
     */
    public static AppComponent appComponent = null;
    public static Indigo instance = null;
    private ClearableCookieJar cookieJar;
    private GpsLocationManager manager;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Indigo getInstance() {
        return instance;
    }

    private void initCookieJar() {
        // Cookies are held in an in-memory SetCookieCache and persisted through SharedPreferences,
        // so they survive process restarts.
        this.cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
    }

    private void initSdk() {
        AssetLoader.load(this);
    }

    private void initRenderer() {
        // Requests the latest renderer; the SDK then reports the renderer it used through
        // onMapsSdkInitialized on this object.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
    }

    private void initDependencyInjection() {
        KoinInitializer.INSTANCE.initKoin(this);
    }

    private void initRealm() {
        // Instant apps skip Realm setup entirely, so Realm is not initialized and no default
        // configuration is set.
        if (AndroidUtils.INSTANCE.isInstantApp2(this)) {
            AppLogger.info("Instant apps are not currently supported by Realm");
            return;
        }
        try {
            Realm.init(this);
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            // A schema change deletes the local database instead of migrating it, so stored data
            // is lost on such an upgrade.
            builder.deleteRealmIfMigrationNeeded();
            builder.addModule(new IndigoRealmModule());
            Realm.setDefaultConfiguration(builder.build());
        } catch (RealmError e) {
            AppLogger.error("Could not initialize Realm: %s", e.getMessage());
        }
    }

    private void initAppComponent() {
        appComponent = new component.AppComponentImpl();
    }

    private void initEmpty() {
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                AppLogger.debug("The latest version of the renderer is used.");
                break;
            case LEGACY:
                AppLogger.debug("The legacy version of the renderer is used.");
                break;
            default:
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Super must attach the base context before the helper receives this application.
        super.attachBaseContext(base);
        AppContextHelper.attach(this);
    }

    public void applyTheme(Context context) {
        context.setTheme(2132082710);
    }

    public ClearableCookieJar getCookieJar() {
        return this.cookieJar;
    }

    public GpsLocationManager getManager() {
        return this.manager;
    }

    public void initFonts() {
        TypedValue typedValue = new TypedValue();
        // Reads from the current theme, so applyTheme must run first; the attribute has to resolve
        // to a string because toString is called on it directly.
        getTheme().resolveAttribute(2130968643, typedValue, true);
        String string = typedValue.string.toString();
        // Installs a global ViewPump interceptor so inflated views get the resolved path as their
        // default font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath(string)
                .setFontAttrId(2130969172).build())).build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this object during every following initialization
        // step.
        instance = this;
        initDependencyInjection();
        initAppComponent();
        initSdk();
        initEmpty();
        initCookieJar();
        applyTheme(this);
        initFonts();
        initRealm();
        initRenderer();
        this.manager = new GpsLocationManager(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
