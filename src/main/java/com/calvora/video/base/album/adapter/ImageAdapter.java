/*
 * Grid adapter whose position 0 is a fixed camera tile; position n shows image n-1 of the list.
 * Taps go to the ImageSelectedCallBack. The camera tile asks for the camera. In single mode an
 * image is reported at once. In multi mode the row's checkbox toggles, within the limit read from
 * ImagePicker. The Image's own selected flag drives the checkbox and highlight on every bind, so
 * checks survive recycling.
 */
package com.calvora.video.base.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.video.R;
import com.calvora.video.base.album.ImagePicker;
import com.calvora.video.base.album.callback.ImageSelectedCallBack;
import com.calvora.video.base.album.model.Image;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private List<Image> mImageList;
    private ImagePicker mImagePicker;
    private ImageSelectedCallBack mCallBack;
    /**
     * Read once in the constructor; later changes to the picker's mode do not reach an existing
     * adapter.
     */
    private int mSelectMode;

    public ImageAdapter(List<Image> imageList, ImagePicker imagePicker, ImageSelectedCallBack callBack) {
        mImageList = imageList;
        mImagePicker = imagePicker;
        mCallBack = callBack;
        mSelectMode = imagePicker.getSelectMode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_list_item_image,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The camera tile hides the checkbox; image rows make it visible only in multi mode.
        if(position == 0) {
            holder.ivImage.setImageResource(R.drawable.album_ic_capture);
            holder.cbSelect.setVisibility(View.GONE);
        } else {

            // Shifted by one for the camera tile, so position 1 shows image 0.
            Image image = mImageList.get(position - 1);
            mImagePicker.getImageLoader().displayImage(holder.ivImage,image);
            holder.itemView.setSelected(image.isSelected());

            if(mSelectMode == ImagePicker.Mode.MULTI_SELECT) {
                holder.cbSelect.setChecked(image.isSelected());
                holder.cbSelect.setVisibility(View.VISIBLE);
            }
        }
        // The click handler reads this adapter position back to choose between the camera tile and
        // an image.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // The extra item is the camera tile, which is shown even when the list is null.
        return mImageList == null ? 1 : mImageList.size() + 1;
    }

    class ViewHolder
            extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener {

        ImageView ivImage;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            cbSelect = itemView.findViewById(R.id.cb_select);
            cbSelect.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this::onClick);
        }

        /**
         * In multi mode a toggle is allowed while under the limit, or when the image is already
         * selected, so a pick can always be undone. For example, with the limit at 9 and 9 picked,
         * tapping an unpicked image does nothing, while tapping a picked one unchecks it and the
         * count drops to 8.
         */
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            if (position == 0) {
                mCallBack.onOpenCamera();
                return;
            }
            Image image = mImageList.get(position - 1);
            if (mSelectMode == ImagePicker.Mode.SINGLE_SELECT) {
                mCallBack.onSelectedUpdate(image, true);
            } else {
                int selectedCount = mCallBack.getSelectedCount();
                if (selectedCount < mImagePicker.getMaxSelectSize() || image.isSelected()) {
                    cbSelect.setChecked(!cbSelect.isChecked());
                    image.setSelected(cbSelect.isChecked());
                    mCallBack.onSelectedUpdate(image, cbSelect.isChecked());
                } else if(cbSelect.isChecked()) {
                    cbSelect.setChecked(false);
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            itemView.setSelected(isChecked);
        }
    }


}
