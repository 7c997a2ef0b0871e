package com.calvora.mpaas.util;

import android.app.Activity;

import com.calvora.base.api.ApiService;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.UnreadMessageBean;
import com.calvora.base.entity.UnreadMessageEvent;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.user.UserInfo;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.RequestBodyUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the signed-in user's unread count of each module and posts them as an
 * UnreadMessageEvent (module id to count).
 */
public class UnreadMessageHelper {

    private static final UnreadMessageHelper instance = new UnreadMessageHelper();

    public static UnreadMessageHelper getInstance() {
        return instance;
    }

    public void startRefreshUnreadMessageCount(Activity activity) {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("user_code", userInfo.getUser_code());
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(activity);
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getUnreadMessageCount(RequestBodyUtil.getRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<ArrayList<UnreadMessageBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void doNext(BaseResponse<ArrayList<UnreadMessageBean>> response) {
                        Map<String, Integer> counts = new HashMap<>();
                        if (response.getData() != null) {
                            for (UnreadMessageBean bean : response.getData()) {
                                counts.put(bean.getId(), bean.getCount() == null ? 0 : bean.getCount());
                            }
                        }
                        EventBus.getDefault().post(new UnreadMessageEvent(counts));
                    }
                });
    }
}
