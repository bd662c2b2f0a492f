/*
 * Abstract base for AndroidX Consumer implementations that adds no members, so subclasses must
 * supply accept.
 */
package unnamed;

import androidx.core.util.Consumer;

public abstract class ConsumerBase implements Consumer {}
