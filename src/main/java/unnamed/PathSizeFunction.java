/*
 * Adapts PathUtils.d to java.util.function.Function over Path inputs; any other input fails the
 * cast with ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.function.Function;

import org.apache.commons.io.file.PathUtils;

public final class PathSizeFunction implements Function, Serializable {
    @Override
    public final Object apply(Object path) {
        return PathUtils.d((Path) path);
    }
}
