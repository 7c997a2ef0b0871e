// Stand-in for MVPArms' IPresenter (com.jess.arms, not served by any registry).
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called by BaseActivity/BaseFragment when their view is destroyed.
     */
    void onDestroy();
}
