/*
 * Dagger factory for GetFeaturedEventUseCase, which takes no dependencies. create always returns
 * the one shared factory held in InstanceHolder, while each get still constructs a new use case.
 */
package com.sollazo.feature.menu.domain.usecase;

import dagger.internal.Factory;

public final class GetFeaturedEventUseCase_Factory implements Factory<GetFeaturedEventUseCase> {
  @Override
  public GetFeaturedEventUseCase get() {
    return newInstance();
  }

  public static GetFeaturedEventUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFeaturedEventUseCase newInstance() {
    return new GetFeaturedEventUseCase();
  }

  public static final class InstanceHolder {
    public static final GetFeaturedEventUseCase_Factory INSTANCE = new GetFeaturedEventUseCase_Factory();
  }
}
