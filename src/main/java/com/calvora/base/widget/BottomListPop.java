/*
 * A bottom popup on XPopup that lists the given strings in a RecyclerView. The adapter marks the
 * entry at selectIndex, and a tapped entry closes the popup and hands its position to the
 * listener.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.base.R;
import com.calvora.base.widget.adapter.BottomListChoiceAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * A list of choices at the bottom of the screen, the selected one highlighted; the title row
 * below the list cancels.
 */
public class BottomListPop extends BottomPopupView {

    private final ArrayList<String> data;
    private final String title;
    private final int selectIndex;
    private final choiceBottomListener listener;

    public BottomListPop(@NonNull Context context, ArrayList<String> data, String title, int selectIndex,
                         choiceBottomListener listener) {
        super(context);
        this.data = data;
        this.title = title;
        this.selectIndex = selectIndex;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Built in onCreate, after the popup's layout is in place, so the findViewById calls below
        // find the list and the title row. The adapter gets the same list as data, so a tapped
        // position is also an index into data.
        BottomListChoiceAdapter adapter = new BottomListChoiceAdapter(R.layout.item_bottom_list_choice, data);
        adapter.setPicIndex(selectIndex);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Dismissal is requested before the listener runs; the listener then gets the tapped
            // index.
            dismiss();
            // A null listener is allowed; a tap then only closes the popup.
            if (listener != null) {
                listener.onChoice(position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The title text appears on the cancel row. That row only closes the popup and never tells
        // the listener.
        tvCancel.setText(title);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public interface choiceBottomListener {
        void onChoice(int position);
    }
}
