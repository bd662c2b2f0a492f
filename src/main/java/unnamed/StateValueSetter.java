/*
 * Writes a value received by a one-argument callback into a captured MutableState, with the mode
 * fixed at construction choosing how the argument is typed and transformed. Many modes cast the
 * argument, null-check it and store it unchanged. Mode 16 rounds a float range, and modes 19 to 23
 * store a layout bounding box. Mode 28 and every unlisted mode clean free-form text into a time or
 * angle digit string. Each branch writes the state once, after any transformation, and returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SolarGlobeGeoPoint;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StateValueSetter implements Function1 {
   /**
    * Selects the branch. 0, 9, 11, 15, 17, 18 and 24 take a Boolean, and 1 to 7 take one Equipment
    * subtype each. 8 and 10 take a SolarGlobeGeoPoint, 12 an IntSize, and 13, 14 and 25 to 27
    * plain text. 16 takes a float range and 19 to 23 take LayoutCoordinates. 28 takes time text,
    * and any other value takes angle text. A mismatched argument type throws ClassCastException.
    */
   public final int mode;
   public final MutableState state;

   public StateValueSetter(MutableState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      Unit result;
      MutableState target;
      switch (mode) {
         case 0: {
            Boolean checked = (Boolean)arg;
            // checkNotNullParameter throws if the argument is null, so in the checked branches a
            // null never reaches the state.
            Intrinsics.checkNotNullParameter(checked, "it");
            float columnWidth = DoubleStarCardKt.columnWidth;
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Equipment.Camera camera = (Equipment.Camera)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(camera, "it");
            target = this.state;
            target.setValue(camera);
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            Equipment.Filter filter = (Equipment.Filter)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(filter, "it");
            target = this.state;
            target.setValue(filter);
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            Equipment.Mount mount = (Equipment.Mount)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(mount, "it");
            target = this.state;
            target.setValue(mount);
            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            Equipment.Lens lens = (Equipment.Lens)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(lens, "it");
            target = this.state;
            target.setValue(lens);
            result = Unit.INSTANCE;
            break;
         }
         case 5: {
            Equipment.Telescope telescope = (Equipment.Telescope)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(telescope, "it");
            target = this.state;
            target.setValue(telescope);
            result = Unit.INSTANCE;
            break;
         }
         case 6: {
            Equipment.Eyepiece eyepiece = (Equipment.Eyepiece)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(eyepiece, "it");
            target = this.state;
            target.setValue(eyepiece);
            result = Unit.INSTANCE;
            break;
         }
         case 7: {
            Equipment.Binoculars binoculars = (Equipment.Binoculars)arg;
            List equipmentTypes = EquipmentListScreenKt.equipmentTypes;
            Intrinsics.checkNotNullParameter(binoculars, "it");
            target = this.state;
            target.setValue(binoculars);
            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            SolarGlobeGeoPoint point = (SolarGlobeGeoPoint)arg;
            float spacing = EventDetailScreenKt.defaultSpacing;
            Intrinsics.checkNotNullParameter(point, "it");
            target = this.state;
            target.setValue(point);
            result = Unit.INSTANCE;
            break;
         }
         case 9: {
            Boolean checked = (Boolean)arg;
            float spacing = EventDetailScreenKt.defaultSpacing;
            // Modes 9 and 11 skip the named null check, but unboxing into a primitive still throws
            // NullPointerException on null, before setValue runs.
            boolean unboxed = checked;
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 10: {
            SolarGlobeGeoPoint point = (SolarGlobeGeoPoint)arg;
            float spacing = EventDetailScreenKt.defaultSpacing;
            Intrinsics.checkNotNullParameter(point, "it");
            target = this.state;
            target.setValue(point);
            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            Boolean checked = (Boolean)arg;
            float spacing = EventDetailScreenKt.defaultSpacing;
            boolean unboxed = checked;
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 12: {
            IntSize size = (IntSize)arg;
            float spacing = EventDetailScreenKt.defaultSpacing;
            long packedValue = size.packedValue;
            target = this.state;
            // The IntSize is stored as the boxed object, not as its packed long.
            target.setValue(size);
            result = Unit.INSTANCE;
            break;
         }
         case 13: {
            String text = (String)arg;
            int maxNameLength = FavoriteListsScreenKt.maxNameLength;
            Intrinsics.checkNotNullParameter(text, "it");
            target = this.state;
            target.setValue(text);
            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            String text = (String)arg;
            int maxNameLength = FavoriteListsScreenKt.maxNameLength;
            Intrinsics.checkNotNullParameter(text, "it");
            target = this.state;
            target.setValue(text);
            result = Unit.INSTANCE;
            break;
         }
         case 15: {
            Boolean checked = (Boolean)arg;
            Intrinsics.checkNotNullParameter(checked, "it");
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 16: {
            ClosedFloatingPointRange range = (ClosedFloatingPointRange)arg;
            Intrinsics.checkNotNullParameter(range, "it");
            target = this.state;
            // Both ends are rounded with Math.rint, which sends exact halves to the even integer.
            // A range 2.5..7.6 is stored as 2.0..8.0, and 3.5..4.5 as 4.0..4.0.
            target.setValue(RangesKt.rangeTo((float)Math.rint(((Number)range.getStart()).floatValue()), (float)Math.rint(((Number)range.getEndInclusive()).floatValue())));
            result = Unit.INSTANCE;
            break;
         }
         case 17: {
            Boolean checked = (Boolean)arg;
            Intrinsics.checkNotNullParameter(checked, "it");
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 18: {
            Boolean checked = (Boolean)arg;
            Intrinsics.checkNotNullParameter(checked, "it");
            target = this.state;
            target.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 19: {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            target = this.state;
            // localBoundingBoxOf with clipBounds true yields the node's bounds in root
            // coordinates, clipped by its ancestors' bounds. A node lying partly outside an
            // ancestor therefore stores only the overlapping part.
            target.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
            result = Unit.INSTANCE;
            break;
         }
         // Modes 20 to 23 perform the same clipped, root-relative bounds computation as mode 19.
         case 20: {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            target = this.state;
            target.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
            result = Unit.INSTANCE;
            break;
         }
         case 21: {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            target = this.state;
            target.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
            result = Unit.INSTANCE;
            break;
         }
         case 22: {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            target = this.state;
            target.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
            result = Unit.INSTANCE;
            break;
         }
         case 23: {
            LayoutCoordinates coordinates = (LayoutCoordinates)arg;
            Intrinsics.checkNotNullParameter(coordinates, "it");
            target = this.state;
            target.setValue(LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true));
            result = Unit.INSTANCE;
            break;
         }
         case 24: {
            Boolean checked = (Boolean)arg;
            Intrinsics.checkNotNullParameter(checked, "it");
            MutableState fovState = this.state;
            Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
            fovState.setValue(checked);
            result = Unit.INSTANCE;
            break;
         }
         case 25: {
            String text = (String)arg;
            Intrinsics.checkNotNullParameter(text, "it");
            target = this.state;
            // Modes 25 to 27 store the text as typed, with none of the digit filtering or clamping
            // done by mode 28 and the default branch.
            target.setValue(text);
            result = Unit.INSTANCE;
            break;
         }
         case 26: {
            String text = (String)arg;
            Intrinsics.checkNotNullParameter(text, "it");
            target = this.state;
            target.setValue(text);
            result = Unit.INSTANCE;
            break;
         }
         case 27: {
            String text = (String)arg;
            Intrinsics.checkNotNullParameter(text, "it");
            target = this.state;
            target.setValue(text);
            result = Unit.INSTANCE;
            break;
         }
         case 28: {
            // Keeps up to six digits, clamped to a valid HHMMSS time.
            String input = (String)arg;
            Intrinsics.checkNotNullParameter(input, "it");
            // Collects only characters for which Character.isDigit is true, so separators such as
            // ':' or spaces are dropped: "12:34:56" becomes "123456".
            StringBuilder digitsOnly = new StringBuilder();
            int length = input.length();

            for(int i = 0; i < length; ++i) {
               char c = input.charAt(i);
               if (Character.isDigit(c)) {
                  digitsOnly.append(c);
               }
            }

            // The clamp loop below walks the string returned here, one position at a time.
            String digits = StringsKt.c0(6, digitsOnly.toString());
            StringBuilder formatted = new StringBuilder(6);
            length = digits.length();

            // Each position has its own upper bound: hour tens 2, hour units 3 after a tens digit
            // of 2 and otherwise 9, minute and second tens 5, and units 9. A larger digit is
            // lowered to the bound rather than dropped, so "297588" becomes "235558".
            for(int index = 0; index < length; ++index) {
               int digit = CharsKt.digitToInt(digits.charAt(index));
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index == 4) {
                              // Position 4 is the seconds tens digit. Like the minutes tens at
                              // position 2, it is capped at 5 so the field cannot reach 60.
                              if (digit > 5) {
                                 digit = 5;
                              }
                           } else if (index == 5 && digit > 9) {
                              digit = 9;
                           }
                        } else if (digit > 9) {
                           digit = 9;
                        }
                     } else if (digit > 5) {
                        digit = 5;
                     }
                  } else if (formatted.charAt(0) == '2') {
                     // The check reads the tens digit that was already appended and clamped. A
                     // typed 9 lowered to 2 therefore still limits this digit to 3, and "95"
                     // becomes "23".
                     if (digit > 3) {
                        digit = 3;
                     }
                  } else if (digit > 9) {
                     digit = 9;
                  }
               } else if (digit > 2) {
                  // A tens digit above 2, combined with the rule for the next position, keeps
                  // hours within 00 to 23.
                  digit = 2;
               }

               formatted.append(digit);
            }

            target = this.state;
            // The stored string has one character for each digit the loop walked, each possibly
            // lowered.
            target.setValue(formatted.toString());
            result = Unit.INSTANCE;
            break;
         }
         default: {
            // Keeps up to six digits in DDMMSS form, never exceeding 90 degrees.
            String input = (String)arg;
            Intrinsics.checkNotNullParameter(input, "it");
            // Strips non-digits exactly as mode 28 does before clamping.
            StringBuilder digitsOnly = new StringBuilder();
            int length = input.length();

            for(int i = 0; i < length; ++i) {
               char c = input.charAt(i);
               if (Character.isDigit(c)) {
                  digitsOnly.append(c);
               }
            }

            String digits = StringsKt.c0(6, digitsOnly.toString());
            StringBuilder formatted = new StringBuilder(6);
            length = digits.length();

            // Example: "957080" keeps 9, turns 5 into 0, then finds 90 degrees and zeroes the
            // rest, giving "900000". "457899" gives "455859", because only the minute and second
            // tens are capped.
            for(int index = 0; index < length; ++index) {
               int digit = CharsKt.digitToInt(digits.charAt(index));
               // Before each digit, the degrees reached so far are rebuilt from the appended
               // characters. With no digits the value is 0, with one it is that digit times 10,
               // and with two it is the full two-digit number.
               int formattedLength = formatted.length();
               boolean atMaximum = true;
               int firstDigit;
               if (formattedLength > 0) {
                  firstDigit = CharsKt.digitToInt(formatted.charAt(0));
               } else {
                  firstDigit = 0;
               }

               int degrees;
               if (formatted.length() >= 2) {
                  degrees = firstDigit * 10 + CharsKt.digitToInt(formatted.charAt(1));
               } else {
                  degrees = firstDigit * 10;
               }

               // atMaximum becomes true once degrees reach 90, and a first digit of 9 on its own
               // already counts as 90.
               if (degrees < 90) {
                  atMaximum = false;
               }

               // Once degrees are 90, every minute and second digit is forced to 0, so 90 degrees
               // is the largest value that can be built.
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index != 4) {
                              if (index == 5) {
                                 if (atMaximum) {
                                    digit = 0;
                                 } else if (digit > 9) {
                                    digit = 9;
                                 }
                              }
                           } else if (atMaximum) {
                              digit = 0;
                           } else if (digit > 5) {
                              digit = 5;
                           }
                        } else if (atMaximum) {
                           digit = 0;
                        } else if (digit > 9) {
                           digit = 9;
                        }
                     } else if (atMaximum) {
                        digit = 0;
                     } else if (digit > 5) {
                        // Outside the 90-degree case, the minute tens at position 2 and the second
                        // tens at position 4 are capped at 5, keeping each field below 60.
                        digit = 5;
                     }
                  } else if (firstDigit == 9) {
                     // This position checks firstDigit rather than atMaximum, turning any degree
                     // units digit after a 9 into 0.
                     if (digit > 0) {
                        digit = 0;
                     }
                  } else if (digit > 9) {
                     digit = 9;
                  }
               } else if (digit > 9) {
                  digit = 9;
               }

               formatted.append(digit);
            }

            target = this.state;
            // Stores the clamped string. As in mode 28, earlier clamps feed later checks, because
            // each rule reads the digits already appended.
            target.setValue(formatted.toString());
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
