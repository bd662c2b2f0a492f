/*
 * An abstract byte source whose only abstract method, a(), opens an InputStream. It nests four
 * ByteSource subclasses and one CharSource subclass. EmptyByteSource extends ByteArrayByteSource,
 * inherits its final a() and changes only toString.
 */
package com.sollazo.shim.guava.io;

import com.google.common.io.BaseEncoding;
import com.google.common.io.CharSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Guava's ByteSource under short names, kept under a package of the app's own so it does not shadow
 * com.google.common.io.ByteSource. Subclasses supply a() and their own toString for display.
 */
public abstract class ByteSource {
    public abstract InputStream a() throws IOException;

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing ByteSource
     * instance.
     */
    public abstract class AsCharSource extends CharSource {
        @Override
        public final String toString() {
            throw null;
        }
    }

    /**
     * Also an inner class: creating one needs an existing ByteSource, as in outer.new
     * SlicedByteSource().
     */
    public final class SlicedByteSource extends ByteSource {
        @Override
        public final InputStream a() {
            throw null;
        }

        @Override
        public final String toString() {
            throw null;
        }
    }

    public static final class ConcatenatedByteSource extends ByteSource {
        @Override
        public final InputStream a() {
            throw null;
        }

        @Override
        public final String toString() {
            return "ByteSource.concat(null)";
        }
    }

    /**
     * Not final, so EmptyByteSource can extend it; a() is final, so every subclass returns the
     * same kind of stream.
     */
    public static class ByteArrayByteSource extends ByteSource {
        @Override
        public final InputStream a() {
            // Offset 0 and length 0 over a zero-length array, so the first read() returns -1 and
            // the stream holds no bytes.
            return new ByteArrayInputStream(new byte[0], 0, 0);
        }

        @Override
        public String toString() {
            BaseEncoding baseEncoding = BaseEncoding.base16();
            baseEncoding.getClass();
            throw null;
        }
    }

    public static final class EmptyByteSource extends ByteArrayByteSource {
        @Override
        public final String toString() {
            return "ByteSource.empty()";
        }
    }
}
