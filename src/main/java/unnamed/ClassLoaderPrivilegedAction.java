/*
 * Loads and instantiates a class named by a system property, falling back to a given default name,
 * and runs as a PrivilegedAction. The class comes from the loader of Pack200, or from the system
 * loader when that is null. The public no-argument constructor creates the instance. Any exception
 * becomes an Error that wraps the cause. The Error's text is the "archive.3E" entry of the
 * Messages bundle with the class name filled into its {0} placeholder.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

import org.apache.commons.compress.harmony.archive.internal.nls.Messages;
import org.apache.commons.compress.java.util.jar.Pack200;

public final class ClassLoaderPrivilegedAction implements PrivilegedAction {
    public final String propertyName;
    public final String defaultValue;

    public ClassLoaderPrivilegedAction(String propertyName, String defaultValue) {
        this.propertyName = propertyName;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {
        String className = System.getProperty(this.propertyName, this.defaultValue);
        try {
            // A null loader here means Pack200 was loaded by the bootstrap loader, hence the
            // fallback below.
            ClassLoader classLoader = Pack200.class.getClassLoader();
            if (classLoader == null) {
                classLoader = ClassLoader.getSystemClassLoader();
                Objects.requireNonNull(classLoader, "ClassLoader.getSystemClassLoader()");
            }
            Class<?> loadClass = classLoader.loadClass(className);
            // A class with no public no-argument constructor throws here, and the catch turns that
            // into an Error.
            return loadClass.getConstructor(null).newInstance(null);
        } catch (Exception e) {
            Object[] args = {className};
            ResourceBundle bundle = Messages.a;
            String message = "archive.3E";
            // If the bundle is null or lacks the key, the raw key "archive.3E" is used as the
            // message text.
            if (bundle != null) {
                try {
                    message = bundle.getString("archive.3E");
                } catch (MissingResourceException ignored) {
                }
            }
            // Substitute {n} placeholders in the localized message; "\{" yields a literal brace.
            StringBuilder builder = new StringBuilder(message.length() + 20);
            // One slot per entry of args, filled from args by ArrayElementFunction.
            String[] argStrings = new String[1];
            Arrays.setAll(argStrings, new ArrayElementFunction(args, 1));
            int start = 0;
            while (true) {
                int brace = message.indexOf('{', start);
                if (brace < 0) {
                    break;
                }
                placeholder: {
                    // A backslash right before the brace escapes it: the text up to the backslash
                    // is copied, then a literal '{', and scanning resumes after the brace.
                    if (brace != 0) {
                        int previous = brace - 1;
                        if (message.charAt(previous) == '\\') {
                            if (brace != 1) {
                                builder.append(message.substring(start, previous));
                            }
                            builder.append('{');
                            brace++;
                            break placeholder;
                        }
                    }
                    // A brace among the last two characters cannot start a full "{d}". For
                    // example, in "ab{0" the brace is at 2 and 2 > 4 - 3, so the rest is copied
                    // and the next search ends the loop.
                    if (brace > message.length() - 3) {
                        builder.append(message.substring(start));
                        start = message.length();
                        continue;
                    }
                    int digitIndex = brace + 1;
                    byte argIndex = (byte) Character.digit(message.charAt(digitIndex), 10);
                    // The character after the brace must be a decimal digit and the one after that
                    // must be '}'. Otherwise the text through the brace is copied and scanning
                    // continues just past it.
                    if (argIndex < 0 || message.charAt(brace + 2) != '}') {
                        builder.append(message.substring(start, digitIndex));
                        start = digitIndex;
                        continue;
                    }
                    builder.append(message.substring(start, brace));
                    // Only index 0 has a value, so "{0}" becomes argStrings[0] and "{1}" through
                    // "{9}" become "<missing argument>".
                    if (argIndex >= 1) {
                        builder.append("<missing argument>");
                    } else {
                        builder.append(argStrings[argIndex]);
                    }
                    brace += 3;
                }
                start = brace;
            }
            // Copies any text after the last handled brace.
            if (start < message.length()) {
                builder.append(message.substring(start));
            }
            throw new Error(builder.toString(), e);
        }
    }
}
