package com.taltatia.zenrorix.architecture;

/**
 * Base interface for all presenters regardless of the pattern they follow.
 */
public interface BasePresenter<V extends BaseView> {

    void setView(V view);

    void init();

    void destroy();


    /**
     * Optional start and stop hooks for presenters.
     */
    interface WithStartStop {

        void start();

        void stop();

    }

}
