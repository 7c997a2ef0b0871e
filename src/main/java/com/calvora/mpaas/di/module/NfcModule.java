/*
 * Dagger module that answers requests for the NFC screen's contract Model with an NfcModel.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.NfcContract;
import com.calvora.mpaas.mvp.model.NfcModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NfcModule {

    @Binds
    abstract NfcContract.Model bindNfcModel(NfcModel nfcModel);
}
