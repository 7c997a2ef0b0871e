/*
 * Adapter for a bottom list of string choices that colours one chosen row blue and every other row
 * dark grey. The caller selects that row with setPicIndex.
 */
package com.calvora.base.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvora.base.R;

import java.util.List;

public class BottomListChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * This is the index of the highlighted row. It defaults to 0, so the first row shows as chosen
     * until setPicIndex is called.
     */
    private int picPosition;

    public BottomListChoiceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public BottomListChoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_content, item);

        // The row's current adapter position is compared, not the item text, so duplicate strings
        // are highlighted independently.
        if (helper.getAdapterPosition() == picPosition) {
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.color_navigation_blue) );

        } else {
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * This only stores the index. Rows already bound keep their old colour until they are rebound
     * or the adapter is notified.
     */
    public void setPicIndex(int picPosition) {
        this.picPosition = picPosition;
    }
}
