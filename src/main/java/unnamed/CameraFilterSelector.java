/*
 * A CameraX CameraFilter driven by kind: 0, the field's default, returns the input list itself,
 * and any other value returns the shared immutable empty list.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.Collections;
import java.util.List;

public final class CameraFilterSelector implements CameraFilter {

    public int kind;

    @Override
    public List filter(List list) {
        switch (this.kind) {
            case 0 -> {
                return list;
            }
        }
        return Collections.EMPTY_LIST;
    }
}
