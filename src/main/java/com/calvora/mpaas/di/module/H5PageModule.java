/*
 * Dagger module that answers requests for the H5 page contract Model with an H5PageModel.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.H5PageContract;
import com.calvora.mpaas.mvp.model.H5PageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class H5PageModule {

    @Binds
    abstract H5PageContract.Model bindH5PageModel(H5PageModel h5PageModel);

}
