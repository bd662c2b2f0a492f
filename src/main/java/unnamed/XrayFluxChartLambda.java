/*
 * Derives chart series and a 24-hour summary from the X-ray flux measurements in one
 * XrayFluxChartData, one computation per variant. Variants 0 and 1 split the raw measurements into
 * long- and short-wavelength lists, and variants 2 and 3 keep the recent part of the
 * wavelengthData value. The default analyses the last24HoursData value. Each call recomputes from
 * the data as it is at that moment and returns a new list or object.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.sun.data.Xray24HourAnalysis;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData$longWavelengthData_delegate$lambda$0$$inlined$sortedBy$1;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData$shortWavelengthData_delegate$lambda$0$$inlined$sortedBy$1;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxMeasurement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class XrayFluxChartLambda implements Function0 {
    public final int variant;
    public final XrayFluxChartData xrayFluxChartData;

    public XrayFluxChartLambda(XrayFluxChartData xrayFluxChartData, int variant) {
        this.variant = variant;
        this.xrayFluxChartData = xrayFluxChartData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        XrayFluxChartData xrayFluxChartData = this.xrayFluxChartData;
        switch (i) {
            case 0:
                Iterable iterable = xrayFluxChartData.measurements;
                ArrayList arrayList = new ArrayList();
                // Filtering keeps source order. sortedWith then returns a new list ordered by the
                // comparator's key, with equal keys keeping that order and measurements left
                // untouched.
                for (Object obj : iterable) {
                    if (((XrayFluxMeasurement) obj).isLongWavelength()) {
                        arrayList.add(obj);
                    }
                }
                return CollectionsKt.sortedWith(arrayList, new XrayFluxChartData$longWavelengthData_delegate$lambda$0$$inlined$sortedBy$1<>());
            case 1:
                Iterable iterable2 = xrayFluxChartData.measurements;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable2) {
                    if (((XrayFluxMeasurement) obj2).isShortWavelength()) {
                        arrayList2.add(obj2);
                    }
                }
                return CollectionsKt.sortedWith(arrayList2, new XrayFluxChartData$shortWavelengthData_delegate$lambda$0$$inlined$sortedBy$1<>());
            case 2:
                XrayFluxChartData.Companion companion = XrayFluxChartData.Companion;
                // 21600000 ms is six hours. With the clock at 12:00, a measurement stamped 06:00
                // is kept and one at 05:59 is dropped.
                long currentTimeMillis = System.currentTimeMillis() - 21600000;
                Iterable<XrayFluxMeasurement> iterable3 = (List) xrayFluxChartData.wavelengthData.getValue();
                ArrayList arrayList3 = new ArrayList();
                for (XrayFluxMeasurement xrayFluxMeasurement : iterable3) {
                    Long parseTimeTagMillis = xrayFluxMeasurement.parseTimeTagMillis();
                    // A time tag that does not parse counts as 0. That is before any cutoff once
                    // the clock is more than six hours past the epoch, so such measurements are
                    // dropped.
                    if ((parseTimeTagMillis != null ? parseTimeTagMillis.longValue() : 0L) >= currentTimeMillis) {
                        arrayList3.add(xrayFluxMeasurement);
                    }
                }
                return arrayList3;
            case 3:
                XrayFluxChartData.Companion companion2 = XrayFluxChartData.Companion;
                // The same filter with 86400000 ms, a 24-hour window. Kept items stay in
                // wavelengthData order.
                long currentTimeMillis2 = System.currentTimeMillis() - 86400000;
                Iterable<XrayFluxMeasurement> iterable4 = (List) xrayFluxChartData.wavelengthData.getValue();
                ArrayList arrayList4 = new ArrayList();
                for (XrayFluxMeasurement xrayFluxMeasurement2 : iterable4) {
                    Long parseTimeTagMillis2 = xrayFluxMeasurement2.parseTimeTagMillis();
                    if ((parseTimeTagMillis2 != null ? parseTimeTagMillis2.longValue() : 0L) >= currentTimeMillis2) {
                        arrayList4.add(xrayFluxMeasurement2);
                    }
                }
                return arrayList4;
            default:
                XrayFluxChartData.Companion companion3 = XrayFluxChartData.Companion;
                List list = (List) xrayFluxChartData.last24HoursData.getValue();
                int flareCount = 0;
                // With fewer than three measurements no point has a neighbour on each side, so the
                // count stays 0.
                if (list.size() >= 3) {
                    // Count local flux peaks of at least 1e-6, at most one per two hours
                    long lastPeakTime = 0;
                    // The first and last entries are never tested, because a peak needs a
                    // neighbour on each side.
                    for (int index = 1; index < list.size() - 1; index++) {
                        XrayFluxMeasurement previous = (XrayFluxMeasurement) list.get(index - 1);
                        XrayFluxMeasurement current = (XrayFluxMeasurement) list.get(index);
                        XrayFluxMeasurement next = (XrayFluxMeasurement) list.get(index + 1);
                        // Both neighbour comparisons are strict, so a flat top where two adjacent
                        // readings are equal yields no peak.
                        if (current.getFlux() >= 1.0E-6d && current.getFlux() > previous.getFlux() && current.getFlux() > next.getFlux()) {
                            Long parseTimeTagMillis3 = current.parseTimeTagMillis();
                            // A peak whose time does not parse is skipped and leaves lastPeakTime
                            // unchanged.
                            if (parseTimeTagMillis3 != null) {
                                long longValue = parseTimeTagMillis3.longValue();
                                // lastPeakTime 0 means no peak has been counted yet, and the
                                // absolute difference tolerates times out of order. Spacing is
                                // measured to the last counted peak. For example, peaks at 10:00,
                                // 11:00 and 12:30 count 10:00, skip 11:00 as one hour away, and
                                // count 12:30 at two and a half hours, for a total of 2.
                                if (lastPeakTime == 0 || Math.abs(longValue - lastPeakTime) >= 7200000) {
                                    flareCount++;
                                    lastPeakTime = longValue;
                                }
                            }
                        }
                    }
                }
                // getMaxCorrectedFlux is read three times. When it returns null, the formatted
                // class name and the class are null too, but flareCount is still reported.
                Double maxCorrectedFlux = xrayFluxChartData.getMaxCorrectedFlux();
                Double maxCorrectedFlux2 = xrayFluxChartData.getMaxCorrectedFlux();
                String flareClassName = maxCorrectedFlux2 != null ? XrayFlareClass.Companion.formatFlareClass(maxCorrectedFlux2.doubleValue()) : null;
                Double maxCorrectedFlux3 = xrayFluxChartData.getMaxCorrectedFlux();
                return new Xray24HourAnalysis(flareCount, maxCorrectedFlux, flareClassName, maxCorrectedFlux3 != null ? XrayFlareClass.Companion.fromFlux(maxCorrectedFlux3.doubleValue()) : null);
        }
    }
}
