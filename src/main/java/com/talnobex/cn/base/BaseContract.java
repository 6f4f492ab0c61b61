package com.talnobex.cn.base;

/**
 * Root of every screen contract: each contract's view extends BaseView and its presenter extends
 * BasePresenter.
 */
public interface BaseContract {

    interface BaseView {
    }

    interface BasePresenter<V> {

        void attachView(V view);

        void detachView();
    }
}
