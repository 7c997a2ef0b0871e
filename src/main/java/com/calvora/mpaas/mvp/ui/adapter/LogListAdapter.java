package com.calvora.mpaas.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvora.mpaas.R;

import java.io.File;
import java.util.List;

public class LogListAdapter extends BaseQuickAdapter<File, BaseViewHolder> {


    public LogListAdapter(int layoutResId, @Nullable List<File> data) {
        super(layoutResId, data);
    }

    public LogListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        if (item.isDirectory()){
            holder.setText(R.id.tvFileName, item.getName());
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_folder_black_24dp);
        }else if (item.isFile()){
            holder.setText(R.id.tvFileName, item.getName());
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_description_black_24dp);
        }
    }
}
