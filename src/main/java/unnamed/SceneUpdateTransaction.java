/*
 * Write bodies that take an SQLiteConnection. Variant 0 updates a favorite location's timezone
 * fields, and any other variant updates a sky view scene's title and description; both match the
 * row by id. Each prepares one UPDATE, binds the two captured strings and the id, calls K2 on the
 * statement and then closes it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneUpdateTransaction implements Function1 {
    public final int variant;
    public final String firstText;
    public final String secondText;
    /**
     * Row id matched by the WHERE clause. An id matching no row leaves the table unchanged.
     */
    public final long id;

    public SceneUpdateTransaction(int variant, String firstText, String secondText, long id) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
                connection.getClass();
                // Bind indexes are 1-based and follow the placeholder order: firstText goes to
                // timezone, secondText to timeZoneMode, and id to the row key.
                SQLiteStatement statement = connection.prepare("UPDATE favorite_locations SET timezone = ?, timeZoneMode = ? WHERE id = ?");
                try {
                    statement.bindText(1, this.firstText);
                    statement.bindText(2, this.secondText);
                    statement.bindLong(3, this.id);
                    statement.K2();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            default:
                SQLiteConnection sceneConnection = (SQLiteConnection) obj;
                SkyViewSceneDao_Impl.Companion sceneCompanion = SkyViewSceneDao_Impl.Companion;
                sceneConnection.getClass();
                // Same pattern for scenes: firstText becomes title and secondText becomes
                // description. The statement is closed in the finally block below.
                SQLiteStatement sceneStatement = sceneConnection.prepare("UPDATE skyview_scenes SET title = ?, description = ? WHERE id = ?");
                try {
                    sceneStatement.bindText(1, this.firstText);
                    sceneStatement.bindText(2, this.secondText);
                    sceneStatement.bindLong(3, this.id);
                    sceneStatement.K2();
                    return Unit.INSTANCE;
                } finally {
                    sceneStatement.close();
                }
        }
    }
}
