/*
 * Declares the app's dependency-injection component tree as abstract Dagger classes, and Dagger
 * supplies the bodies of their abstract methods. SingletonC is the one root @Component. It exposes
 * builders for the activity-retained and service components. The activity-retained component
 * exposes the activity builder, and the activity component in turn exposes fragment and view
 * builders plus a view-model factory entry point; fragments expose the view-with-fragment builder.
 * Objects Dagger cannot construct reach the graph in two ways: provision methods that return an
 * instance, and void inject methods that fill the injected fields of an instance Android has
 * already created.
 */
package com.sollazo.mobileobservatorypro;

import android.content.SharedPreferences;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.common.managers.LiveModeActivationManager;
import com.sollazo.feature.events.presentation.components.HiltWrapper_LunarEclipseVisibilityLocationEntryPoint;
import com.sollazo.feature.events.presentation.components.HiltWrapper_SolarEclipseCandidateCityEntryPoint;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.LocationSearchService;
import com.sollazo.feature.skyview.CameraStateManager;
import com.sollazo.feature.skyview.CameraStateManagerEntryPoint;
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase;
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase;
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase;
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase;
import com.sollazo.mobileobservatorypro.activities.BootCompletedReceiver;
import com.sollazo.mobileobservatorypro.activities.BootCompletedReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.analytics.share.ShareChosenReceiver;
import com.sollazo.mobileobservatorypro.astronomy.ObjectDescriptionsEntryPoint;
import com.sollazo.mobileobservatorypro.data.local.CometDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.FaintStarConverter;
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.MeteorShowerDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.data.location.LegacyGeoLocationTimeZoneNormalizer;
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.database.MinorPlanetDatabaseEntryPoint;
import com.sollazo.mobileobservatorypro.di.DynamicImageServiceEntryPoint;
import com.sollazo.mobileobservatorypro.di.LegacyLocationEntryPoint;
import com.sollazo.mobileobservatorypro.di.SolarSystem3DSatelliteEntryPoint;
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateSatelliteGeocentricPositionsUseCase;
import com.sollazo.mobileobservatorypro.examples.ComposeExampleActivity;
import com.sollazo.mobileobservatorypro.examples.ComposeExampleActivity_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationBootReceiver;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationBootReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationReceiver;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenEntryPoint;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.DailyNotificationAlarmReceiver;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.DailyNotificationAlarmReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssCalculationAlarmReceiver;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssCalculationAlarmReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssPassAlarmReceiver;
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssPassAlarmReceiver_GeneratedInjector;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.di.SkyViewScenesRepositoryEntryPoint;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.PreferencesEntryPoint;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase.CalculateTwilightDiagramUseCase;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramEntryPoint;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity_GeneratedInjector;
import com.sollazo.mobileobservatorypro.firebase.AuroraMessagingService;
import com.sollazo.mobileobservatorypro.firebase.AuroraMessagingService_GeneratedInjector;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity_GeneratedInjector;
import com.sollazo.mobileobservatorypro.navigation.SkyViewViewModelDependenciesEntryPoint;
import com.sollazo.mobileobservatorypro.search.CitiesSearchActivity;
import com.sollazo.mobileobservatorypro.search.CitiesSearchActivity_GeneratedInjector;
import com.sollazo.mobileobservatorypro.search.ObservatoriesSearchActivity;
import com.sollazo.mobileobservatorypro.search.ObservatoriesSearchActivity_GeneratedInjector;
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectTapSelector;
import com.sollazo.mobileobservatorypro.solarsystem3d.satellites.SolarSystem3DSatelliteSceneService;
import com.sollazo.mobileobservatorypro.tools.DateFormatsEntryPoint;
import com.sollazo.preferences.MobileObservatoryPreferences;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules and has no members of its own.
 */
public final class MobileObservatoryApplication_HiltComponents {
  /**
   * View-model component. Through ViewModelFactoriesEntryPoint it supplies the map of view-model
   * providers that HiltViewModelFactory reads when a view model is requested.
   */
  @Subcomponent
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Instances are created only through this builder. Its setter and build methods come entirely
     * from ViewModelComponentBuilder, which is why the body is empty.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped component. Each _GeneratedInjector supertype contributes one inject method for
   * one activity class. The entry-point supertypes let an activity obtain its default view-model
   * factories and the builders for fragment and view components created beneath it.
   */
  @Subcomponent
  public abstract static class ActivityC implements ComposeExampleActivity_GeneratedInjector, WidgetSettingsComposeActivity_GeneratedInjector, ComposeNavigationActivity_GeneratedInjector, CitiesSearchActivity_GeneratedInjector, ObservatoriesSearchActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract void injectCitiesSearchActivity(CitiesSearchActivity activity);

    @Override
    public abstract void injectComposeExampleActivity(ComposeExampleActivity activity);

    @Override
    public abstract void injectComposeNavigationActivity(ComposeNavigationActivity activity);

    @Override
    public abstract void injectObservatoriesSearchActivity(ObservatoriesSearchActivity activity);

    @Override
    public abstract void injectWidgetSettingsComposeActivity(WidgetSettingsComposeActivity activity);

    /**
     * Activity components are built from this builder, which the activity-retained component hands
     * out through ActivityComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that sits between the singleton and activity components. It hands out the activity
   * builder and exposes the retained lifecycle through its entry-point supertypes, so activity
   * components are created beneath it rather than directly from the root.
   */
  @Subcomponent
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component. Its one injector supertype covers AuroraMessagingService, so that is the
   * only service whose fields this component fills.
   */
  @Subcomponent
  public abstract static class ServiceC implements AuroraMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Called with the running service instance; it sets that service's injected fields from this
     * component's bindings and those of its ancestors.
     */
    @Override
    public abstract void injectAuroraMessagingService(AuroraMessagingService service);

    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component for views not hosted in a fragment. It declares no injectors, so it only provides
   * the scope in which view-level bindings live.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component. It gives fragments default view-model factories and provides the builder
   * for views created inside a fragment. No fragment injectors are declared here.
   */
  @Subcomponent
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Counterpart of ViewC for views inside fragments, built from the fragment component's builder
   * and likewise holding no injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component. Both the jakarta and javax Singleton annotations are present, so bindings
   * scoped with either one can live here; Dagger rejects a scoped binding whose scope is not on
   * its component. The implements list gathers the application-level entry points and injectors,
   * and each abstract method below fulfils one of them.
   */
  @Component
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements HiltWrapper_LunarEclipseVisibilityLocationEntryPoint, HiltWrapper_SolarEclipseCandidateCityEntryPoint, CameraStateManagerEntryPoint, MobileObservatoryApplication_GeneratedInjector, BootCompletedReceiver_GeneratedInjector, ShareChosenReceiver.ShareChosenReceiverEntryPoint, ObjectDescriptionsEntryPoint, FaintStarConverter.FaintStarConverterEntryPoint, MinorPlanetDatabaseEntryPoint, DynamicImageServiceEntryPoint, LegacyLocationEntryPoint, SolarSystem3DSatelliteEntryPoint, WidgetEntryPoint, EventNotificationBootReceiver_GeneratedInjector, EventNotificationReceiver_GeneratedInjector, MoonFullscreenEntryPoint, DailyNotificationAlarmReceiver_GeneratedInjector, IssCalculationAlarmReceiver_GeneratedInjector, IssPassAlarmReceiver_GeneratedInjector, SkyViewScenesRepositoryEntryPoint, PreferencesEntryPoint, TwilightLegacyDiagramEntryPoint, SkyViewViewModelDependenciesEntryPoint, CelestialObjectTapSelector.FaintStarEntryPoint, DateFormatsEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    /**
     * Provision method: each call returns an instance from this graph, scoped as its binding
     * declares, for callers that cannot receive constructor injection.
     */
    @Override
    public abstract CheckSensorPermissionUseCase checkSensorPermissionUseCase();

    @Override
    public abstract ObserveSensorDataUseCase observeSensorDataUseCase();

    @Override
    public abstract StartLiveModeUseCase startLiveModeUseCase();

    @Override
    public abstract StopLiveModeUseCase stopLiveModeUseCase();

    public abstract CalculateSatelliteGeocentricPositionsUseCase calculateSatelliteGeocentricPositionsUseCase();

    public abstract SolarSystem3DSatelliteSceneService solarSystem3DSatelliteSceneService();

    /**
     * Typed preferences wrapper. The raw SharedPreferences accessor below is a separate binding,
     * and callers choose between them by return type.
     */
    @Override
    public abstract MobileObservatoryPreferences preferences();

    @Override
    public abstract LiveModeActivationManager liveModeActivationManager();

    @Override
    public abstract PremiumStatusManager premiumStatusManager();

    @Override
    public abstract JDPositionManager jdPositionManager();

    /**
     * Unlike the other accessors this one has a get prefix. An overriding method must match the
     * name in its declaring interface, so renaming it here alone would fail to compile.
     */
    @Override
    public abstract ObjectDescriptionsDownloadService getObjectDescriptionsDownloadService();

    /**
     * If a database manager's binding is singleton-scoped, repeated calls return the same
     * instance. If it is unscoped, each call builds a new one.
     */
    @Override
    public abstract CometDatabaseManager cometDatabaseManager();

    @Override
    public abstract MinorPlanetDatabaseManager minorPlanetDatabaseManager();

    @Override
    public abstract MeteorShowerDatabaseManager meteorShowerDatabaseManager();

    @Override
    public abstract FaintStarDatabaseManager faintStarDatabaseManager();

    /**
     * Location accessors for repository lookup, time-zone normalisation and search. Their scoping
     * depends on each type's own binding.
     */
    @Override
    public abstract LocationRepository locationRepository();

    @Override
    public abstract LegacyGeoLocationTimeZoneNormalizer legacyGeoLocationTimeZoneNormalizer();

    @Override
    public abstract LocationSearchService locationSearchService();

    @Override
    public abstract HorizonCoordinator horizonCoordinator();

    /**
     * Returned as the plain Android type with no qualifier, so the graph can hold only one such
     * binding; a second unqualified SharedPreferences binding would be a duplicate-binding error.
     */
    @Override
    public abstract SharedPreferences sharedPreferences();

    /**
     * Exposed for CameraStateManagerEntryPoint, letting code outside injection reach the same
     * camera state object other graph members receive.
     */
    @Override
    public abstract CameraStateManager cameraStateManager();

    @Override
    public abstract SkyViewScenesRepository skyViewScenesRepository();

    /**
     * Analytics accessor. With singleton scope, every caller would record through one shared
     * manager.
     */
    @Override
    public abstract AnalyticsManager analyticsManager();

    @Override
    public abstract CalculateTwilightDiagramUseCase calculateTwilightDiagramUseCase();

    @Override
    public abstract DateFormats dateFormats();

    /**
     * Image service accessor required by DynamicImageServiceEntryPoint.
     */
    @Override
    public abstract DynamicImageService dynamicImageService();

    /**
     * Broadcast receivers have no component of their own here, so each receiver's fields are
     * injected from this application-scoped component.
     */
    @Override
    public abstract void injectBootCompletedReceiver(BootCompletedReceiver receiver);

    @Override
    public abstract void injectDailyNotificationAlarmReceiver(DailyNotificationAlarmReceiver receiver);

    /**
     * The boot receivers and alarm receivers follow the same pattern. Each passes its own instance
     * in and receives singleton-level dependencies only.
     */
    @Override
    public abstract void injectEventNotificationBootReceiver(EventNotificationBootReceiver receiver);

    @Override
    public abstract void injectEventNotificationReceiver(EventNotificationReceiver receiver);

    @Override
    public abstract void injectIssCalculationAlarmReceiver(IssCalculationAlarmReceiver receiver);

    @Override
    public abstract void injectIssPassAlarmReceiver(IssPassAlarmReceiver receiver);

    /**
     * Injects the application object itself. Because it lives in the root component, only bindings
     * available at this level are reachable from it.
     */
    @Override
    public abstract void injectMobileObservatoryApplication(MobileObservatoryApplication application);
  }

  /**
   * Each of these builder modules is an empty interface and contributes no bindings to whichever
   * component installs it.
   */
  @dagger.Module
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  public interface ServiceCBuilderModule {
  }
}
