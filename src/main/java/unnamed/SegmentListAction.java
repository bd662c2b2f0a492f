/*
 * Consumer that updates a shared list. Mode 0 splits each String and appends the last resulting
 * piece. Any other mode removes the given IcTuple from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.compress.harmony.unpack200.IcTuple;

public final class SegmentListAction implements Consumer {
    public final int mode;
    public final ArrayList list;

    public SegmentListAction(int i1, ArrayList list) {
        mode = i1;
        this.list = list;
    }

    @Override
	public final void accept(Object obj) {
		switch (mode) {
				case 0: {
                    String segment = (String) obj;
                    // A limit of -1 keeps trailing empty strings, so when the split ends on a
                    // separator the appended element is an empty string.
                    String[] parts = PhoneticEngine.g.split(segment, -1);
                    list.add(parts[parts.length - 1]);
				}
				break;

				default: {
                    IcTuple icTuple = (IcTuple) obj;
                    // ArrayList.remove(Object) drops only the first equal element and does nothing
                    // if none matches.
                    list.remove(icTuple);
				}
				break;
		}
	}
}
