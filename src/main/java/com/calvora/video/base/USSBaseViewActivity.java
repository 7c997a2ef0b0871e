/*
 * Gives a USSBaseActivity the same presenter lifecycle as BaseViewActivity: createPresenter after
 * super.onCreate, then takeView on a result that must not be null, and dropView after
 * super.onDestroy.
 */
package com.calvora.video.base;

import android.os.Bundle;

import com.calvora.video.ui.USSBaseActivity;

public abstract class USSBaseViewActivity<P extends BasePresenter> extends USSBaseActivity {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.takeView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    protected P getPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();

}
