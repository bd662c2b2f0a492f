/*
 * Builds GenerateObservingPlanUseCase for Dagger from seven providers: a Context, a
 * JDPositionManager, a GetObjectsForListTypeUseCase, an EquipmentRepository, a LocationRepository,
 * a CalculateMoonInterferenceUseCase and an ObjectDescriptionFormatter. create stores them in
 * fields. Each get pulls one value from every provider and passes all seven to newInstance, which
 * calls the use case constructor, so each get yields a new use case. The fields, the create
 * parameters and the newInstance parameters must keep the same order.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase;

import android.content.Context;

import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateMoonInterferenceUseCase;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetObjectsForListTypeUseCase;
import com.sollazo.mobileobservatorypro.format.ObjectDescriptionFormatter;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenerateObservingPlanUseCase_Factory implements Factory<GenerateObservingPlanUseCase> {

    /**
     * Provider fields are set once in the constructor and read only by get. No value is cached, so
     * each get asks every provider again.
     */
    private final Provider<Context> contextProvider;
    private final Provider<JDPositionManager> jdPositionManagerProvider;
    private final Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeUseCaseProvider;
    private final Provider<EquipmentRepository> equipmentRepositoryProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider;
    private final Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider;

    private GenerateObservingPlanUseCase_Factory(
        final Provider<Context> contextProvider,
        final Provider<JDPositionManager> jdPositionManagerProvider,
        final Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeUseCaseProvider,
        final Provider<EquipmentRepository> equipmentRepositoryProvider,
        final Provider<LocationRepository> locationRepositoryProvider,
        final Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider,
        final Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider) {
        this.contextProvider = contextProvider;
        this.jdPositionManagerProvider = jdPositionManagerProvider;
        this.getObjectsForListTypeUseCaseProvider = getObjectsForListTypeUseCaseProvider;
        this.equipmentRepositoryProvider = equipmentRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.calculateMoonInterferenceUseCaseProvider = calculateMoonInterferenceUseCaseProvider;
        this.objectDescriptionFormatterProvider = objectDescriptionFormatterProvider;
    }

    @Override
    public GenerateObservingPlanUseCase get() {
        // Arguments are evaluated left to right, so providers are called in field order, from the
        // Context down to the formatter. If one throws, the later ones are not called and no use
        // case is built.
        return newInstance(
            contextProvider.get(),
            jdPositionManagerProvider.get(),
            getObjectsForListTypeUseCaseProvider.get(),
            equipmentRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            calculateMoonInterferenceUseCaseProvider.get(),
            objectDescriptionFormatterProvider.get());
    }

    /**
     * The constructor is private, so this is the way to obtain the factory. It only stores the
     * providers and calls none of them, so nothing is resolved until get.
     */
    public static GenerateObservingPlanUseCase_Factory create(
        final Provider<Context> contextProvider,
        final Provider<JDPositionManager> jdPositionManagerProvider,
        final Provider<GetObjectsForListTypeUseCase> getObjectsForListTypeUseCaseProvider,
        final Provider<EquipmentRepository> equipmentRepositoryProvider,
        final Provider<LocationRepository> locationRepositoryProvider,
        final Provider<CalculateMoonInterferenceUseCase> calculateMoonInterferenceUseCaseProvider,
        final Provider<ObjectDescriptionFormatter> objectDescriptionFormatterProvider) {
        return new GenerateObservingPlanUseCase_Factory(
            contextProvider,
            jdPositionManagerProvider,
            getObjectsForListTypeUseCaseProvider,
            equipmentRepositoryProvider,
            locationRepositoryProvider,
            calculateMoonInterferenceUseCaseProvider,
            objectDescriptionFormatterProvider);
    }

    /**
     * Takes the resolved objects directly, so a caller holding them can build the use case without
     * providers. The arguments go to the constructor in the same order.
     */
    public static GenerateObservingPlanUseCase newInstance(
        final Context context,
        final JDPositionManager jdPositionManager,
        final GetObjectsForListTypeUseCase getObjectsForListType,
        final EquipmentRepository equipmentRepository,
        final LocationRepository locationRepository,
        final CalculateMoonInterferenceUseCase calculateMoonInterference,
        final ObjectDescriptionFormatter descriptionFormatter) {
        return new GenerateObservingPlanUseCase(
            context,
            jdPositionManager,
            getObjectsForListType,
            equipmentRepository,
            locationRepository,
            calculateMoonInterference,
            descriptionFormatter);
    }

}
