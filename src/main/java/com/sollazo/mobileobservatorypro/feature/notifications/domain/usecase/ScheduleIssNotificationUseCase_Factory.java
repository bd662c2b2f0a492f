/*
 * Builds ScheduleIssNotificationUseCase objects for Dagger from three providers: the Context, an
 * IssPassAlarmScheduler and an IssCalculationAlarmScheduler. Because the constructor is private,
 * create is how the factory is made. get resolves the three providers and hands them to
 * newInstance, which calls the use case constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleIssNotificationUseCase_Factory implements Factory<ScheduleIssNotificationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<IssPassAlarmScheduler> passAlarmSchedulerProvider;

  private final Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider;

  private ScheduleIssNotificationUseCase_Factory(Provider<Context> contextProvider,
      Provider<IssPassAlarmScheduler> passAlarmSchedulerProvider,
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.passAlarmSchedulerProvider = passAlarmSchedulerProvider;
    this.calculationAlarmSchedulerProvider = calculationAlarmSchedulerProvider;
  }

  @Override
  public ScheduleIssNotificationUseCase get() {
    // Arguments are resolved left to right: the Context first, then the pass scheduler, then the
    // calculation scheduler. A provider that throws leaves the later ones unresolved, and no use
    // case is built.
    return newInstance(contextProvider.get(), passAlarmSchedulerProvider.get(), calculationAlarmSchedulerProvider.get());
  }

  public static ScheduleIssNotificationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IssPassAlarmScheduler> passAlarmSchedulerProvider,
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider) {
    return new ScheduleIssNotificationUseCase_Factory(contextProvider, passAlarmSchedulerProvider, calculationAlarmSchedulerProvider);
  }

  /**
   * Parameters follow the use case constructor's order, which get mirrors exactly.
   */
  public static ScheduleIssNotificationUseCase newInstance(Context context,
      IssPassAlarmScheduler passAlarmScheduler,
      IssCalculationAlarmScheduler calculationAlarmScheduler) {
    return new ScheduleIssNotificationUseCase(context, passAlarmScheduler, calculationAlarmScheduler);
  }
}
