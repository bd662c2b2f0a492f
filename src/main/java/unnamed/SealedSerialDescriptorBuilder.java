/*
 * Fills in kotlinx.serialization class descriptors for a SealedClassSerializer on two nested
 * levels, chosen by variant. Variant 0 builds the outer descriptor with a "type" string element
 * and a contextual "value" element, and creates a variant-1 instance of this same class to build
 * that value descriptor. Variant 1 then adds one element per entry of the serializer's
 * string-keyed serializer map.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class SealedSerialDescriptorBuilder implements Function1 {
    public final int variant;
    public final SealedClassSerializer serializer;

    public SealedSerialDescriptorBuilder(SealedClassSerializer serializer, int variant) {
        this.variant = variant;
        this.serializer = serializer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        SealedClassSerializer sealedClassSerializer = this.serializer;
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) builder;
        switch (variant) {
            case 0:
                // A "type" string element plus a contextual "value" element holding the subclasses
                classSerialDescriptorBuilder.getClass();
                ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "type", StringSerializer.INSTANCE);
                // The value descriptor is named "kotlinx.serialization.Sealed<" plus the text from
                // serializer.a.i() plus ">" and has no type parameters. Its elements come from the
                // nested variant-1 builder, not from this call.
                ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "value", SerialDescriptorsKt.e("kotlinx.serialization.Sealed<" + sealedClassSerializer.a.i() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new SealedSerialDescriptorBuilder(sealedClassSerializer, 1)));
                List annotations = sealedClassSerializer.b;
                annotations.getClass();
                // The list from serializer.b, null-checked just above, is assigned to builder.b
                // only after both elements have been added.
                classSerialDescriptorBuilder.b = annotations;
                break;
            default:
                // One element per registered subclass serializer
                classSerialDescriptorBuilder.getClass();
                // Elements are added in the map's iteration order, each named by its key and
                // described by its serializer's descriptor. Keys are unique, so no name repeats,
                // and an empty map leaves the value descriptor with no elements.
                for (Map.Entry entry : (Set<Map.Entry>) sealedClassSerializer.e.entrySet()) {
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, (String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                break;
        }
        return unit;
    }
}
