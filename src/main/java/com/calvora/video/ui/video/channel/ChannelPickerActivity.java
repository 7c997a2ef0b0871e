package com.calvora.video.ui.video.channel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvora.video.R;
import com.calvora.video.events.CheckMoreBackEvent;
import com.calvora.video.events.CheckMoreEvent;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.ui.USSBaseActivity;
import com.calvora.video.ui.video.channel.adapter.IllegalFragmentPagerAdapter;
import com.calvora.video.widget.TitleBar;
import com.calvora.video.widget.USSPagerTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks channels for the video grid from the org tree, the favourites or the history. A channel's
 * play icon returns that one channel ("extra_channel"); checking rows and confirming hands the
 * checked channels to the live screen (CheckMoreEvent) or, with "playback", to the playback screen
 * (CheckMoreBackEvent). "residueCount" is how many windows are still free.
 */
public class ChannelPickerActivity extends USSBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_picker);
        boolean playback = getIntent().getBooleanExtra("playback", false);
        // One Bundle is shared by all three tabs; each tab reads "playback" and "residueCount"
        // from it.
        Bundle args = new Bundle();
        args.putBoolean("playback", playback);
        // With no extra given, residueCount is 0.
        args.putInt("residueCount", getIntent().getIntExtra("residueCount", 0));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ChannelListFragment());
        fragments.add(new ChannelCollectionFragment());
        fragments.add(new ChannelHistoryFragment());
        for (Fragment fragment : fragments) {
            fragment.setArguments(args);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The limit equals the tab count, so no tab's view is destroyed while switching. The
        // favourites listener and the tree adapter stay attached.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new IllegalFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                getResources().getStringArray(R.array.tab_channel_pick)));
        USSPagerTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        TitleBar titleBar = findViewById(R.id.titleBar);
        // Back leaves without posting any event.
        titleBar.setOnNavViewClickListener(v -> finish());
        // the title bar makes its menu view for a title given in code (the attribute needs an icon)
        titleBar.setMenuTitle(getString(R.string.video_confirm));
        titleBar.setOnRightViewClickListener(v -> {
            if (playback) {
                // In playback the checked channels are saved into CheckVideotapeManager before
                // CheckMoreBackEvent goes out. The live path posts with no save.
                CheckVideotapeManager.getInstance().saveCheckChannel();
                EventBus.getDefault().post(new CheckMoreBackEvent());
            } else {
                EventBus.getDefault().post(new CheckMoreEvent());
            }
            // Finishes after the post in both modes.
            finish();
        });
    }
}
