package com.talnobex.cn.base;

/**
 * Holds the view a presenter reports to. The screen attaches itself after creating the presenter
 * and detaches when it is destroyed, so callbacks check mView for null.
 */
public class BasePresenter<V> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
