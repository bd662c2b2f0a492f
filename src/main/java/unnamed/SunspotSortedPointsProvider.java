/*
 * Supplies two derived views of a SunspotHistoryChartData, chosen by kind. Kind 0 returns the raw
 * points sorted by a compareBy comparator with a thenBy comparator built on it. Any other kind
 * reads the sorted points back through getSortedPoints and turns groups of them into pairs of an
 * epoch-millisecond time and a Double.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData$sortedPoints_delegate$lambda$0$$inlined$compareBy$1;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData$sortedPoints_delegate$lambda$0$$inlined$thenBy$1;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SunspotSortedPointsProvider implements Function0 {
   public final int kind;
   public final SunspotHistoryChartData data;

   public SunspotSortedPointsProvider(SunspotHistoryChartData data, int kind) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final Object invoke() {
      final int kind = this.kind;
      final SunspotHistoryChartData data = this.data;
      switch (kind) {
         case 0: {
            List points = data.points;
            SunspotHistoryChartData$sortedPoints_delegate$lambda$0$$inlined$compareBy$1 primaryOrder = new SunspotHistoryChartData$sortedPoints_delegate$lambda$0$$inlined$compareBy$1<>();
            // sortedWith returns a new list and leaves data.points in its original order; the
            // thenBy comparator is constructed around primaryOrder.
            return CollectionsKt.sortedWith(points, new SunspotHistoryChartData$sortedPoints_delegate$lambda$0$$inlined$thenBy$1<>(primaryOrder));
         }
         default: {
            List result;
            // Fewer than 12 sorted points yield no pairs
            if (data.getSortedPoints().size() < 12) {
               result = CollectionsKt.emptyList();
            } else {
               // getSortedPoints is read twice: once for the size check and once here.
               Iterable groups = CollectionsKt.K(data.getSortedPoints());
               ArrayList pairs = new ArrayList<>();
               for (List group : (Iterable<List>)groups) {
                  // Each group's time comes from its last point; a group whose last point has no
                  // mid-month time produces no pair and is left out.
                  Long epochMillis = ((SunspotHistoryPoint)CollectionsKt.last(group)).getMidMonthEpochMillis();
                  Pair pair;
                  if (epochMillis != null) {
                     // collectionSizeOrDefault presizes the list to the group's size, or to 10 if
                     // the group is not a Collection.
                     ArrayList means = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                     Iterator iterator = group.iterator();
                     while (iterator.hasNext()) {
                        means.add(Double.valueOf(((SunspotHistoryPoint)iterator.next()).getMonthlyMean()));
                     }

                     // The monthly means of every point in the group, in group order, go to
                     // CollectionsKt.e, whose result becomes the pair's second value.
                     Double value = CollectionsKt.e(means);
                     pair = new Pair<>(epochMillis, value);
                  } else {
                     pair = null;
                  }

                  if (pair != null) {
                     pairs.add(pair);
                  }
               }

               result = pairs;
            }

            return result;
         }
      }
   }
}
