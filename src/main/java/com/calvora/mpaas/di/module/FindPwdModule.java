/*
 * Dagger module that answers requests for the password-recovery contract Model with a FindPwdModel
 * instance.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.FindPwdContract;
import com.calvora.mpaas.mvp.model.FindPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindPwdModule {

    /**
     * No method body exists; Dagger reuses AboutModel-style delegation to FindPwdModel's own
     * binding.
     */
    @Binds
    abstract FindPwdContract.Model bindFindPwdModel(FindPwdModel findPwdModel);
}
