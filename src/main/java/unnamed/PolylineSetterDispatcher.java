/*
 * Serves as one Function2 for thirty unrelated jobs, chosen by a type number fixed at
 * construction. Cases 0 to 12 act as property setters: each takes a PolylineNode and a new value
 * and pushes that value onto the node's a field, except the click handler, which is stored on b.
 * Cases 17 to 28 and the default act as save functions for Compose text types, turning a value
 * into plain numbers, strings or lists; nested values go through SaversKt savers using the
 * SaverScope passed as the first argument. The remaining cases read slider or refresh state,
 * count, or return their input.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;

import com.google.android.gms.maps.model.Cap;
import com.google.maps.android.compose.PolylineNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PolylineSetterDispatcher implements Function2 {

   /**
    * Selects the branch of invoke; any value outside 0 to 28 falls to the Hyphens case.
    */
   public final int type;

   public PolylineSetterDispatcher(int type) {
      this.type = type;
   }

   /**
    * Argument roles depend on type: for setters, target is the node and value the new setting; for
    * saver cases, target is the SaverScope and value the object to save.
    */
   public Object invoke(Object target, Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      switch (type) {
         case 0:
            PolylineNode clickNode = (PolylineNode) target;
            Function1 onClick = (Function1) value;
            // These getClass calls throw NullPointerException on a null node or handler before the
            // field is written.
            clickNode.getClass();
            onClick.getClass();
            clickNode.b = onClick;

            return unit;
         case 1:
            PolylineNode pointsNode = (PolylineNode) target;
            List points = (List) value;
            pointsNode.getClass();
            points.getClass();
            pointsNode.a.setPoints(points);

            return unit;
         case 2:
            PolylineNode spansNode = (PolylineNode) target;
            List spans = (List) value;
            spansNode.getClass();
            spans.getClass();
            spansNode.a.setSpans(spans);

            return unit;
         case 3:
            PolylineNode clickableNode = (PolylineNode) target;
            // Unboxing throws if value is null, so boolean, int and float settings reject null
            // without an explicit check.
            boolean clickable = (Boolean) value;
            clickableNode.getClass();
            clickableNode.a.setClickable(clickable);

            return unit;
         case 4:
            PolylineNode endCapNode = (PolylineNode) target;
            Cap endCap = (Cap) value;
            endCapNode.getClass();
            endCap.getClass();
            endCapNode.a.setEndCap(endCap);

            return unit;
         case 5:
            PolylineNode geodesicNode = (PolylineNode) target;
            boolean geodesic = (Boolean) value;
            geodesicNode.getClass();
            geodesicNode.a.setGeodesic(geodesic);

            return unit;
         case 6:
            PolylineNode jointTypeNode = (PolylineNode) target;
            int jointType = (Integer) value;
            jointTypeNode.getClass();
            jointTypeNode.a.setJointType(jointType);

            return unit;
         case 7:
            PolylineNode patternNode = (PolylineNode) target;
            List pattern = (List) value;
            patternNode.getClass();
            patternNode.a.setPattern(pattern);

            return unit;
         case 8:
            PolylineNode startCapNode = (PolylineNode) target;
            Cap startCap = (Cap) value;
            startCapNode.getClass();
            startCap.getClass();
            startCapNode.a.setStartCap(startCap);

            return unit;
         case 9:
            PolylineNode tagNode = (PolylineNode) target;
            tagNode.getClass();
            // Only the node is checked here; the tag value is forwarded as given, null included.
            tagNode.a.setTag(value);

            return unit;
         case 10:
            PolylineNode visibleNode = (PolylineNode) target;
            boolean visible = (Boolean) value;

            visibleNode.getClass();
            visibleNode.a.setVisible(visible);

            return unit;
         case 11:
            PolylineNode widthNode = (PolylineNode) target;
            float width = (Float) value;
            widthNode.getClass();
            widthNode.a.setWidth(width);

            return unit;
         case 12:
            PolylineNode zIndexNode = (PolylineNode) target;
            float zIndex = (Float) value;
            zIndexNode.getClass();
            zIndexNode.a.setZIndex(zIndex);

            return unit;
         case 13:
            // Reads through the refresh state's a field and boxes the float result.
            return (Float) ((PullToRefreshStateImpl)value).a.d();
         case 14:
            RangeSliderState sliderState = (RangeSliderState) value;
            Object startValueState = sliderState.d;
            // Returns three entries: the two float states' current values, read through their a
            // methods, then the slider's a field.
            return CollectionsKt.listOf(((SnapshotMutableFloatStateImpl) startValueState).a(), ((SnapshotMutableFloatStateImpl) sliderState.e).a(), sliderState.a);
         case 15:
            CoroutineContext.Element element = (CoroutineContext.Element) value;
            // The context element is ignored; each call adds one to the running count in target,
            // so folding from 0 over a context with three elements yields 3.
            return (Integer) target + 1;
         case 16:
            // Returns the value unchanged.
            return value;
         case 17:
            AnnotatedString annotatedString = (AnnotatedString) value;
            SaverKt$Saver$1 stringCaseSaver = SaversKt.a;
            // Saves an AnnotatedString as a two-entry list: its o field as is, then its n field
            // saved through SaversKt.b.
            return CollectionsKt.arrayListOf(new Object[]{annotatedString.o, SaversKt.save(annotatedString.n, SaversKt.b, (SaverScope) target)});
         case 18:
            TextDecoration decoration = (TextDecoration) value;
            SaverKt$Saver$1 decorationCaseSaver = SaversKt.a;
            // Single-field types in this and the later matching cases are saved as their a or n
            // field alone, with no wrapping list.
            return decoration.a;
         case 19:
            TextGeometricTransform transform = (TextGeometricTransform) value;
            SaverKt$Saver$1 transformCaseSaver = SaversKt.a;
            // Both transform floats are boxed into a two-entry list, a first, then b.
            return CollectionsKt.arrayListOf(new Float[]{Float.valueOf(transform.a), Float.valueOf(transform.b)});
         case 20:
            TextIndent indent = (TextIndent) value;
            SaverKt$Saver$1 indentCaseSaver = SaversKt.a;
            // Each indent value is wrapped in TextUnit and saved through SaversKt.x, giving a
            // two-entry list.
            return CollectionsKt.arrayListOf(new Object[]{
                    SaversKt.save(new TextUnit(indent.a), SaversKt.x, (SaverScope) target),
                    SaversKt.save(new TextUnit(indent.b), SaversKt.x, (SaverScope) target)});
         case 21:
            FontWeight weight = (FontWeight) value;
            SaverKt$Saver$1 weightCaseSaver = SaversKt.a;
            return weight.n;
         case 22:
            LinkAnnotation.Url url = (LinkAnnotation.Url) value;
            SaverKt$Saver$1 urlCaseSaver = SaversKt.a;
            return CollectionsKt.arrayListOf(new Object[]{
                    url.a, SaversKt.save(url.b, SaversKt.j, (SaverScope) target)});
         case 23:
            BaselineShift shift = (BaselineShift) value;
            SaverKt$Saver$1 shiftCaseSaver = SaversKt.a;
            return shift.a;
         case 24:
            List ranges = (List) value;
            SaverKt$Saver$1 rangesCaseSaver = SaversKt.a;
            // Sized to the input count. Each entry is saved with SaversKt.c in input order, and an
            // empty list gives an empty result.
            ArrayList savedRanges = new ArrayList(ranges.size());
            int size = ranges.size();

            for(int i = 0; i < size; ++i) {
               savedRanges.add(SaversKt.save(ranges.get(i), SaversKt.c, (SaverScope) target));
            }

            return savedRanges;
         case 25:
            TextRange range = (TextRange) value;
            SaverKt$Saver$1 rangeCaseSaver = SaversKt.a;
            // The range is packed in one long: the high 32 bits give the first entry and the low
            // 32 bits the second, so a packed value of (3L << 32) | 7 saves as [3, 7].
            return CollectionsKt.arrayListOf(new Integer[]{
                    (int)(range.a >> 32), (int)(range.a & 4294967295L)});
         case 26:
            Shadow shadow = (Shadow) value;
            SaverKt$Saver$1 shadowCaseSaver = SaversKt.a;
            // The shadow's a and b fields are wrapped in Color and Offset so the savers r and z
            // can store them, while the c field is added as is.
            return CollectionsKt.arrayListOf(new Object[]{
                    SaversKt.save(new Color(shadow.a), SaversKt.r, (SaverScope) target),
                    SaversKt.save(new Offset(shadow.b), SaversKt.z, (SaverScope) target),
                    shadow.c});
         case 27:
            TextAlign align = (TextAlign) value;
            SaverKt$Saver$1 alignCaseSaver = SaversKt.a;
            return align.a;
         case 28:
            TextDirection direction = (TextDirection) value;
            SaverKt$Saver$1 directionCaseSaver = SaversKt.a;
            return direction.a;
         default:
            // Default case: any type not matched above expects a Hyphens value.
            Hyphens hyphens = (Hyphens) value;
            SaverKt$Saver$1 hyphensCaseSaver = SaversKt.a;
            return hyphens.a;
      }
   }
}
