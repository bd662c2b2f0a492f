/*
 * Loads the commons-compress harmony archive message bundle for the stored locale through the
 * system class loader, wrapped as a PrivilegedAction so it can run inside
 * AccessController.doPrivileged; getBundle throws MissingResourceException if no bundle exists.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.compress.harmony.archive.internal.nls.Messages;

public final class ResourceBundleLoader implements PrivilegedAction {
    public final Locale locale;

    public ResourceBundleLoader(Locale locale) {
        this.locale = locale;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        return ResourceBundle.getBundle("org.apache.commons.compress.harmony.archive.internal.nls.messages", this.locale, classLoader);
    }
}
