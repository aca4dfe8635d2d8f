/*
 * Sits between a view and a Presenter model: it holds the view weakly, registers itself as the
 * model's view, and relays each lifecycle call under a second name to the matching Presenter hook.
 */
package app.mvp;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class PresenterDelegate<V extends ViewCallbacks, M extends Presenter> implements AccountAddCreditCardContract {
    private WeakReference<V> viewRef;
    private M presenter;

    public PresenterDelegate(V view, M presenter) {
        this.viewRef = new WeakReference<>(view);
        this.presenter = presenter;
        presenter.setView(this);
    }

    protected M getModel() {
        return this.presenter;
    }

    protected V getView() {
        // Returns null after destroy or once the view has been collected, so callers check before
        // use.
        return this.viewRef != null ? this.viewRef.get() : null;
    }

    public void handleBackPressed() {
        if (this.getView() != null) {
            this.getView().goBack();
        }

    }

    void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void bindView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    void destroy(boolean isChangingConfigurations) {
        this.viewRef = null;
        // On a configuration change only the view reference is dropped; the model's onDestroy runs
        // just for a real teardown.
        if (!isChangingConfigurations) {
            this.presenter.onDestroy();
        }

    }

    protected void onCreate2(Bundle savedInstanceState) {
        this.presenter.onCreate(savedInstanceState);
    }

    public void onStart2() {
        this.presenter.onStart();
    }

    public void onRestart() {

    }

    public void onResume2() {
        this.presenter.onResume();
    }

    public void onPause2() {
        this.presenter.onPause();
    }

    protected void onSaveInstanceState2(Bundle outState) {
        this.presenter.onSaveInstanceState(outState);
    }
}
