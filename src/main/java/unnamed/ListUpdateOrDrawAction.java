/*
 * Runs one of three actions on its single argument, chosen by kind. Kinds 0 and 1 take an SQLite
 * connection and update the name, description and updatedAt of one row, found by id, in the
 * favorite-list or observing-list table. Kind 2 takes a content draw scope and draws a
 * rectangle-shaped area with a captured brush, position, size and draw style. The two object slots
 * and two long slots are shared; their meaning depends on which constructor set kind.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListUpdateOrDrawAction implements Function1 {
    public final /* synthetic */ int kind;
    /**
     * A String name for kinds 0 and 1, a Brush for kind 2.
     */
    public final /* synthetic */ Object first;
    /**
     * A nullable String description for kinds 0 and 1, a DrawStyle for kind 2.
     */
    public final /* synthetic */ Object second;
    public final /* synthetic */ long firstLong;
    public final /* synthetic */ long secondLong;

    /**
     * Argument order differs from field order: updatedAt comes first and id fourth. Passing kind 2
     * here would make invoke cast Strings to Brush and throw.
     */
    public ListUpdateOrDrawAction(long updatedAt, String name, String description, long id, int kind) {
        this.kind = kind;
        this.first = name;
        this.second = description;
        this.firstLong = updatedAt;
        this.secondLong = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                String name = (String) this.first;
                String description = (String) this.second;
                long updatedAt = this.firstLong;
                long id = this.secondLong;
                FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.companion;
                // The placeholders are bound by 1-based position: name 1, description 2, updatedAt
                // 3, id 4. If no row has that id, the update touches nothing and no error is
                // raised.
                String sql = "\n        UPDATE favorite_lists\n        SET name = ?, description = ?, updatedAt = ?\n        WHERE id = ?\n        ";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, name);
                    // A null description takes the G(2) path instead of bindText, so bindText
                    // never receives null.
                    if (description == null) {
                        statement.G(2);
                    } else {
                        statement.bindText(2, description);
                    }
                    statement.bindLong(3, updatedAt);
                    statement.bindLong(4, id);
                    statement.K2();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                String name = (String) this.first;
                String description = (String) this.second;
                long updatedAt = this.firstLong;
                long id = this.secondLong;
                ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.companion;
                // Same binding scheme as kind 0, aimed at the observing-list table.
                String sql = "\n        UPDATE observing_lists\n        SET name = ?, description = ?, updatedAt = ?\n        WHERE id = ?\n        ";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, name);
                    if (description == null) {
                        statement.G(2);
                    } else {
                        statement.bindText(2, description);
                    }
                    statement.bindLong(3, updatedAt);
                    statement.bindLong(4, id);
                    statement.K2();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 draws, so the slots must hold a Brush and DrawStyle, as
            // only the second constructor sets them.
            default: {
                Brush brush = (Brush) this.first;
                DrawStyle style = (DrawStyle) this.second;
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                // s2() is called on the scope before the draw call.
                contentDrawScope.s2();
                // firstLong and secondLong are passed through as the packed topLeft and size given
                // to the second constructor.
                DrawScope.O1(contentDrawScope, brush, this.firstLong, this.secondLong, 0.0f, style, null, 0, 104);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 2; the packed topLeft and size go in the long slots and the brush and style in the
     * object slots.
     */
    public ListUpdateOrDrawAction(Brush brush, long topLeft, long size, DrawStyle drawStyle) {
        this.kind = 2;
        this.first = brush;
        this.firstLong = topLeft;
        this.secondLong = size;
        this.second = drawStyle;
    }
}
