package com.calvora.video.widget.recyclerview;

import android.view.View;

/**
 * Clicks on a RecyclerView row, with the row's position.
 */
public interface OnItemClickListener {

    /**
     * The only abstract method, so a lambda can serve as the listener.
     */
    void onItemClick(View view, int position);

    /**
     * A long press; lists that only take clicks need not handle it.
     */
    default void onItemLongClick(View view, int position) {
    }
}
