/*
 * Keeps the channels selected for live viewing, up to nine, in one lazily created shared instance.
 * Channels are matched by their GA code. addCheck and removeCheckData post CheckNumChangeEvent so
 * that count displays update. setCheckList and clearCheckedData replace or empty the list without
 * posting.
 */
package com.calvora.video.manager;

import com.garroto.vmssdk.Model.Channel;
import com.calvora.video.base.BaseApplication;
import com.calvora.video.events.CheckNumChangeEvent;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 监控点勾选管理
 */
public class CheckOnlineManager {
    private List<Channel> checkList = new ArrayList<>();
    private int residueCount;

    private static CheckOnlineManager checkOnlineManager;

    public static CheckOnlineManager getInstance() {
        if (checkOnlineManager == null)
            checkOnlineManager = new CheckOnlineManager();
        return checkOnlineManager;
    }

    public void setResidueCount(int src) {
        residueCount = src;
    }

    /**
     * Returns the field itself, so callers that modify it change the selection without any event.
     */
    public List<Channel> getCheckList() {
        return checkList;
    }

    /**
     * The contents are replaced, not merged; a null or empty source leaves the list empty.
     */
    public void setCheckList(List<PlayBean> src) {
        checkList.clear();
        if (src != null && src.size() > 0) {
            for (PlayBean playBean : src)
                checkList.add(playBean.getChannel());
        }
    }

    public boolean removeCheckData(Channel src) {
        if (checkList != null && checkList.size() > 0) {
            Channel remove = src;
            // The loop keeps the last entry whose GA code matches; with no match, src itself is
            // passed to remove.
            for(Channel o:checkList){
                if (o.getGaCode().equals(src.getGaCode())) {
                    remove = o;
                }
            }
            checkList.remove(remove);
            EventBus.getDefault().post(new CheckNumChangeEvent());
            // Returns true whenever the list was non-empty, even if nothing matched, and the event
            // is posted in that case too.
            return true;
        }
        return false;
    }

    public boolean addCheck(Channel src) {
        // The cap is checked before adding and duplicates are not screened, so one channel added
        // twice uses two of the nine slots.
        if (checkList.size() == 9) {
            ToastUtils.showToast(BaseApplication.getContext(), "已达到最大选择数量");
            return false;
        }
        checkList.add(src);
        EventBus.getDefault().post(new CheckNumChangeEvent());
        return true;
    }

    public boolean isChecked(Channel src) {
        if (checkList != null && checkList.size() > 0) {
            for (Channel data : checkList) {
                if (data.getGaCode().equals(src.getGaCode()))
                    return true;
            }
        }
        return false;
    }

    public int getCheckListCount() {
        return checkList.size();
    }

    public void clearCheckedData() {
        checkList.clear();
    }
}
