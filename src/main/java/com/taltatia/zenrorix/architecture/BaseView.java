package com.taltatia.zenrorix.architecture;

/**
 * Base interface for all views regardless of the pattern they follow.
 */
public interface BaseView<P extends BasePresenter> {

}
