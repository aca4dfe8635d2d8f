/*
 * Base model with empty lifecycle hooks for subclasses to override; PresenterDelegate calls these
 * hooks and registers itself as the view through setView.
 */
package app.mvp;

import android.os.Bundle;

public abstract class Presenter<V extends AccountAddCreditCardContract> {
    private V view;

    public Presenter() {
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return this.view;
    }
}
