package com.calvora.video.ui.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvora.video.R;
import com.calvora.video.helper.SkinManager;
import com.calvora.video.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that offers one row per option and highlights the chosen one. A tap hands the
 * option on and closes the sheet; every close, after a choice too, is reported as a cancel, so
 * the opener can reset itself.
 */
public abstract class BottomChooseOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private final List<TextView> mOptionViews = new ArrayList<>();
    /**
     * The option shown as chosen; -1 means none.
     */
    protected int mSelectedPosition = -1;

    /**
     * The options in row order; called when the view is created.
     */
    protected abstract List<String> getOptionList();

    protected abstract void onOptionChosen(int position, String option);

    protected abstract void onSheetCancel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_choose_option, container, false);
        LinearLayout llOptions = v.findViewById(R.id.ll_options);
        mOptionViews.clear();
        for (String option : getOptionList()) {
            TextView tvOption = new TextView(v.getContext(), null, 0, R.style.VideoSheetOption);
            tvOption.setText(option);
            tvOption.setOnClickListener(this);
            llOptions.addView(tvOption, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(48)));
            mOptionViews.add(tvOption);
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeOptionStatus();
    }

    /**
     * Highlights the chosen option with the skin's primary colour.
     */
    private void changeOptionStatus() {
        for (int i = 0; i < mOptionViews.size(); i++) {
            mOptionViews.get(i).setTextColor(i == mSelectedPosition
                    ? SkinManager.getInstance().getColorPrimary(getActivity())
                    : getContext().getResources().getColor(R.color.text_primary));
        }
    }

    @Override
    public void onClick(View view) {
        mSelectedPosition = mOptionViews.indexOf(view);
        changeOptionStatus();
        onOptionChosen(mSelectedPosition, ((TextView) view).getText().toString());
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onSheetCancel();
    }
}
