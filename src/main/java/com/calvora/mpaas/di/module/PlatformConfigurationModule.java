/*
 * Dagger module that supplies a PlatformConfigurationModel for every request of the
 * platform-configuration contract Model.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.PlatformConfigurationContract;
import com.calvora.mpaas.mvp.model.PlatformConfigurationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PlatformConfigurationModule {

    /**
     * Pure delegation, so PlatformConfigurationModel must itself be obtainable from the graph.
     */
    @Binds
    abstract PlatformConfigurationContract.Model bindPlatformConfigurationModel(PlatformConfigurationModel platformConfigurationModel);
}
