/*
 * Ties one presenter to a BaseActivity: createPresenter runs after super.onCreate and must not
 * return null, since takeView is called on it at once; dropView runs after super.onDestroy.
 */
package com.calvora.video.base;

import android.os.Bundle;

public abstract class BaseViewActivity<P extends BasePresenter> extends BaseActivity {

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
