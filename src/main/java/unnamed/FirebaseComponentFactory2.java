/*
 * Creates a Firebase component on request by handing the stored name, the stored source and the
 * container to one of two factory helpers, chosen by caseIndex.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class FirebaseComponentFactory2 implements ComponentFactory {
    /**
     * Must be a Component when caseIndex is 0 and a LibraryVersionComponent.VersionExtractor
     * otherwise, or the cast in create throws ClassCastException.
     */
    public final Object source;
    public final String name;
    public final int caseIndex;

    public FirebaseComponentFactory2(int caseIndex, Object source, String name) {
        this.caseIndex = caseIndex;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.caseIndex) {
            case 0: {
                return ComponentMonitor.a(this.name, (Component) this.source, componentContainer);
            }
        }
        return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
    }
}
