/*
 * Shows data-usage counters kept in shared preferences as day, month and total figures, filtered
 * by one of three tabs: combined, mobile only or Wi-Fi only. onCreate selects the combined tab,
 * then initView binds the views and rolls over the day and month counters when a new period has
 * started, and only then does changeIndexView render, so the first render already sees the zeroed
 * values. Each tab change or confirmed reset rereads all six counters and formats them through
 * changeNumView. This screen never increases the counters; it only reads them, zeroes them and
 * rolls them over.
 */
package com.calvora.video.ui.more.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvora.base.arouter.RouterPath;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.utils.DateUtils;

@Route(path = RouterPath.VMS.VMS_FLOW)
public class FlowStatisticsActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rlFlowAll, rlFlowWifi, rlFlowMove;
    private TextView tvFlowAll, tvFlowWifi, tvFlowMove;
    private View flowLine, wifiLine, moveLine;
    private TextView tvNumDay, tvNumMonth, tvNumTotal, tvReset;

    /**
     * Any value other than 1, 2 or 3 would leave every tab unhighlighted and the three number
     * views unchanged, because changeIndexView has no fallback branch.
     */
    private int currentIndex;//1:全部 2:移动 3:wifi

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_statistics);
        // Must be set before changeIndexView runs, which happens at the end of onCreate.
        currentIndex = 1;
        initView();
        changeIndexView();
    }

    private void initView() {
        rlFlowAll = findViewById(R.id.rl_flow_all);
        tvFlowAll = findViewById(R.id.tv_flow_all);
        flowLine = findViewById(R.id.tv_flow_all_line);

        rlFlowMove = findViewById(R.id.rl_flow_move);
        tvFlowMove = findViewById(R.id.tv_flow_move);
        moveLine = findViewById(R.id.tv_flow_move_line);

        rlFlowWifi = findViewById(R.id.rl_flow_wifi);
        tvFlowWifi = findViewById(R.id.tv_flow_wifi);
        wifiLine = findViewById(R.id.tv_flow_wifi_line);

        tvNumDay = findViewById(R.id.tv_num_day);
        tvNumMonth = findViewById(R.id.tv_num_month);
        tvNumTotal = findViewById(R.id.tv_num_total);
        tvReset = findViewById(R.id.tv_reset);

        rlFlowAll.setOnClickListener(this);
        rlFlowMove.setOnClickListener(this);
        rlFlowWifi.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // Period rollover compares the stored start strings with the current ones by plain string
        // equality. On first run the stored value is empty, and on any mismatch the new start is
        // saved and the day (or month) counters for both networks are set to 0. The totals are
        // never touched here.
        String todayTime = SharePreferenceUtils.getString(this, "today_start", "");
        String monthTime = SharePreferenceUtils.getString(this, "month_start", "");
        String today = DateUtils.getTodayStartTime();
        String month = DateUtils.getMonthStartTime();
        if (TextUtils.isEmpty(todayTime) || !today.equals(todayTime)) {
            SharePreferenceUtils.save(this, "today_start", today);
            SharePreferenceUtils.save(this, "flow_wifi_day", 0);
            SharePreferenceUtils.save(this, "flow_move_day", 0);
        }
        if (TextUtils.isEmpty(monthTime) || !month.equals(monthTime)) {
            SharePreferenceUtils.save(this, "month_start", month);
            SharePreferenceUtils.save(this, "flow_wifi_month", 0);
            SharePreferenceUtils.save(this, "flow_move_month", 0);
        }
    }

    private void changeIndexView() {

        // Every tab is cleared first so that only the branch below re-highlights the selected one.
        tvFlowAll.setTextColor(getResources().getColor(R.color.black));
        tvFlowMove.setTextColor(getResources().getColor(R.color.black));
        tvFlowWifi.setTextColor(getResources().getColor(R.color.black));
        flowLine.setVisibility(View.GONE);
        moveLine.setVisibility(View.GONE);
        wifiLine.setVisibility(View.GONE);

        // All six counters are reread on each call, so values zeroed by initView or by a reset
        // show up without any other refresh.
        int wifi = SharePreferenceUtils.getInt(this, "flow_wifi_total", 0);
        int wifiDay = SharePreferenceUtils.getInt(this, "flow_wifi_day", 0);
        int wifiMonth = SharePreferenceUtils.getInt(this, "flow_wifi_month", 0);
        int move = SharePreferenceUtils.getInt(this, "flow_move_total", 0);
        int moveDay = SharePreferenceUtils.getInt(this, "flow_move_day", 0);
        int moveMonth = SharePreferenceUtils.getInt(this, "flow_move_month", 0);

        if (currentIndex == 1) {
            //全部
            tvFlowAll.setTextColor(getResources().getColor(R.color.color_navigation_blue));
            flowLine.setVisibility(View.VISIBLE);
            // In the combined tab each figure is the int sum of the Wi-Fi and mobile counters for
            // the same period.
            changeNumView(tvNumDay, wifiDay + moveDay);
            changeNumView(tvNumMonth, wifiMonth + moveMonth);
            changeNumView(tvNumTotal, wifi + move);
        } else if (currentIndex == 2) {
            //移动
            tvFlowMove.setTextColor(getResources().getColor(R.color.color_navigation_blue));
            moveLine.setVisibility(View.VISIBLE);
            changeNumView(tvNumDay, moveDay);
            changeNumView(tvNumMonth, moveMonth);
            changeNumView(tvNumTotal, move);
        } else if (currentIndex == 3) {
            //wifi
            tvFlowWifi.setTextColor(getResources().getColor(R.color.color_navigation_blue));
            wifiLine.setVisibility(View.VISIBLE);
            changeNumView(tvNumDay, wifiDay);
            changeNumView(tvNumMonth, wifiMonth);
            changeNumView(tvNumTotal, wifi);
        }
    }

    /**
     * num is shown with an M suffix and converted to G with one decimal. For example, 1536 gives
     * 1536/1024 = 1.5, then 15 after scaling and rounding, so "1.5G". 500 gives 0.488, then 5,
     * then 0.5, which is below 1, so "500M". Because of rounding, anything from 973 upward shows
     * in G: 973/1024 is about 0.950, which rounds to 10 and gives "1.0G".
     */
    private void changeNumView(TextView view, int num) {
        // Math.round on a float returns an int, and dividing by 10f brings back a single decimal
        // place. Float-to-string keeps the ".0", so whole values print as "2.0G".
        float numG = Math.round(((long) num / 1024f) * 10) / 10f;
        if (numG >= 1) {
            view.setText(numG + "G");
        } else {
            view.setText(num + "M");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected does nothing. Only a real change re-renders.
        if (v.getId() == R.id.rl_flow_all) {
            if (currentIndex != 1) {
                currentIndex = 1;
                changeIndexView();
            }
        } else if (v.getId() == R.id.rl_flow_move) {
            if (currentIndex != 2) {
                currentIndex = 2;
                changeIndexView();
            }
        } else if (v.getId() == R.id.rl_flow_wifi) {
            if (currentIndex != 3) {
                currentIndex = 3;
                changeIndexView();
            }
        } else if (v.getId() == R.id.tv_reset) {
            // Nothing is cleared until the user confirms. onConfirm zeroes all six counters,
            // including the totals, and re-renders the current tab. The today_start and
            // month_start markers are left as they are, so rollover continues from the same
            // period. Cancel does nothing.
            DialogUtil.showChoicePop(this, "提示", "是否重置数据",
                    new ChoicePop.choicePopListener() {
                        @Override
                        public void onConfirm() {
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_wifi_total", 0);
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_wifi_day", 0);
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_wifi_month", 0);
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_move_total", 0);
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_move_day", 0);
                            SharePreferenceUtils.save(
                                    FlowStatisticsActivity.this, "flow_move_month", 0);
                            changeIndexView();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }
}
