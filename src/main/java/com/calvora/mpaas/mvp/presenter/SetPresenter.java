/*
 * loginOut reads the stored push client id; with none it goes straight to exitToLogin, otherwise
 * it sends a delete request of user id and client id on an I/O thread and observes it on the main
 * thread. exitToLogin is attached with doFinally, so it runs once the request ends, whether it
 * succeeded or failed. exitToLogin clears the user, token refresh, video session, collections and
 * channel data before opening the login screen and finishing the tracked activities.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.garroto.vmssdk.Controller.SessionController;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.GetuiUserIdSaveRequest;
import com.calvora.base.entity.GetuiUserIdSaveResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.user.manager.TokenManager;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.mpaas.mvp.contract.SetContract;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.ui.video.channel.ChannelListFragment;
import com.calvora.video.utils.PreferencesUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The settings screen's log-out: the platform stops pushing to this device for the user, then the
 * user's session ends and the login screen opens.
 */
@ActivityScope
public class SetPresenter extends BasePresenter<SetContract.Model, SetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetPresenter(SetContract.Model model, SetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 退出登录：先解除推送绑定（个推 client id 由 IntentService 保存），无论结果如何都退出
     */
    public void loginOut() {
        // The empty default makes a missing key behave like an empty id.
        String clientId = PreferencesUtils.getString(mApplication, "push_client_id", "");
        // With no client id there is nothing to unbind, so the user leaves at once and no request
        // is made.
        if (TextUtils.isEmpty(clientId)) {
            exitToLogin();
            return;
        }
        GetuiUserIdSaveRequest request = new GetuiUserIdSaveRequest();
        // Concatenating with "" turns the user id into text whatever its type, for example 42
        // becomes "42".
        request.setUserId(UserInfoManager.getInstance().getUserInfo().getUser_id() + "");
        request.setClientId(clientId);
        // doFinally sits after observeOn, so on success or error exitToLogin runs on the main
        // thread, after the subscriber has been told.
        mModel.deletePushInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::exitToLogin)
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<GetuiUserIdSaveResponse>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<GetuiUserIdSaveResponse> response) {
                        // Only logs; the response body is not read.
                        LogUtils.debugInfo("推送用户信息删除成功");
                    }
                });
    }

    /**
     * The same clean-up as the splash screen's "log in again", then only the login screen is left.
     */
    private void exitToLogin() {
        // State is cleared before the login screen is launched, so the new screen starts with no
        // user, token refresh or session.
        UserInfoManager.getInstance().loginOut();
        TokenManager.getInstance().stopRefreshToken();
        SessionController.logout();
        CollectionManager.getInstance().loginOut();
        ChannelListFragment.clearData();
        mRootView.launchActivity(new Intent(mApplication, LoginActivity.class));
        // A copy is looped over because finishing may remove activities from the manager's list
        // during the loop; the login screen has only been requested, so it is not yet in the copy.
        for (Activity activity : new ArrayList<>(mAppManager.getActivityList())) {
            activity.finish();
        }
    }
}
