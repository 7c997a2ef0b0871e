/*
 * Dagger module that answers requests for the Mine screen's contract Model with a MineModel.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.MineContract;
import com.calvora.mpaas.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel mineModel);
}
