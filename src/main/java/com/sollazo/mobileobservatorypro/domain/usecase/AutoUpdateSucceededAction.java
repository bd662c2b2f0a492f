/*
 * Handles one catalog's successful auto-update. It bumps a shared success counter and logs the
 * catalog name with that count against totalCatalogs. It then clears the repository cache and,
 * when the catalog is in migrationCatalogs, drops it from the stored migration list. Finally it
 * launches a coroutine on the main dispatcher that carries the use case and the status. The
 * counter is an AtomicInteger and the preference edit runs under a lock on the SharedPreferences
 * instance, so invocations on different threads do not lose counts or removals.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.SharedPreferences;

import com.sollazo.data.repository.CatalogUpdateStatus;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import timber.log.Timber;

import unnamed.GeneralHelpers;
import unnamed.MiscUtils;

public final class AutoUpdateSucceededAction implements Function0 {
    public final AtomicInteger downloadCounter;
    public final CatalogUpdateStatus catalogUpdateStatus;
    public final AutoUpdateCatalogsUseCase autoUpdateCatalogsUseCase;
    public final Set migrationCatalogs;
    public final SharedPreferences preferences;
    public final int totalCatalogs;

    public AutoUpdateSucceededAction(AtomicInteger atomicInteger, CatalogUpdateStatus catalogUpdateStatus, int i, AutoUpdateCatalogsUseCase autoUpdateCatalogsUseCase, Set set, SharedPreferences sharedPreferences) {
        this.downloadCounter = atomicInteger;
        this.catalogUpdateStatus = catalogUpdateStatus;
        this.totalCatalogs = i;
        this.autoUpdateCatalogsUseCase = autoUpdateCatalogsUseCase;
        this.migrationCatalogs = set;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke() {
        // incrementAndGet returns the count including this success, so with totalCatalogs 5 the
        // third success reports 3 against 5.
        int incrementAndGet = this.downloadCounter.incrementAndGet();
        CatalogUpdateStatus catalogUpdateStatus = this.catalogUpdateStatus;
        String str = catalogUpdateStatus.catalogName;
        Timber.Forest forest = Timber.a;
        forest.l("AutoUpdateCatalogsUseCase");
        forest.b(MiscUtils.appendIntAndString(this.totalCatalogs, ")", MiscUtils.concatWithInt(incrementAndGet, "✅ Auto-update succeeded for ", str, " (", "/")));
        AutoUpdateCatalogsUseCase autoUpdateCatalogsUseCase = this.autoUpdateCatalogsUseCase;
        autoUpdateCatalogsUseCase.catalogUpdateRepository.clearCache();
        forest.l("AutoUpdateCatalogsUseCase");
        forest.b("🔄 Cache cleared after " + str + " download - badge will refresh");
        Set set = this.migrationCatalogs;
        // Only a catalog still listed for migration is removed. A fresh mutable copy of the stored
        // list is written, so the captured set itself is never changed.
        if (set.contains(str)) {
            SharedPreferences sharedPreferences = this.preferences;
            // Locking the preferences object makes the read, removal and write one step for
            // callers that lock the same instance; without it two successes could read the same
            // stored set and one removal would be overwritten.
            synchronized (sharedPreferences) {
                // When the key is absent, the captured migrationCatalogs set is the starting list,
                // so the first removal stores that set minus this catalog.
                Set remainingCatalogs = CollectionsKt.toMutableSet((Iterable) sharedPreferences.getStringSet("v4_migration_catalogs_to_redownload", set));
                remainingCatalogs.remove(str);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putStringSet("v4_migration_catalogs_to_redownload", remainingCatalogs);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later getStringSet in this process already sees the shorter
                // set.
                edit.apply();
                forest.l("AutoUpdateCatalogsUseCase");
                forest.b(GeneralHelpers.buildStringWithInt(remainingCatalogs.size(), "✅ Removed ", str, " from migration list (", " remaining)"));
            }
        }
        DefaultScheduler defaultScheduler = Dispatchers.a;
        BuildersKt.d(CoroutineScopeKt.a(MainDispatcherLoader.a), null, null, new AutoUpdateCatalogsUseCase$execute$2$3$1$2(autoUpdateCatalogsUseCase, catalogUpdateStatus, null), 3);
        return Unit.a;
    }
}
