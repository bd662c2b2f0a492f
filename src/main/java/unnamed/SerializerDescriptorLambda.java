/*
 * Computes one of three values for a plugin-generated serial descriptor, selected by kind: the
 * child serializers, the descriptors of the type parameter serializers, or the result of
 * PluginGeneratedSerialDescriptorKt.a. Kinds 0 and 1 read the serializer held in b and fall back
 * when it or its result is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerDescriptorLambda implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;

    public SerializerDescriptorLambda(final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, final int kind) {
        this.kind = kind;
        this.pluginGeneratedSerialDescriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.pluginGeneratedSerialDescriptor;

        switch (kind) {
            case 0:
                final GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                KSerializer[] childSerializers;
                // When b is null, or childSerializers returns null, the value of
                // PluginHelperInterfacesKt.a is returned instead.
                if (generatedSerializer != null) {
                    childSerializers = generatedSerializer.childSerializers();
                } else {
                    childSerializers = null;
                }
                return (childSerializers != null)
                        ? childSerializers
                        : PluginHelperInterfacesKt.a;
            case 1:
                final GeneratedSerializer generatedSerializer2 = pluginGeneratedSerialDescriptor.b;
                List list;
                if (generatedSerializer2 != null) {
                    final KSerializer[] array = generatedSerializer2.typeParametersSerializers();
                    if (array != null) {
                        // Keeps array order; e.g. serializers for two type parameters give a
                        // two-element list of their descriptors.
                        final List descriptors = new ArrayList(array.length);
                        for (KSerializer serializer : array) {
                            descriptors.add(serializer.getDescriptor());
                        }
                        list = descriptors;
                    }
                    else {
                        list = null;
                    }
                }
                else {
                    list = null;
                }

                // Both null cases reach Platform_commonKt.b with null, so it receives either null
                // or the built list.
                return Platform_commonKt.b(list);
            default:
                // Reads the value of j on each call and casts it to SerialDescriptor[] before
                // passing it along with the descriptor.
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue());
        }
    }
}
