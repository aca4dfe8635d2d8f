/*
 * Dialog fragment base that keeps one PresenterDelegate in a PresenterStore on the child fragment
 * manager, tagged by the presenter's class name, and binds a newly created view to it on every
 * onCreate. The tag survives recreation through the saved bundle, so the stored presenter can be
 * found again. It forwards resume, start and destroy to the delegate. It can also raise the
 * activity window's brightness to full and later put it back.
 */
package app.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public abstract class PresenterFragment<P extends PresenterDelegate, V extends ViewCallbacks> extends androidx.fragment.app.DialogFragment {
    private String fragmentTag = "fragment_tag";
    private String presenterTag;
    private PresenterDelegate presenter;
    private PresenterStore presenterStore;
    private boolean startPending;
    /**
     * Value written back by restoreBrightness; 0.9 is used if maximizeBrightness never ran.
     */
    private float screenBrightness = 0.9f;

    protected abstract PresenterDelegate createPresenter();

    protected abstract ViewCallbacks createView();

    protected P getPresenter() {
        return (P) this.presenter;
    }

    protected void restoreBrightness() {
        Activity activity = getActivity();
        if(activity != null) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            winParams.screenBrightness = screenBrightness;
            win.setAttributes(winParams);
        }
    }

    protected void maximizeBrightness() {
        Activity activity = getActivity();
        if(activity != null) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // The previous value is saved first; a value of -1 means no override, so restoring it
            // returns the window to the system brightness.
            screenBrightness = winParams.screenBrightness;
            winParams.screenBrightness = 1.0f;
            win.setAttributes(winParams);
        }
    }

    private void attachNewPresenter() {
        this.presenter = createPresenter();
        presenter.bindView(createView());
        this.presenterTag = presenter.getClass().toString();
        // Clearing first leaves the store holding only this presenter under its class-name tag.
        this.presenterStore.clear();
        this.presenterStore.put(this.presenterTag, this.presenter);
    }

    protected void initPresenter() {
        createPresenterStore();
        restoreOrCreatePresenter();
    }

    private void createPresenterStore() {
        if(this.presenterStore == null) {
            this.presenterStore = new PresenterStore(getChildFragmentManager(), fragmentTag);
        }
    }

    private void restoreOrCreatePresenter() {
        if (this.presenterStore.isPresenterStored()) {
            restorePresenter();
        } else {
            attachNewPresenter();
        }
    }

    private void restorePresenter() {
        this.presenter = (PresenterDelegate)this.presenterStore.get(this.presenterTag);
        if (this.presenter == null) {
            attachNewPresenter();
        } else {
            this.presenter.bindView(createView());
        }
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read before initPresenter so restorePresenter looks up the same tag the previous
            // instance saved.
            this.presenterTag = savedInstanceState.getString("presenter_tag");
        }
        initPresenter();
        startPending = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("presenter_tag", this.presenterTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Always passes false, so the model's onDestroy runs even when the fragment is
            // destroyed for a configuration change.
            this.presenter.destroy(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume2();
    }

    @Override
    public void onStart() {
        super.onStart();

        // startPending is set in onCreate, so onRestart runs only on the first onStart after each
        // creation.
        if(startPending && presenter != null) {
            presenter.onRestart();
        }

        startPending = false;
    }
}
