package unnamed;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.CalendarUtils;

public final class StringArrayWriter implements java.util.function.BiConsumer {
    public final String[] values;

    public StringArrayWriter(String[] values) {
        this.values = values;
    }

    public final void accept(Object valueObject, Object indexObject) {
        String value = (String)valueObject;
        // reads a CalendarUtils static, which initializes that class
        // The index must lie within values; an out of range index throws
        // ArrayIndexOutOfBoundsException, and a null one throws on unboxing.
        this.values[(Integer)indexObject] = value;
    }
}
