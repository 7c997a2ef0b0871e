/*
 * Dagger module for the log-list screen that binds its Model to LogListModel and builds both a
 * LinearLayoutManager and an RxPermissions helper from the View's activity.
 */
package com.calvora.mpaas.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.LogListContract;
import com.calvora.mpaas.mvp.model.LogListModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class LogListModule {

    @Binds
    abstract LogListContract.Model bindLogListModel(LogListModel logListModel);

    /**
     * Activity scope keeps one manager per component, shared by all its injection sites.
     */
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(LogListContract.View view) {
        // Uses getActivity() as the context, unlike the function-center module, which uses
        // getContext().
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LogListContract.View view) {
        // getActivity() must return a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
