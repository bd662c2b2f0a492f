/*
 * Gson object constructor that builds an empty EnumMap when variant is nonzero and an empty
 * EnumSet when it is zero. It takes the enum class from the first type argument of the stored
 * type. Each construct call returns a new collection.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int variant;
    public final Type type;

    /**
     * The type must be parameterized with a plain Class as its first argument; a raw EnumSet, or a
     * wildcard or type-variable argument, ends in JsonIOException naming the type.
     */
    private Object constructWithEnumSet() {
        Type collectionType = this.type;
        if (!(collectionType instanceof ParameterizedType)) {
            throw new JsonIOException(CommonHelpers.appendType("Invalid EnumSet type: ", collectionType));
        }
        Type elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException(CommonHelpers.appendType("Invalid EnumSet type: ", collectionType));
        }
        return EnumSet.noneOf((Class) elementType);
    }

    private Object constructWithEnumMap() {
        Type collectionType = this.type;
        if (!(collectionType instanceof ParameterizedType)) {
            throw new JsonIOException(CommonHelpers.appendType("Invalid EnumMap type: ", collectionType));
        }
        // For EnumMap<K, V> only K is needed; the value type is never read.
        Type keyType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException(CommonHelpers.appendType("Invalid EnumMap type: ", collectionType));
        }
        return new EnumMap<>((Class) keyType);
    }

    public EnumCollectionConstructor(int variant, Type type) {
        this.variant = variant;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        return this.variant != 0 ? constructWithEnumMap() : constructWithEnumSet();
    }
}
