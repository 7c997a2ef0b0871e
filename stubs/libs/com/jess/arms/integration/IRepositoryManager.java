// Stand-in for MVPArms' IRepositoryManager (com.jess.arms, not served by any registry).
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /**
     * The Retrofit service of the given interface, one instance per interface.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
