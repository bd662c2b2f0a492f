/*
 * Adapts one AnalyticsDeferredProxy to three interfaces at once: the deferred-provider handler,
 * the analytics event logger and the breadcrumb source. Each override passes its arguments to a
 * static method on AnalyticsDeferredProxy, with the held proxy as the first argument, so all three
 * roles act on the same proxy instance.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AnalyticsDeferredProxyForwarder implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    /**
     * Fixed at construction; every forwarded call targets this one instance.
     */
    public final AnalyticsDeferredProxy analyticsProxy;

    public AnalyticsDeferredProxyForwarder(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.analyticsProxy = analyticsDeferredProxy;
    }

    /**
     * Passes the provider it receives, together with the held proxy, to AnalyticsDeferredProxy.a.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a(this.analyticsProxy, provider);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String name, Bundle parameters) {
        AnalyticsDeferredProxy.b(this.analyticsProxy, name, parameters);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.analyticsProxy, breadcrumbHandler);
    }
}
