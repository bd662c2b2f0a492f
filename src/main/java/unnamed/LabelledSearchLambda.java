/*
 * One-argument callback whose two captured strings mean different things per index. Index 0 loads
 * a WebView either from inline HTML or from a raw resource file. Indices 1 to 4 set a semantics
 * text of the form "content, resourceName". Index 5 scores how a search text matches. Any other
 * index turns a float into a formatted percent string.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.mobileobservatorypro.feature.search.SearchQuerySupportKt;
import com.sollazo.mobileobservatorypro.feature.search.SearchResultOrderingKt;
import com.sollazo.mobileobservatorypro.feature.search.SearchableText;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class LabelledSearchLambda implements Function1 {
    public final int caseIndex;
    /**
     * Inline HTML in case 0, first search term in case 5, fallback text in the default case.
     */
    public final String content;
    /**
     * File stem in case 0, second search term in case 5, format pattern in the default case.
     */
    public final String resourceName;

    public LabelledSearchLambda(String content, String resourceName, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.resourceName = resourceName;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.a;
        String content = this.content;
        String resourceName = this.resourceName;
        switch (this.caseIndex) {
            case 0:
                WebView webView = (WebView) argument;
                webView.getClass();
                String html = content;
                if (html != null) {
                    // Inline HTML wins when present, and the base URL lets relative references in
                    // it resolve under android_res/raw.
                    webView.loadDataWithBaseURL("file:///android_res/raw/", html, "text/html", "UTF-8", null);
                    break;
                } else {
                    webView.loadUrl("file:///android_res/raw/" + resourceName + ".html");
                    break;
                }
            case 1:
                // Cases 1 to 3 are identical, for example "Mars, visible" from "Mars" and
                // "visible".
                SemanticsPropertiesKt.j((SemanticsPropertyReceiver) argument, content + ", " + resourceName);
                break;
            case 2:
                SemanticsPropertiesKt.j((SemanticsPropertyReceiver) argument, content + ", " + resourceName);
                break;
            case 3:
                SemanticsPropertiesKt.j((SemanticsPropertyReceiver) argument, content + ", " + resourceName);
                break;
            case 4:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) argument;
                LiveRegionMode.b.getClass();
                // Case 4 calls n with 0 before setting the same joined text.
                SemanticsPropertiesKt.n(semanticsPropertyReceiver, 0);
                SemanticsPropertiesKt.j(semanticsPropertyReceiver, new StringBuilder(content).append(", ").append(resourceName).toString());
                break;
            case 5:
                // Position of the match; a fuzzy match ranks 9999 and no match ranks last.
                String text = (String) argument;
                SearchableText.Companion companion = SearchableText.Companion;
                text.getClass();
                // content is searched in the raw text first, and resourceName in the
                // separator-stripped text only if that gives a negative result.
                int z = StringsKt.z(text, content, 0, false, 6);
                if (z < 0) {
                    z = StringsKt.z(SearchQuerySupportKt.stripSeparators(text), resourceName, 0, false, 6);
                    if (z < 0) {
                        if (SearchResultOrderingKt.matchesQuery(text, content, resourceName)) {
                            z = 9999;
                        } else {
                            z = Integer.MAX_VALUE;
                        }
                    }
                }
                // Smaller values sort first, so any hit below 9999 stays ahead of the fuzzy tier.
                return Integer.valueOf(z);
            default:
                // The result of RangesKt.e with bounds 0 and 8 is scaled by 100/8, so 8 maps to
                // 100 and 2 to 25 before rounding by MathKt.b.
                int percent = MathKt.b((RangesKt.e(((Float) argument).floatValue(), 0.0f, 8.0f) - 0.0f) / 8.0f * 100.0f);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = Integer.valueOf(percent);
                // A percent of exactly zero returns content as-is. Otherwise resourceName is a
                // format pattern that takes the percent as its one argument, in the default
                // locale.
                if (percent != 0) {
                    return String.format(Locale.getDefault(), resourceName, Arrays.copyOf(formatArgs, 1));
                }
                return content;
        }
        // Cases 0 to 4 end here and return Unit; case 5 and the default return their own values.
        return unit;
    }
}
