/*
 * Runs one of 30 small callbacks behind a single Function1, picked by the kind value fixed at
 * construction and switched on in invoke. Three branches run SQL on a passed SQLiteConnection: one
 * deletes every celestial_objects row, one counts the Comets rows and one reads them all into
 * CometEntity objects. Other branches decode a character-reference match, turn a Float into a
 * String, set a semantics role or update a ParentSemanticsNode. The rest only null-check or cast
 * their argument and return Unit. kind is the only state, and every throwable leaves invoke
 * through rethrow unchanged.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.maps.model.Circle;
import com.sollazo.database.dao.CelestialObjectDao_Impl;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AddEditEquipmentScreenKt;
import com.sollazo.feature.webpages.presentation.ComposableSingletons$AboutScreenKt;
import com.sollazo.mobileobservatorypro.data.local.dao.CometDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectDisplayNameKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DispatchingCallback2 implements Function1 {
   /**
    * Selects the branch of invoke: 0 through 28 each have a case, and any other value, negatives
    * included, takes the default String branch.
    */
   public final int kind;

   public DispatchingCallback2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // The whole switch sits inside one try, so anything thrown is passed to rethrow and escapes
      // invoke without being wrapped, checked exceptions from the SQLite calls included.
      try {
         Unit unit = Unit.INSTANCE;
         switch (this.kind) {
            case 0: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               CelestialObjectDao_Impl.Companion companion = CelestialObjectDao_Impl.Companion;
               // getClass serves only as a null check: a null connection throws
               // NullPointerException here, before any statement is prepared. The same pattern
               // recurs in many of the other branches.
               connection.getClass();
               SQLiteStatement statement = connection.prepare("DELETE FROM celestial_objects");
               try {
                  statement.step();
               } finally {
                  // Runs whether step succeeds or throws, so the prepared statement is closed on
                  // both paths; a failure still propagates after the close.
                  statement.close();
               }
               return unit;
            }
            case 1: {
               // Decodes a numeric (hex or decimal) or named character reference.
               MatchResult result = (MatchResult)arg;
               Regex pattern = CelestialObjectDisplayNameKt.entityPattern;
               result.getClass();
               String entity = (String)result.c().get(1);
               String text;
               // The '#x' check runs first, then the '#' check, and anything else is looked up by
               // name. In each numeric branch, a null from parsing or from decodeCodePoint falls
               // back to result.getValue(), the whole matched text, so an unrecognised reference
               // is left as written.
               if (StringsKt.T(entity, "#x", true)) {
                  Integer code = StringsKt.f0(16, StringsKt.p(2, entity));
                  if (code != null) {
                     text = CelestialObjectDisplayNameKt.decodeCodePoint(code);
                     if (text != null) {
                        return text;
                     }
                  }
                  text = result.getValue();
               } else if (StringsKt.T(entity, "#", false)) {
                  Integer code = StringsKt.f0(10, StringsKt.p(1, entity));
                  if (code != null) {
                     text = CelestialObjectDisplayNameKt.decodeCodePoint(code);
                     if (text != null) {
                        return text;
                     }
                  }
                  text = result.getValue();
               } else {
                  // A name absent from namedEntities yields null here, so the original match text
                  // is returned in its place.
                  text = (String)CelestialObjectDisplayNameKt.namedEntities.get(entity);
                  if (text == null) {
                     text = result.getValue();
                  }
               }
               return text;
            }
            case 2: {
               Function0 function = (Function0)arg;
               // Cases 2 to 11 check only that the Function0 is non-null and return Unit without
               // invoking it; the popupItems reads in cases 2 to 6 do not affect the result.
               List items = CelestialObjectInfoPopupKt.popupItems;
               function.getClass();
               return unit;
            }
            case 3: {
               Function0 function = (Function0)arg;
               List items = CelestialObjectInfoPopupKt.popupItems;
               function.getClass();
               return unit;
            }
            case 4: {
               Function0 function = (Function0)arg;
               List items = CelestialObjectInfoPopupKt.popupItems;
               function.getClass();
               return unit;
            }
            case 5: {
               Function0 function = (Function0)arg;
               List items = CelestialObjectInfoPopupKt.popupItems;
               function.getClass();
               return unit;
            }
            case 6: {
               Function0 function = (Function0)arg;
               List items = CelestialObjectInfoPopupKt.popupItems;
               function.getClass();
               return unit;
            }
            case 7: {
               ((Function0)arg).getClass();
               return unit;
            }
            case 8: {
               ((Function0)arg).getClass();
               return unit;
            }
            case 9: {
               ((Function0)arg).getClass();
               return unit;
            }
            case 10: {
               ((Function0)arg).getClass();
               return unit;
            }
            case 11: {
               ((Function0)arg).getClass();
               return unit;
            }
            case 12: {
               // Case 12 only casts the receiver and returns Unit without setting any semantics
               // property; a receiver of another type throws ClassCastException.
               SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
               return unit;
            }
            case 13: {
               TraversableNode node = (TraversableNode)arg;
               node.getClass();
               // Any TraversableNode that is not a ParentSemanticsNode throws ClassCastException
               // here. After the two updates the branch returns Boolean.FALSE, the only Boolean
               // result in this switch.
               ParentSemanticsNode parentNode = (ParentSemanticsNode)node;
               parentNode.C = false;
               DelegatableNodeKt.g(parentNode).X();
               return Boolean.FALSE;
            }
            case 14: {
               SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
               float chipMetric = ChipKt.a;
               Role.b.getClass();
               // Cases 14 and 15 differ only in the value handed to SemanticsPropertiesKt.r:
               // Role.c here, the int 0 in case 15.
               SemanticsPropertiesKt.r(receiver, Role.c);
               return unit;
            }
            case 15: {
               SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
               float chipMetric = ChipKt.a;
               Role.b.getClass();
               SemanticsPropertiesKt.r(receiver, 0);
               return unit;
            }
            case 16: {
               ((Circle)arg).getClass();
               return unit;
            }
            case 17: {
               TextLayoutResult result = (TextLayoutResult)arg;
               return unit;
            }
            case 18: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               CometDao_Impl.Companion companion = CometDao_Impl.Companion;
               connection.getClass();
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM Comets");
               int count;
               try {
                  // COUNT(*) yields one row, so step normally returns true and column 0 holds the
                  // count, for example 12 for twelve comets; if no row comes back the result is 0.
                  // The long is narrowed to int, so a count above Integer.MAX_VALUE would wrap.
                  count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               return count;
            }
            case 19: {
               SQLiteConnection connection = (SQLiteConnection)arg;
               CometDao_Impl.Companion companion = CometDao_Impl.Companion;
               connection.getClass();
               SQLiteStatement statement = connection.prepare("SELECT * FROM Comets");
               ArrayList comets;
               try {
                  // All fifteen column indexes are obtained once, from the names listed here,
                  // before any row is read, and are reused for every row in the loop.
                  int idIndex = SQLiteStatementUtil.d(statement, "ID");
                  int designationIndex = SQLiteStatementUtil.d(statement, "Designation");
                  int nameIndex = SQLiteStatementUtil.d(statement, "Name");
                  int orbitTypeIndex = SQLiteStatementUtil.d(statement, "OrbitType");
                  int yearIndex = SQLiteStatementUtil.d(statement, "Year");
                  int monthIndex = SQLiteStatementUtil.d(statement, "Month");
                  int dayIndex = SQLiteStatementUtil.d(statement, "Day");
                  int m0Index = SQLiteStatementUtil.d(statement, "M0");
                  int perihelionIndex = SQLiteStatementUtil.d(statement, "Perihelion");
                  int nodeIndex = SQLiteStatementUtil.d(statement, "Node");
                  int inclIndex = SQLiteStatementUtil.d(statement, "Incl");
                  int eIndex = SQLiteStatementUtil.d(statement, "e");
                  int qIndex = SQLiteStatementUtil.d(statement, "q");
                  int magAbsIndex = SQLiteStatementUtil.d(statement, "magAbs");
                  int magSlopeIndex = SQLiteStatementUtil.d(statement, "magSlope");
                  comets = new ArrayList<>();
                  // Each step moves to the next row, and the loop stops when step returns false,
                  // so an empty Comets table yields an empty list, not null.
                  while (statement.step()) {
                     String id = statement.i2(idIndex);
                     String designation = statement.i2(designationIndex);
                     String name = statement.i2(nameIndex);
                     String orbitType = statement.i2(orbitTypeIndex);
                     // Year and Month are read as long and narrowed to int. Every other numeric
                     // column is read as a double, and the four text columns go through i2.
                     int year = (int)statement.getLong(yearIndex);
                     int month = (int)statement.getLong(monthIndex);
                     double day = statement.getDouble(dayIndex);
                     double m0 = statement.getDouble(m0Index);
                     double perihelion = statement.getDouble(perihelionIndex);
                     double node = statement.getDouble(nodeIndex);
                     double incl = statement.getDouble(inclIndex);
                     double e = statement.getDouble(eIndex);
                     double q = statement.getDouble(qIndex);
                     double magAbs = statement.getDouble(magAbsIndex);
                     double magSlope = statement.getDouble(magSlopeIndex);
                     // The fifteen values are passed to CometEntity by position, in the same order
                     // as the index lookups above; reordering either side would swap fields of the
                     // same type without any error.
                     comets.add(new CometEntity(id, designation, name, orbitType, year, month, day, m0, perihelion,
                        node, incl, e, q, magAbs, magSlope));
                  }
               } finally {
                  // Closed in finally, so the statement is released whether the loop finishes or a
                  // read throws partway through.
                  statement.close();
               }
               return comets;
            }
            case 20:
               return String.valueOf(MathKt.b(((Float)arg).floatValue()));
            case 21: {
               float value = (Float)arg;
               // value % 1.0F is 0 only for whole numbers: 3.0 goes through MathKt.b first, while
               // 2.5 keeps String.valueOf's "2.5". For NaN and the infinities, % gives NaN, which
               // never equals 0, so they print as "NaN", "Infinity" or "-Infinity". Case 20 above
               // applies MathKt.b without this test.
               return value % 1.0F == 0.0F ? String.valueOf(MathKt.b(value)) : String.valueOf(value);
            }
            case 22: {
               ((Boolean)arg).getClass();
               ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
               return unit;
            }
            case 23: {
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
            case 24: {
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
            case 25: {
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
            case 26: {
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
            case 27: {
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
            case 28: {
               ((Boolean)arg).getClass();
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               return unit;
            }
            default: {
               // The default branch serves every kind outside 0 to 28 and, like cases 23 to 27,
               // only null-checks a String; a non-String argument throws ClassCastException.
               String text = (String)arg;
               ComposableSingletons$AddEditEquipmentScreenKt singletons = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
               text.getClass();
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // rethrow is declared to return RuntimeException so that it can follow throw here, which
         // tells the compiler the catch block ends; it never actually returns.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
      // cast is erased at run time and cannot fail, so the original throwable is thrown with its
      // own type and stack trace.
      throw (T)thrown;
   }
}
