/*
 * Dagger module that makes AboutModel serve every request for the About screen's contract Model.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.AboutContract;
import com.calvora.mpaas.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutActivityModule {

    /**
     * Pure delegation, so AboutModel must itself be obtainable from the graph.
     */
    @Binds
    abstract AboutContract.Model bindAboutActivityModel(AboutModel aboutActivityModel);

}
