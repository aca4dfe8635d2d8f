/*
 * Activity base that keeps a PresenterDelegate in a PresenterStore bound to the support fragment
 * manager and forwards its lifecycle callbacks to it. onCreate saves the state bundle and calls
 * setupViews. initPresenter then either creates a new presenter or fetches the one stored under
 * the given tag and reattaches the view. Every forwarding override dereferences presenter, so
 * initPresenter must have run before onStart.
 */
package app.mvp;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PresenterActivity<P extends PresenterDelegate> extends AppCompatActivity implements ViewCallbacks {
    private final String logTag = PresenterActivity.class.getSimpleName();
    private P presenter;
    private String presenterTag;
    private PresenterStore presenterStore;
    private Bundle savedState;
    private ViewCallbacks view;

    protected abstract P createPresenter();

    protected P getPresenter() {
        return this.presenter;
    }

    protected void initPresenter(ViewCallbacks view, String fragmentTag, String tag) {
        this.view = view;
        this.presenterTag = tag;
        // The store is created once per activity instance, and later calls reuse it.
        if (this.presenterStore == null) {
            this.presenterStore = new PresenterStore(this.getSupportFragmentManager(), fragmentTag);
        }

        if (this.presenterStore.isNewStore()) {
            this.attachNewPresenter();
        } else {
            this.restorePresenter();
        }

    }

    private void attachNewPresenter() {
        this.presenter = createPresenter();
        if (savedState != null) {
            this.presenter.onCreate2(savedState);
        }
        this.presenterStore.put(this.presenterTag, this.presenter);
    }

    private void restorePresenter() {
        this.presenter = (P)this.presenterStore.get(this.presenterTag);
        if (this.presenter == null) {
            Log.d(this.logTag, "Reinitialising presenter!");
            this.attachNewPresenter();
        } else {
            this.presenter.attachView(this.view);
        }

    }

    @Override
    public void goBack() {
        // Calls the superclass directly because onBackPressed is overridden to go through the
        // presenter; calling that override here would loop back into handleBackPressed.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.presenter.handleBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept before setupViews so that a presenter created during it receives the saved bundle
        // through onCreate2.
        savedState = savedInstanceState;
        this.setupViews();
    }

    protected abstract void setupViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing isChangingConfigurations lets the delegate keep its model alive across a
        // rotation.
        this.presenter.destroy(this.isChangingConfigurations());
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.onSaveInstanceState2(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.onStart2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.onPause2();
    }
}
