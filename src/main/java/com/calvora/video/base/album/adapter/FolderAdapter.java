/*
 * Shows image folders, each with its cover, name and size, and keeps exactly one row checked,
 * radio style. A tap moves the selected index, rebinds both the old and the new row so their radio
 * buttons update, and passes the tapped folder to the FolderSelectedCallBack. Covers are drawn
 * through the supplied ImageLoader. The folder list is held by reference, so whoever changes it
 * must notify this adapter.
 */
package com.calvora.video.base.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.video.R;
import com.calvora.video.base.album.callback.FolderSelectedCallBack;
import com.calvora.video.base.album.callback.ImageLoader;
import com.calvora.video.base.album.model.Folder;
import com.calvora.video.base.album.model.Image;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    private List<Folder> mFolderList;
    private ImageLoader mImageLoader;

    /**
     * Starts at 0, the first row, which is where the fragment puts its all-images folder.
     */
    private int mSelectedIndex = 0;
    private FolderSelectedCallBack mCallBack;

    public FolderAdapter(List<Folder> folderList, ImageLoader imageLoader,FolderSelectedCallBack callBack) {
        mFolderList = folderList;
        mImageLoader = imageLoader;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_list_item_folder,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stores the row's position so the click handler can find out which folder was tapped.
        holder.itemView.setTag(position);
        holder.rbSelect.setChecked(mSelectedIndex == position);

        Folder folder = mFolderList.get(position);
        holder.tvFolderName.setText(folder.getName());
        holder.tvFolderSize.setText(String.valueOf(folder.getSize()));
        Image image = folder.getCover();
        // A folder with no cover skips the loader, so a recycled row keeps whatever image it
        // showed before.
        if (image != null) {
            mImageLoader.displayImage(holder.ivCover,image);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mFolderList == null ? 0 : mFolderList.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        TextView  tvFolderName;
        TextView  tvFolderSize;
        RadioButton rbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
            tvFolderSize = itemView.findViewById(R.id.tv_folder_size);
            rbSelect = itemView.findViewById(R.id.rb_select);
            itemView.setOnClickListener(this::onClick);
        }

        /**
         * Tapping the row that is already checked returns early, so the callback fires only on a
         * real change. For example, moving from 0 to 2 rebinds rows 0 and 2: row 0 unchecks and
         * row 2 checks.
         */
        public void onClick(View v) {
            int index = mSelectedIndex;
            int index2 = (int)v.getTag();
            if (index2 == index) {
                return;
            }
            mSelectedIndex = index2;
            notifyItemChanged(index);
            notifyItemChanged(index2);
            if(mCallBack != null) {
                mCallBack.onFolderSelected(mFolderList.get(index2));
            }
        }
    }
}
