/*
 * Implements a one-argument callback whose behavior is fixed at construction by an integer
 * selector. invoke casts its argument to the type that selector expects. Depending on the
 * selector, it returns a value derived from the argument, applies a side effect and returns Unit,
 * or, for any selector outside 0 to 28, reads a database table. The derived values cover help and
 * glossary lookups, string formatting, character tests and a serial descriptor with two long
 * fields. An argument of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryTerm;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCenterRepository;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

// Small Function1 callbacks; kind selects which one runs.
public final class ActionDispatchFunction implements Function1 {
    /**
     * Read on every invoke: values 0 to 28 pick a case, and every other value, including
     * negatives, falls through to the database query.
     */
    public final int kind;

    /**
     * Accepts any int; nothing checks it against the cases in invoke.
     */
    public ActionDispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The repository argument is not stored; the instance is simply fixed to selector 3.
     */
    public ActionDispatchFunction(HelpCenterRepository repository) {
        this.kind = 3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns the termResId field of the glossary term.
                return ((GlossaryTerm) obj).termResId;
            case 1:
                // Selectors 1 and 2 ignore their argument and only return Unit.
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Maps a help entry to the code HelpCenterRepository.kindCode gives for its kind;
                // selector 4 returns the entry's title instead.
                return HelpCenterRepository.kindCode(((HelpEntry) obj).kind);
            case 4:
                return ((HelpEntry) obj).title;
            case 5: {
                // Expects a String; an empty one skips the block and is returned unchanged.
                String text = (String) obj;
                if (text.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    char first = text.charAt(0);
                    String head;
                    // Only a lowercase first character is replaced, by the string CharsKt.e gives
                    // for it in the default locale, so the result can vary with the device
                    // language; any other first character is kept.
                    if (Character.isLowerCase(first)) {
                        head = CharsKt.e(first, Locale.getDefault());
                    } else {
                        head = String.valueOf(first);
                    }
                    // Rebuilds the string as the new head plus everything from index 1; e.g. if
                    // the head for "comet" is "C", the result is "Comet".
                    text = builder.append(head).append(text.substring(1)).toString();
                }
                return text;
            }
            // Selectors 6 to 9, 13 and 20 ignore their argument and only return Unit.
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Selectors 10 and 18 pass the semantics receiver to SemanticsPropertiesKt.r with
                // 0, while 14 to 17 pass Role.c; each then returns Unit.
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 11:
                // Returns the full text covered by the regex match.
                return ((MatchResult) obj).getValue();
            case 12:
                // Locale.US fixes the decimal separator to a dot whatever the device locale, so
                // 3.14159f gives "3.14" and 2f gives "2.00"; a German default locale would
                // otherwise give "3,14".
                Locale US = Locale.US;
                Object[] objArr = {(Float) obj};
                return String.format(US, "%.2f", Arrays.copyOf(objArr, objArr.length));
            case 13:
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, Role.c);
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, Role.c);
                return Unit.INSTANCE;
            case 16:
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, Role.c);
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, Role.c);
                return Unit.INSTANCE;
            case 18:
                SemanticsPropertiesKt.r((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 19:
                ((ContentDrawScope) obj).s2();
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                ((TextFieldBuffer) obj).i(null);
                return Unit.INSTANCE;
            case 22:
                // Adds two elements to the builder, "epochSeconds" then "nanosecondsOfSecond",
                // both with the LongSerializer.b descriptor and an empty list; the first is passed
                // false and the second true as the last argument.
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                List emptyList = CollectionsKt.emptyList();
                PrimitiveSerialDescriptor primitiveSerialDescriptor = LongSerializer.b;
                buildClassSerialDescriptor.a("epochSeconds", primitiveSerialDescriptor, emptyList, false);
                buildClassSerialDescriptor.a("nanosecondsOfSecond", primitiveSerialDescriptor, CollectionsKt.emptyList(), true);
                return Unit.INSTANCE;
            case 23:
                // Selectors 23 and 24 test for a hyphen, and 26 and 27 for a colon; e.g. '-' gives
                // true here and '+' gives false.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 24:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 25:
                char charValue = ((Character) obj).charValue();
                // Either case of the letter is accepted, so 't' and 'T' both give true.
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            case 26:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 27:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 28:
                char charValue2 = ((Character) obj).charValue();
                // ':' follows '9' in ASCII, so this is the digit test '0' to '9': '7' gives true,
                // while ':' and '/' give false.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            default:
                // Treats the argument as an open SQLite connection and returns every row of
                // InterstellarObjects as an entity list, in the order the statement steps through
                // them.
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement prepare = connection.prepare("SELECT * FROM InterstellarObjects");
                try {
                    // Column positions are resolved by name once before stepping, so the loop
                    // reads by index and does not depend on the table's column order.
                    int columnIndexOf = SQLiteStatementUtil.d(prepare, "ID");
                    int columnIndexOf2 = SQLiteStatementUtil.d(prepare, "H");
                    int columnIndexOf3 = SQLiteStatementUtil.d(prepare, "G");
                    int columnIndexOf4 = SQLiteStatementUtil.d(prepare, "Epoch");
                    int columnIndexOf5 = SQLiteStatementUtil.d(prepare, "M0");
                    int columnIndexOf6 = SQLiteStatementUtil.d(prepare, "Perihelion");
                    int columnIndexOf7 = SQLiteStatementUtil.d(prepare, "Node");
                    int columnIndexOf8 = SQLiteStatementUtil.d(prepare, "Incl");
                    int columnIndexOf9 = SQLiteStatementUtil.d(prepare, "e");
                    int columnIndexOf10 = SQLiteStatementUtil.d(prepare, "n");
                    int columnIndexOf11 = SQLiteStatementUtil.d(prepare, "a");
                    int columnIndexOf12 = SQLiteStatementUtil.d(prepare, "Name");
                    ArrayList arrayList = new ArrayList();
                    // Each step moves to the next row and returns false after the last one; an
                    // empty table yields an empty list, not null.
                    while (prepare.step()) {
                        // ID is read with no null check, while every other column checks isNull
                        // first, so a NULL there stays null in the entity instead of becoming a
                        // number.
                        String id = prepare.i2(columnIndexOf);
                        Double valueOf = prepare.isNull(columnIndexOf2) ? null : Double.valueOf(prepare.getDouble(columnIndexOf2));
                        Double valueOf2 = prepare.isNull(columnIndexOf3) ? null : Double.valueOf(prepare.getDouble(columnIndexOf3));
                        Double valueOf3 = prepare.isNull(columnIndexOf4) ? null : Double.valueOf(prepare.getDouble(columnIndexOf4));
                        Double valueOf4 = prepare.isNull(columnIndexOf5) ? null : Double.valueOf(prepare.getDouble(columnIndexOf5));
                        Double valueOf5 = prepare.isNull(columnIndexOf6) ? null : Double.valueOf(prepare.getDouble(columnIndexOf6));
                        Double valueOf6 = prepare.isNull(columnIndexOf7) ? null : Double.valueOf(prepare.getDouble(columnIndexOf7));
                        Double valueOf7 = prepare.isNull(columnIndexOf8) ? null : Double.valueOf(prepare.getDouble(columnIndexOf8));
                        Double valueOf8 = prepare.isNull(columnIndexOf9) ? null : Double.valueOf(prepare.getDouble(columnIndexOf9));
                        Double valueOf9 = prepare.isNull(columnIndexOf10) ? null : Double.valueOf(prepare.getDouble(columnIndexOf10));
                        Double valueOf10 = prepare.isNull(columnIndexOf11) ? null : Double.valueOf(prepare.getDouble(columnIndexOf11));
                        String name = prepare.isNull(columnIndexOf12) ? null : prepare.i2(columnIndexOf12);
                        // Arguments follow the column order above, ID through a, then Name;
                        // reordering either side would shift values into the wrong fields.
                        arrayList.add(new InterstellarObjectEntity(id, valueOf, valueOf2, valueOf3, valueOf4, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9, valueOf10, name));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement after a full read and also when
                    // reading or building an entity throws; the exception still propagates.
                    prepare.close();
                }
        }
    }
}
