/*
 * Computes the lazily derived values of a NavDeepLink, one kind per variant. These include
 * case-insensitive and case-sensitive Regex objects built from stored pattern strings, and a
 * Boolean derived from the uri pattern. They also include a pair of a list and a string that
 * NavDeepLink.a builds from the uri's fragment. Cases 3 and 4 split the pair held by the lazy
 * value link.j into its two parts. Most cases return null when their source is null, except case
 * 1, which returns false, and case 3, which returns an empty list.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavDeepLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Computes one of the lazily derived values of a deep link, chosen by {@code variant}. */
public final class NavDeepLinkLazyValue implements Function0 {
    public final int variant;
    public final NavDeepLink link;

    public NavDeepLinkLazyValue(NavDeepLink navDeepLink, int i) {
        this.variant = i;
        this.link = navDeepLink;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String pattern = this.link.e;
                return pattern != null ? new Regex(pattern, RegexOption.IGNORE_CASE) : null;
            }
            case 1: {
                String uriPattern = this.link.a;
                // A null uri pattern yields false rather than null, so this value is always a
                // Boolean.
                return uriPattern != null && NavDeepLink.v.e(uriPattern);
            }
            case 2: {
                String uriPattern = this.link.a;
                if (uriPattern != null) {
                    Uri uri = Uri.parse(uriPattern);
                    // Only a uri pattern with a fragment produces the pair; without one the result
                    // is null.
                    if (uri.getFragment() != null) {
                        ArrayList arguments = new ArrayList();
                        String fragment = Uri.parse(uriPattern).getFragment();
                        StringBuilder builder = new StringBuilder();
                        // NavDeepLink.a fills both the list and the builder, and the pair keeps
                        // them as the list and the built string.
                        NavDeepLink.a(fragment, arguments, builder);
                        return new Pair(arguments, builder.toString());
                    }
                }
                return null;
            }
            case 3: {
                Pair fragArgsAndRegex = (Pair) this.link.j.getValue();
                if (fragArgsAndRegex != null) {
                    List args = (List) fragArgsAndRegex.getFirst();
                    if (args != null) {
                        return args;
                    }
                }
                // A fresh empty list is returned whenever the pair or its list is missing, so this
                // value is never null.
                return new ArrayList();
            }
            case 4: {
                Pair fragArgsAndRegex = (Pair) this.link.j.getValue();
                // Returns the pair's string, or null when there is no pair.
                return fragArgsAndRegex != null ? (String) fragArgsAndRegex.getSecond() : null;
            }
            case 5: {
                String pattern = (String) this.link.l.getValue();
                return pattern != null ? new Regex(pattern, RegexOption.IGNORE_CASE) : null;
            }
            default: {
                String pattern = this.link.n;
                // Unlike cases 0 and 5, this Regex has no IGNORE_CASE option, so matching is
                // case-sensitive.
                return pattern != null ? new Regex(pattern) : null;
            }
        }
    }
}
