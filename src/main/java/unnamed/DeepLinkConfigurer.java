/*
 * Wraps a NavDeepLink for use as a one-argument function. Variant 0 fills a NavDeepLinkDslBuilder
 * from the link and returns Unit. Any other variant tests a String against the collection returned
 * by the link's b() and returns true when the String is absent.
 */
package unnamed;

import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilder;

import com.ramcosta.composedestinations.spec.DestinationStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeepLinkConfigurer implements Function1 {
    public final int variant;
    public final NavDeepLink deepLink;

    public DeepLinkConfigurer(NavDeepLink navDeepLink, int variant) {
        this.variant = variant;
        this.deepLink = navDeepLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean contains;
        int variant = this.variant;
        NavDeepLink navDeepLink = this.deepLink;
        switch (variant) {
            case 0:
                NavDeepLinkDslBuilder navDeepLinkDslBuilder = (NavDeepLinkDslBuilder) obj;
                DestinationStyle.Activity activity = DestinationStyle.Activity.INSTANCE;
                String action = navDeepLink.getAction();
                // Copies the deep link's action, URI pattern and MIME type; an empty action is rejected.
                if (action == null || !action.isEmpty()) {
                    navDeepLinkDslBuilder.setAction(action);
                    navDeepLinkDslBuilder.setUriPattern(navDeepLink.getUriPattern());
                    navDeepLinkDslBuilder.setMimeType(navDeepLink.getMimeType());
                } else {
                    ArgumentChecks.fail("The NavDeepLink cannot have an empty action.");
                    return null;
                }
                return Unit.INSTANCE;
            case 1:
                String argName = (String) obj;
                contains = navDeepLink.b().contains(argName);
                break;
            default:
                String name = (String) obj;
                contains = navDeepLink.b().contains(name);
                break;
        }
        // This is the same as !contains: for variants 1 and 2, a name found in b() gives false.
        return true ^ contains;
    }
}
