/*
 * Dagger module for the function-center screen that binds its Model to FunctionCenterModel and
 * builds a vertical-by-default LinearLayoutManager from the screen's View.
 */
package com.calvora.mpaas.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.calvora.mpaas.mvp.contract.FunctionCenterContract;
import com.calvora.mpaas.mvp.model.FunctionCenterModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class FunctionCenterModule {
    @Binds
    abstract FunctionCenterContract.Model bindFunctionCenterModel(FunctionCenterModel functionCenterModel);


    /**
     * Fragment scope means one manager per component instance, so every consumer inside that
     * fragment shares the same manager.
     */
    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(FunctionCenterContract.View view) {

        // Built from getContext(), so the View must already be bound in the component.
        return new LinearLayoutManager(view.getContext());
    }
}
