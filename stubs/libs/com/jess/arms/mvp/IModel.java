// Stand-in for MVPArms' IModel (com.jess.arms, not served by any registry).
package com.jess.arms.mvp;

public interface IModel {
    /**
     * Called by BasePresenter.onDestroy.
     */
    void onDestroy();
}
