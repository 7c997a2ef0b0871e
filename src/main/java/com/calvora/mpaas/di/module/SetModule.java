/*
 * Dagger module that answers requests for the settings contract Model with a SetModel.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.SetContract;
import com.calvora.mpaas.mvp.model.SetModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SetModule {

    @Binds
    abstract SetContract.Model bindSetModel(SetModel setModel);


}
