/*
 * Numbers each method or field constant within its owning class, using per-class counters held in
 * indexMap. Constructors also get a second number, counted in initIndexMap. Each accept call runs
 * resolver through HashMap.compute on the owner, so the order in which elements arrive fixes the
 * numbers they receive.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

import org.apache.commons.compress.harmony.pack200.CPClass;
import org.apache.commons.compress.harmony.pack200.CPMethodOrField;

public final class ConstantPoolIndexAssigner implements Consumer {
    public final HashMap indexMap;
    public final IndexedBiFunction resolver;
    public final HashMap initIndexMap;

    public ConstantPoolIndexAssigner(HashMap indexMap, IndexedBiFunction resolver, HashMap initIndexMap) {
        this.indexMap = indexMap;
        this.resolver = resolver;
        this.initIndexMap = initIndexMap;
    }

    @Override
    public final void accept(Object element) {
        CPMethodOrField methodOrField = (CPMethodOrField) element;
        CPClass ownerClass = methodOrField.o;
        // The value compute stores for the owner, minus one, becomes the index; for example, a
        // stored value of 1 gives index 0.
        methodOrField.q = ((Integer) this.indexMap.compute(ownerClass, this.resolver)).intValue() - 1;
        // Constructors additionally get an index among the constructors of their class.
        if (methodOrField.p.o.o.equals("<init>")) {
            methodOrField.r = ((Integer) this.initIndexMap.compute(ownerClass, this.resolver)).intValue() - 1;
        }
    }
}
