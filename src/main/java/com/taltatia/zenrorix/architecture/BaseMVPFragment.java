/*
 * Fragment base that attaches an injected presenter to itself in onViewCreated and calls init
 * right after. It forwards onStart and onStop to presenters implementing
 * BasePresenter.WithStartStop and destroys the presenter in onDestroyView.
 */
package com.taltatia.zenrorix.architecture;

import android.os.Bundle;
import android.view.View;

public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment implements BaseView<P> {

    protected P presenter;

    private boolean presenterSupportsStartStop = false;

    @Override
    public void onDestroyView() {
        // Destroy is tied to the view rather than the fragment, matching the bind and init in
        // onViewCreated.
        presenter.destroy();
        super.onDestroyView();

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Binding and init happen before super.onViewCreated; a presenter that is still null
        // throws IllegalStateException here.
        bindViewToPresenter();
        presenter.init();

        super.onViewCreated(view, savedInstanceState);
    }

    private void bindViewToPresenter() {
        if (presenter == null)
            throw new IllegalStateException("Presenter was not injected");
        presenterSupportsStartStop = presenter instanceof BasePresenter.WithStartStop;
        presenter.setView(this);
    }

}
