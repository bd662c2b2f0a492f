// Stand-in for com.google.firebase.database.collection.ImmutableSortedMap (firebase-database-collection,
// which no registry here serves). It holds only the members the project calls: the key translator of
// the map builder and its identity translator.
package com.google.firebase.database.collection;

public abstract class ImmutableSortedMap<K, V> {

    public static class Builder {

        public interface KeyTranslator<C, D> {
            D translate(C key);
        }

        private static final KeyTranslator IDENTITY_TRANSLATOR = key -> key;

        @SuppressWarnings("unchecked")
        public static <A> KeyTranslator<A, A> identityTranslator() {
            return IDENTITY_TRANSLATOR;
        }
    }
}
