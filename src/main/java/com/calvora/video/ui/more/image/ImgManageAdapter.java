/*
 * Shows image and video thumbnails in a RecyclerView, with a single placeholder row when the list
 * is empty. Each bind loads the thumbnail with Glide, shows the video overlay when the mime type
 * contains "video", and wires click and long-click to the listener. In check mode a click toggles
 * the item's selected flag and the running count, then asks the hosting context, used as the
 * contract's View, to redraw the count. The list is held by reference, so callers that change it
 * must notify the adapter. A partial refresh with ITEM_CHECKBOX touches only the checkbox.
 */
package com.calvora.video.ui.more.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvora.video.R;
import com.calvora.video.base.album.widget.SquareImageView;
import com.calvora.video.widget.recyclerview.OnItemClickListener;

import java.util.List;

public class ImgManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the placeholder row, returned only when the list is empty.
     */
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_NORMAL = 4;
    private Context mContext;
    private List<VideoThumbImage> mImages;
    private boolean showCheck = false;
    /**
     * Selected-item count as kept by toggles. onCheckChanged keeps it between 0 and the list size;
     * setCount lets the caller reset it, for example after select-all or delete.
     */
    private int mCount = 0;
    private RequestOptions mOptions = RequestOptions.placeholderOf(R.drawable.place_holder);

    /**
     * Payload value that partialRefresh recognises. Any other first payload changes nothing.
     */
    public static final int ITEM_CHECKBOX = 0;

    private OnItemClickListener mOnImageItemClickListener;

    public ImgManageAdapter(Context context, List<VideoThumbImage> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_EMPTY gets a normal thumbnail row.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_holder_img, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_manage, parent, false);
            return new ImgManageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has no fields, so there is nothing to bind.
        if (!(holder instanceof ImgManageHolder)) {
            return;
        }
        ImgManageHolder viewHolder = (ImgManageHolder) holder;
        initItem(viewHolder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!(holder instanceof ImgManageHolder)) {
            return;
        }
        ImgManageHolder viewHolder = (ImgManageHolder) holder;
        // No payloads means a full rebind. Otherwise only the checkbox is refreshed, which avoids
        // reloading the image.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            partialRefresh(viewHolder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the whole list is empty, never on the position.
        if (mImages.isEmpty()) {
            return TYPE_EMPTY;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row shows. For example, 0 images
        // gives a count of 1 of type TYPE_EMPTY, and 5 images gives 5 normal rows.
        return mImages.isEmpty() ? 1 : mImages.size();
    }

    /**
     * Only stores the flag. Rows change only once the caller notifies the adapter, for example
     * with the ITEM_CHECKBOX payload.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getCount() {
        return this.mCount;
    }

    public void setOnImageItemClickListener(OnItemClickListener onImageItemClickListener) {
        mOnImageItemClickListener = onImageItemClickListener;
    }

    private void initItem(ImgManageHolder viewHolder, int pos) {
        // The tag holds this bind's position, so a recycled view carries the position it was last
        // bound to.
        viewHolder.itemView.setTag(pos);

        VideoThumbImage image = mImages.get(pos);

        if (showCheck) {
            viewHolder.imgManageItemCb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgManageItemCb.setVisibility(View.GONE);
        }
        // Setting the check from the model on every bind keeps a recycled row from showing the
        // previous item's state.
        viewHolder.imgManageItemCb.setChecked(image.isSelected());
        Glide.with(mContext).load(image.getPath()).apply(mOptions).into(viewHolder.imgManageItemSiv);
        if (image.getMimeType().contains("video")) {
            viewHolder.rlVideo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlVideo.setVisibility(View.GONE);
        }
        if (mOnImageItemClickListener != null) {
            // The lambda captures this bind's position and item. Outside check mode it reports the
            // click; in check mode it toggles selection instead.
            viewHolder.itemView.setOnClickListener(v -> {
                if (!showCheck) {
                    mOnImageItemClickListener.onItemClick(v, pos);
                } else {
                    onCheckChanged(image, viewHolder);
                }
            });
        }
        if (mOnImageItemClickListener != null) {
            // Returning true consumes the long press, so no ordinary click follows it.
            viewHolder.itemView.setOnLongClickListener(v -> {
                mOnImageItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                return true;
            });
        }
    }

    /**
     * Toggles from the checkbox's current state, not the model, then copies the result into the
     * item. The count is clamped, so with 3 items and a count of 3, a further check leaves it at
     * 3. The context must implement ImgManageContract.View or the cast throws.
     */
    private void onCheckChanged(VideoThumbImage image, ImgManageHolder viewHolder) {
        if (viewHolder.imgManageItemCb.isChecked()) {
            if (mCount > 0) {
                mCount--;
            }
            viewHolder.imgManageItemCb.setChecked(false);
        } else {
            if (mCount < mImages.size()) {
                mCount++;
            }
            viewHolder.imgManageItemCb.setChecked(true);
        }
        image.setSelected(viewHolder.imgManageItemCb.isChecked());
        ((ImgManageContract.View) mContext).showImagesCount();
    }

    private void partialRefresh(ImgManageHolder viewHolder, int pos, List payloads) {
        // The first payload must be an Integer, since it is unboxed here. Later payloads are
        // ignored.
        if (((int) payloads.get(0)) == ITEM_CHECKBOX) {
            if (showCheck) {
                viewHolder.imgManageItemCb.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgManageItemCb.setVisibility(View.GONE);
            }
            VideoThumbImage image = mImages.get(pos);
            viewHolder.imgManageItemCb.setChecked(image.isSelected());
        }
    }

    /**
     * The three view fields are filled by ButterKnife.bind in the constructor and stay valid until
     * unbound.
     */
    class ImgManageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_manage_item_siv)
        SquareImageView imgManageItemSiv;
        @BindView(R.id.img_manage_item_cb)
        CheckBox imgManageItemCb;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        ImgManageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
