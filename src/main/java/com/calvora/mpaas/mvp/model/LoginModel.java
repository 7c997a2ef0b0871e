/*
 * Activity-scoped model for the login contract. Each of its two calls obtains ApiService from the
 * repository manager and returns that service's Observable unchanged, one for login and one for
 * app configuration.
 */
package com.calvora.mpaas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvora.base.api.ApiService;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.user.UserInfo;
import com.calvora.mpaas.mvp.contract.LoginContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Fields are cleared only after the base cleanup, and any later read sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<UserInfo>> login(RequestBody requestBody) {
        // The request body is forwarded as is, so building it is left to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .login( requestBody);
    }

    @Override
    public Observable<BaseResponse<AppConfigureInfo>>  getAppInfo(String sid,String ip) {

        // Arguments reach getAppConfig as ip and then sid, the reverse of this method's own
        // parameter order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppConfig( ip,sid);
    }
}
