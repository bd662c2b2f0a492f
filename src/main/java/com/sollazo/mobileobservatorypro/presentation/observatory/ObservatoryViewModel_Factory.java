/*
 * Creates ObservatoryViewModel instances for dependency injection. It stores one provider for each
 * of the five constructor arguments and resolves them only inside get(). create() wraps the
 * providers, newInstance() makes the direct constructor call, and get() combines the two, so each
 * call builds a new view model from values fetched at that moment.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.mobileobservatorypro.data.service.DownloadManagerService;
import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservatoryViewModel_Factory implements Factory<ObservatoryViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkStatusService> networkStatusServiceProvider;
    private final Provider<DownloadManagerService> downloadManagerServiceProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The parameter order here, in create() and in newInstance() is context, position manager,
     * network status, download manager, saved state. This differs from the field declaration
     * order, so callers must follow the parameters. Because the three service types differ,
     * swapping them is a compile error.
     */
    private ObservatoryViewModel_Factory(Provider<Context> contextProvider, Provider<JDPositionManager> jdPositionManagerProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<DownloadManagerService> downloadManagerServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.jdPositionManagerProvider = jdPositionManagerProvider;
        this.networkStatusServiceProvider = networkStatusServiceProvider;
        this.downloadManagerServiceProvider = downloadManagerServiceProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static ObservatoryViewModel_Factory create(Provider<Context> contextProvider, Provider<JDPositionManager> jdPositionManagerProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<DownloadManagerService> downloadManagerServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
        return new ObservatoryViewModel_Factory(contextProvider, jdPositionManagerProvider, networkStatusServiceProvider, downloadManagerServiceProvider, savedStateHandleProvider);
    }

    /**
     * Passes dependencies that are already resolved straight to the view model constructor,
     * without touching any provider.
     */
    public static ObservatoryViewModel newInstance(Context context, JDPositionManager jDPositionManager, NetworkStatusService networkStatusService, DownloadManagerService downloadManagerService, SavedStateHandle savedStateHandle) {
        return new ObservatoryViewModel(context, jDPositionManager, networkStatusService, downloadManagerService, savedStateHandle);
    }

    @Override // javax.inject.Provider
    public ObservatoryViewModel get() {
        // Each provider is queried once per call, in parameter order. An exception from any of
        // them aborts creation before the constructor runs.
        return newInstance(this.contextProvider.get(), this.jdPositionManagerProvider.get(), this.networkStatusServiceProvider.get(), this.downloadManagerServiceProvider.get(), this.savedStateHandleProvider.get());
    }
}
