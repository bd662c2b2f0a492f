/*
 * Builds one attribute definition for each key/value pair passed to accept and files it into the
 * shared AttributeDefinitionBands. The int array and the context are fixed at construction, so
 * every pair handled by one instance gets the same context and reads the same index slot.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.commons.compress.harmony.pack200.AttributeDefinitionBands;

public final class AttributeDefinitionRegistrar implements BiConsumer {
    public final AttributeDefinitionBands bands;
    /**
     * Only element 0 is read, and it is read again on each accept call, so a change made through
     * the shared array shows up in the next definition.
     */
    public final int[] index;
    public final int context;

    public AttributeDefinitionRegistrar(AttributeDefinitionBands attributeDefinitionBands, int[] index, int context) {
        this.bands = attributeDefinitionBands;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void accept(Object key, Object value) {
        String keyString = (String) key;
        String valueString = (String) value;
        AttributeDefinitionBands attributeDefinitionBands = this.bands;
        // Key and value must both be Strings, or the casts throw. Each is passed through bands.l.j
        // before the definition is built.
        AttributeDefinitionBands.AttributeDefinition attributeDefinition = new AttributeDefinitionBands.AttributeDefinition(this.index[0], this.context, attributeDefinitionBands.l.j(keyString), attributeDefinitionBands.l.j(valueString));
        attributeDefinitionBands.k.add(attributeDefinition);
        // Every definition goes into k whatever the context. Context 0 also adds it to g, 1 to i,
        // 2 to h and 3 to j, and any other value adds it nowhere else.
        int context = this.context;
        if (context != 0) {
            if (context != 1) {
                if (context != 2) {
                    if (context != 3) {
                        return;
                    }
                    attributeDefinitionBands.j.add(attributeDefinition);
                    return;
                }
                attributeDefinitionBands.h.add(attributeDefinition);
                return;
            }
            attributeDefinitionBands.i.add(attributeDefinition);
            return;
        }
        attributeDefinitionBands.g.add(attributeDefinition);
    }
}
