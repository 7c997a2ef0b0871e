/*
 * initData sets the title and asks the presenter to inspect the permission; listing happens only
 * in doNextOnPermission, the view callback for a granted permission. That callback reads the log
 * directory, sorts the entries by name and binds them to a LogListAdapter with the injected layout
 * manager. Each call rebuilds the list and replaces the adapter.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.base.config.FilePath;
import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.R;
import com.calvora.mpaas.di.component.DaggerLogListComponent;
import com.calvora.mpaas.mvp.contract.LogListContract;
import com.calvora.mpaas.mvp.presenter.LogListPresenter;
import com.calvora.mpaas.mvp.ui.adapter.LogListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The app's log files (FilePath.getLogFilePath), newest name first, once storage may be read.
 */
public class LogListActivity extends BaseActivity<LogListPresenter> implements LogListContract.View {

    /**
     * Injected layout manager handed to configRecyclerView before the adapter is set.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLogListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_log_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.log_list_title);
        mPresenter.inspectPermission();
    }

    @Override
    public void doNextOnPermission() {
        // listFiles returns null when the path is not a readable directory, and otherwise lists
        // files and subdirectories alike.
        File[] files = new File(FilePath.getLogFilePath(this)).listFiles();
        // A null listing becomes an empty list, so the adapter simply shows no rows.
        List<File> logs = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Plain descending string comparison, not numeric: "app_9.log" comes before "app_10.log"
        // because '9' is greater than '1'.
        logs.sort((a, b) -> b.getName().compareTo(a.getName()));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        // A new adapter replaces any earlier one each time this callback runs.
        recyclerView.setAdapter(new LogListAdapter(R.layout.item_log_file, logs));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.showShortToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
