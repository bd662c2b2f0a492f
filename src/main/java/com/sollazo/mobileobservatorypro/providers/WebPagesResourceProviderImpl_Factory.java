/*
 * Dagger factory for a provider with no dependencies. One shared factory instance, created on
 * first access through InstanceHolder, builds a new WebPagesResourceProviderImpl on each get().
 */
package com.sollazo.mobileobservatorypro.providers;

import dagger.internal.Factory;

public final class WebPagesResourceProviderImpl_Factory implements Factory<WebPagesResourceProviderImpl> {

    public static final class InstanceHolder {
        public static final WebPagesResourceProviderImpl_Factory INSTANCE = new WebPagesResourceProviderImpl_Factory();
    }

    public static WebPagesResourceProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebPagesResourceProviderImpl newInstance() {
        return new WebPagesResourceProviderImpl();
    }

    @Override
    public WebPagesResourceProviderImpl get() {
        return newInstance();
    }
}
