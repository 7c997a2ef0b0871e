/*
 * Dagger module for the H5 screen that binds its Model to H5Model and creates the RxPermissions
 * helper from the View's activity.
 */
package com.calvora.mpaas.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.mpaas.mvp.contract.H5Contract;
import com.calvora.mpaas.mvp.model.H5Model;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class H5Module {


    @Binds
    abstract H5Contract.Model bindH5Model(H5Model h5Model);

    /**
     * One helper per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    static RxPermissions provideRxPermissions(H5Contract.View view) {
        // getActivity() must return a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


}
