/*
 * Dagger module that answers requests for the video-preview contract Model with a
 * PreviewVideoModel instance.
 */
package com.calvora.mpaas.di.module;

import com.calvora.mpaas.mvp.contract.PreviewVideoContract;
import com.calvora.mpaas.mvp.model.PreviewVideoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PreviewVideoModule {

    @Binds
    abstract PreviewVideoContract.Model bindPreviewVideoModel(PreviewVideoModel previewVideoModel);
}
