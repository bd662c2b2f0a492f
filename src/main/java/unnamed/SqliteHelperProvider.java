/*
 * Wraps one Context for two jobs: reading string resources by ID and building SQLite open helpers.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.sollazo.mobileobservatorypro.data.repository.SatelliteStringProvider;

public final class SqliteHelperProvider implements SatelliteStringProvider, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public SqliteHelperProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int i) {
        String string = this.context.getString(i);
        return string;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        // A new configuration is built on the stored context, not the one in the incoming
        // configuration; only name and callback are copied across.
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.name(configuration.name);
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        builder.callback(callback);
        // Both flags are set on every helper this factory creates, and then the platform-backed
        // factory builds it.
        builder.noBackupDirectory(true);
        builder.allowDataLossOnRecovery(true);
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}
