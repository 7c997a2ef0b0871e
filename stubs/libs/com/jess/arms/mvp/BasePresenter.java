// Stand-in for MVPArms' BasePresenter (com.jess.arms, not served by any registry).
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model);
        this.mRootView = Preconditions.checkNotNull(rootView);
    }

    /**
     * Destroys the model and lets go of model and view.
     */
    @Override
    public void onDestroy() {
        // MVPArms also disposes the presenter's Rx subscriptions here; this stub keeps none.
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
