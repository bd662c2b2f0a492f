/*
 * Function0 that measures a MultiParagraphIntrinsics by scanning its paragraph info list for the
 * entry with the greatest intrinsic width, returned as a boxed Float. Both branches seed the
 * search with the first entry and compare each later entry in index order. The width is then read
 * again from the winning entry.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;
import androidx.compose.ui.text.ParagraphIntrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ParagraphIntrinsicsExtent implements Function0 {
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphIntrinsicsExtent(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.kind = i;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        int lastIndex;
        ParagraphIntrinsics paragraphIntrinsics;
        ParagraphIntrinsics paragraphIntrinsics2;
        // An empty list, or a winning entry without intrinsics, gives 0f. Kind 0 picks the largest
        // maximum intrinsic width, any other kind the largest minimum intrinsic width.
        int i2 = this.kind;
        float f = 0.0f;
        Object obj2 = null;
        // The scan index starts at 1 because entry 0 already seeds the best value.
        int i3 = 1;
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        switch (i2) {
            case 0:
                List list = multiParagraphIntrinsics.getInfoList$ui_text();
                if (!list.isEmpty()) {
                    Object obj3 = list.get(0);
                    float c3 = ((ParagraphIntrinsicInfo) obj3).getIntrinsics().getMaxIntrinsicWidth();
                    lastIndex = CollectionsKt.getLastIndex(list);
                    // A one-entry list has lastIndex 0, so the loop is skipped and that entry
                    // wins.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj4 = list.get(i3);
                            float c4 = ((ParagraphIntrinsicInfo) obj4).getIntrinsics().getMaxIntrinsicWidth();
                            // Replaces the best only when it is strictly less, so the earliest of
                            // equal widths stays: widths 40, 120, 120, 80 pick index 1.
                            // Float.compare ranks NaN above every number, so a NaN width beats any
                            // finite best, and -0.0 ranks below 0.0.
                            if (Float.compare(c3, c4) < 0) {
                                obj3 = obj4;
                                c3 = c4;
                            }
                            // The exit test comes after the body, so the entry at lastIndex itself
                            // is compared before the loop stops.
                            if (i3 == lastIndex) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                    }
                    obj2 = obj3;
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj2;
                // The returned width comes from a second read of the winner's intrinsics, not from
                // the value held in c3.
                if (paragraphIntrinsicInfo != null && (paragraphIntrinsics = paragraphIntrinsicInfo.getIntrinsics()) != null) {
                    f = paragraphIntrinsics.getMaxIntrinsicWidth();
                }
                return Float.valueOf(f);
            default:
                List list2 = multiParagraphIntrinsics.getInfoList$ui_text();
                if (!list2.isEmpty()) {
                    Object obj5 = list2.get(0);
                    float b = ((ParagraphIntrinsicInfo) obj5).getIntrinsics().getMinIntrinsicWidth();
                    lastIndex = CollectionsKt.getLastIndex(list2);
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj6 = list2.get(i3);
                            float b2 = ((ParagraphIntrinsicInfo) obj6).getIntrinsics().getMinIntrinsicWidth();
                            // This has the same tie and NaN rules as kind 0, applied to the minimum intrinsic width.
                            if (Float.compare(b, b2) < 0) {
                                obj5 = obj6;
                                b = b2;
                            }
                            if (i3 == lastIndex) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                    }
                    obj2 = obj5;
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) obj2;
                // As in kind 0, the result is read again from the winning entry's intrinsics
                // rather than taken from b.
                if (paragraphIntrinsicInfo2 != null && (paragraphIntrinsics2 = paragraphIntrinsicInfo2.getIntrinsics()) != null) {
                    f = paragraphIntrinsics2.getMinIntrinsicWidth();
                }
                return Float.valueOf(f);
        }
    }
}
