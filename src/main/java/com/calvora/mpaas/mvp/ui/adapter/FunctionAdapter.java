package com.calvora.mpaas.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.util.FastClickUtils;
import com.calvora.mpaas.R;
import com.calvora.mpaas.util.JumpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionAdapter extends BaseQuickAdapter<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean, BaseViewHolder> {


    private String groupType;

    public FunctionAdapter(final List<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean> modules) {
        super(R.layout.item_function, modules);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean item) {
        TextView title = helper.getView(R.id.title);
        title.setText(item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final List<AppConfigureInfo.PageListBean.PartGroupsBean.ModuleGroupsBean.ModulesBean> modules = item.getModules();
        String icon_status = item.getIcon_status();
        BaseQuickAdapter baseQuickAdapter = null;
        if (groupType.equals("1")) { //列表
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            baseQuickAdapter = new FunctionListAdapter(modules);
            setListIconStatus(baseQuickAdapter, icon_status);
        } else { //网格
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            baseQuickAdapter = new FunctionGridAdapter(modules);
            setGridIconStatus(baseQuickAdapter, icon_status);
        }
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!FastClickUtils.isFastClick()) {
                    Map<String, Object> mapEvent = new HashMap<>();
                    mapEvent.put("pageName", modules.get(position).getTitle());
                    MobclickAgent.onEventObject(getContext(), "openPage", mapEvent);

                    JumpHelper.jumpFromLinkInfo(modules.get(position).getLink_type(),
                            modules.get(position).getLink_url(), modules.get(position).getTitle());
                }
            }
        });
        if (modules != null && modules.size() > 0) { //有模块才显示功能标题
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

    }


    /**
     * 设置功能分组的展示类型，"1"为列表，其他为网格
     *
     * @param groupType 功能类型
     */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    private void setGridIconStatus(BaseQuickAdapter mFunctionGridAdapter, String icon_status) {
        ((FunctionGridAdapter) mFunctionGridAdapter).setIconStatus(icon_status);
    }

    private void setListIconStatus(BaseQuickAdapter mFunctionListAdapter, String icon_status) {
        ((FunctionListAdapter) mFunctionListAdapter).setIconStatus(icon_status);
    }
}
