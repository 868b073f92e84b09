/*
 * Base activity that binds an injected presenter to itself and drives it through the activity
 * lifecycle. The view is set in onCreate and init runs in onPostCreate. start and stop follow
 * onStart and onStop when the presenter supports them, and destroy runs in onDestroy.
 */
package com.taltatia.zenrorix.architecture;

import android.os.Bundle;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;

public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseFragmentActivity implements BaseView<P> {

    /**
     * Must be non-null before onCreate runs, or bindViewToPresenter throws IllegalStateException.
     */
    public P presenter;
    private boolean presenterSupportsStartStop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViewToPresenter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenterSupportsStartStop) {
            ((BasePresenter.WithStartStop) presenter).start();
        }
    }

    @Override
    public void onStop() {
        if (presenterSupportsStartStop) {
            ((BasePresenter.WithStartStop) presenter).stop();
        }
        super.onStop();
    }

    private void bindViewToPresenter() {
        if (presenter == null)
            throw new IllegalStateException("Presenter was not injected");
        // Checked once so that onStart and onStop can cast without repeating the instanceof test.
        presenterSupportsStartStop = presenter instanceof BasePresenter.WithStartStop;
        presenter.setView(this);
    }
}
