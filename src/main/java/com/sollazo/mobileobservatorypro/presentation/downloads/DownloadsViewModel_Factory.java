/*
 * Builds DownloadsViewModel instances for Dagger from fifteen providers, one per constructor
 * dependency: the context, nine download services, two minor-planet database use cases, a catalog
 * update repository, an auto-update event manager and a premium navigation gate. A caller obtains
 * the factory through create, which stores the providers. Each later call to get asks every
 * provider for a value and forwards the values, in a fixed order, through newInstance to the view
 * model constructor. newInstance can also be called directly with ready-made objects, skipping the
 * providers. The factory keeps no state beyond the providers, so one factory can serve many get
 * calls.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.data.repository.CatalogUpdateRepository;
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.FaintStarDbDownloadService;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.service.SkyQualityDownloadService;
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService;
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService;
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager;
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadMinorPlanetDatabaseFileUseCase;
import com.sollazo.mobileobservatorypro.domain.usecase.FetchMinorPlanetDatabaseVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
    /**
     * Fields are listed alphabetically by type, while the constructor, create, newInstance and get
     * all use another order that begins with the context; only the parameter order matters for
     * wiring.
     */
    private final Provider<ArtificialSatellitesDownloadService> artificialSatellitesDownloadServiceProvider;
    private final Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider;
    private final Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider;
    /**
     * Supplies the Android Context passed first to the view model constructor.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DownloadMinorPlanetDatabaseFileUseCase> downloadMinorPlanetDatabaseFileUseCaseProvider;
    private final Provider<FaintStarDbDownloadService> faintStarDbDownloadServiceProvider;
    private final Provider<FetchMinorPlanetDatabaseVersionUseCase> fetchMinorPlanetDatabaseVersionUseCaseProvider;
    private final Provider<LandscapesDownloadService> landscapesDownloadServiceProvider;
    private final Provider<MilkywayDownloadService> milkywayDownloadServiceProvider;
    /**
     * Holds the MinorPlanetDownloadService provider even though its name drops the word Download;
     * it is passed tenth, after the satellites service.
     */
    private final Provider<MinorPlanetDownloadService> minorPlanetServiceProvider;
    private final Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider;
    /**
     * Supplies the PremiumNavigationGate from the billing package, passed last to the view model.
     */
    private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;
    private final Provider<SkyQualityDownloadService> skyQualityDownloadServiceProvider;
    private final Provider<SoundsDownloadService> soundsDownloadServiceProvider;
    private final Provider<StarsDownloadService> starsDownloadServiceProvider;

    /**
     * Private, so instances come only from create; it only stores references and calls no
     * provider, so no dependency is built until get runs.
     */
    private DownloadsViewModel_Factory(Provider<Context> contextProvider, Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider, Provider<LandscapesDownloadService> landscapesDownloadServiceProvider, Provider<MilkywayDownloadService> milkywayDownloadServiceProvider, Provider<StarsDownloadService> starsDownloadServiceProvider, Provider<FaintStarDbDownloadService> faintStarDbDownloadServiceProvider, Provider<SoundsDownloadService> soundsDownloadServiceProvider, Provider<SkyQualityDownloadService> skyQualityDownloadServiceProvider, Provider<ArtificialSatellitesDownloadService> artificialSatellitesDownloadServiceProvider, Provider<MinorPlanetDownloadService> minorPlanetServiceProvider, Provider<FetchMinorPlanetDatabaseVersionUseCase> fetchMinorPlanetDatabaseVersionUseCaseProvider, Provider<DownloadMinorPlanetDatabaseFileUseCase> downloadMinorPlanetDatabaseFileUseCaseProvider, Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider, Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider, Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
        this.contextProvider = contextProvider;
        this.objectDescriptionsDownloadServiceProvider = objectDescriptionsDownloadServiceProvider;
        this.landscapesDownloadServiceProvider = landscapesDownloadServiceProvider;
        this.milkywayDownloadServiceProvider = milkywayDownloadServiceProvider;
        this.starsDownloadServiceProvider = starsDownloadServiceProvider;
        this.faintStarDbDownloadServiceProvider = faintStarDbDownloadServiceProvider;
        this.soundsDownloadServiceProvider = soundsDownloadServiceProvider;
        this.skyQualityDownloadServiceProvider = skyQualityDownloadServiceProvider;
        this.artificialSatellitesDownloadServiceProvider = artificialSatellitesDownloadServiceProvider;
        this.minorPlanetServiceProvider = minorPlanetServiceProvider;
        this.fetchMinorPlanetDatabaseVersionUseCaseProvider = fetchMinorPlanetDatabaseVersionUseCaseProvider;
        this.downloadMinorPlanetDatabaseFileUseCaseProvider = downloadMinorPlanetDatabaseFileUseCaseProvider;
        this.catalogUpdateRepositoryProvider = catalogUpdateRepositoryProvider;
        this.autoUpdateEventManagerProvider = autoUpdateEventManagerProvider;
        this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    }

    /**
     * Static entry point for building the factory; it forwards the fifteen providers unchanged, in
     * the same order, to the private constructor. Because every parameter has a distinct type,
     * swapping two arguments fails to compile instead of miswiring.
     */
    public static DownloadsViewModel_Factory create(Provider<Context> contextProvider, Provider<ObjectDescriptionsDownloadService> objectDescriptionsDownloadServiceProvider, Provider<LandscapesDownloadService> landscapesDownloadServiceProvider, Provider<MilkywayDownloadService> milkywayDownloadServiceProvider, Provider<StarsDownloadService> starsDownloadServiceProvider, Provider<FaintStarDbDownloadService> faintStarDbDownloadServiceProvider, Provider<SoundsDownloadService> soundsDownloadServiceProvider, Provider<SkyQualityDownloadService> skyQualityDownloadServiceProvider, Provider<ArtificialSatellitesDownloadService> artificialSatellitesDownloadServiceProvider, Provider<MinorPlanetDownloadService> minorPlanetServiceProvider, Provider<FetchMinorPlanetDatabaseVersionUseCase> fetchMinorPlanetDatabaseVersionUseCaseProvider, Provider<DownloadMinorPlanetDatabaseFileUseCase> downloadMinorPlanetDatabaseFileUseCaseProvider, Provider<CatalogUpdateRepository> catalogUpdateRepositoryProvider, Provider<AutoUpdateEventManager> autoUpdateEventManagerProvider, Provider<PremiumNavigationGate> premiumNavigationGateProvider) {
        return new DownloadsViewModel_Factory(contextProvider, objectDescriptionsDownloadServiceProvider, landscapesDownloadServiceProvider, milkywayDownloadServiceProvider, starsDownloadServiceProvider, faintStarDbDownloadServiceProvider, soundsDownloadServiceProvider, skyQualityDownloadServiceProvider, artificialSatellitesDownloadServiceProvider, minorPlanetServiceProvider, fetchMinorPlanetDatabaseVersionUseCaseProvider, downloadMinorPlanetDatabaseFileUseCaseProvider, catalogUpdateRepositoryProvider, autoUpdateEventManagerProvider, premiumNavigationGateProvider);
    }

    /**
     * Builds a view model straight from resolved dependencies; get relies on it, and it can also
     * be called with objects made by hand, since it touches no provider.
     */
    public static DownloadsViewModel newInstance(Context context, ObjectDescriptionsDownloadService objectDescriptionsDownloadService, LandscapesDownloadService landscapesDownloadService, MilkywayDownloadService milkywayDownloadService, StarsDownloadService starsDownloadService, FaintStarDbDownloadService faintStarDbDownloadService, SoundsDownloadService soundsDownloadService, SkyQualityDownloadService skyQualityDownloadService, ArtificialSatellitesDownloadService artificialSatellitesDownloadService, MinorPlanetDownloadService minorPlanetDownloadService, FetchMinorPlanetDatabaseVersionUseCase fetchMinorPlanetDatabaseVersionUseCase, DownloadMinorPlanetDatabaseFileUseCase downloadMinorPlanetDatabaseFileUseCase, CatalogUpdateRepository catalogUpdateRepository, AutoUpdateEventManager autoUpdateEventManager, PremiumNavigationGate premiumNavigationGate) {
        return new DownloadsViewModel(context, objectDescriptionsDownloadService, landscapesDownloadService, milkywayDownloadService, starsDownloadService, faintStarDbDownloadService, soundsDownloadService, skyQualityDownloadService, artificialSatellitesDownloadService, minorPlanetDownloadService, fetchMinorPlanetDatabaseVersionUseCase, downloadMinorPlanetDatabaseFileUseCase, catalogUpdateRepository, autoUpdateEventManager, premiumNavigationGate);
    }

    @Override
    public DownloadsViewModel get() {
        // Each call resolves all fifteen providers left to right in argument order and returns a
        // new DownloadsViewModel. For example, two get calls yield two distinct view models, each
        // built after contextProvider.get() runs first and premiumNavigationGateProvider.get()
        // runs last. Whether the dependencies are shared between calls depends on how each
        // provider is bound. If any provider throws, get stops there and builds no view model.
        return newInstance(this.contextProvider.get(), this.objectDescriptionsDownloadServiceProvider.get(), this.landscapesDownloadServiceProvider.get(), this.milkywayDownloadServiceProvider.get(), this.starsDownloadServiceProvider.get(), this.faintStarDbDownloadServiceProvider.get(), this.soundsDownloadServiceProvider.get(), this.skyQualityDownloadServiceProvider.get(), this.artificialSatellitesDownloadServiceProvider.get(), this.minorPlanetServiceProvider.get(), this.fetchMinorPlanetDatabaseVersionUseCaseProvider.get(), this.downloadMinorPlanetDatabaseFileUseCaseProvider.get(), this.catalogUpdateRepositoryProvider.get(), this.autoUpdateEventManagerProvider.get(), this.premiumNavigationGateProvider.get());
    }
}
