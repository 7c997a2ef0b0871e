/*
 * Dagger module that answers requests for the state screen's contract Model with a StateModel.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.StateContract;
import com.calvora.mpaas.mvp.model.StateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StateModule {

    @Binds
    abstract StateContract.Model bindStateModel(StateModel stateModel);
}
