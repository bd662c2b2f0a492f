/*
 * Defines twelve protobuf message classes that nest into one tree: a FeatureCollection lists
 * Features, a Feature holds a Geometry plus key/value Property entries, and a Geometry holds at
 * most one of seven shapes built from Position pairs of float lon and lat. Each message has a
 * Builder. Reading runs from a class's static parser into a fresh Builder's mergeFromStream, which
 * hands nested records to child parsers or field builders, and ends in e(). Builders and messages
 * share lists and sub-messages by reference, and bit flags record when a Builder owns a mutable
 * copy it may write to.
 */
package net.dordevel.timeshape.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.GraphicsHelpers;

public final class Geojson {
    /**
     * All twelve descriptor and accessor-table pairs are assigned in the static block at the end
     * of Geojson, by index into one file descriptor's message list; nested classes read them in
     * C(), M(), E() and hashCode.
     */
    public static final Descriptors.Descriptor featureCollectionDescriptor;
    public static final GeneratedMessage.FieldAccessorTable featureCollectionFieldAccessorTable;
    public static final Descriptors.Descriptor featureDescriptor;
    public static final GeneratedMessage.FieldAccessorTable featureFieldAccessorTable;
    public static final Descriptors.Descriptor pointDescriptor;
    public static final GeneratedMessage.FieldAccessorTable pointFieldAccessorTable;
    public static final Descriptors.Descriptor multiPointDescriptor;
    public static final GeneratedMessage.FieldAccessorTable multiPointFieldAccessorTable;
    public static final Descriptors.Descriptor lineStringDescriptor;
    public static final GeneratedMessage.FieldAccessorTable lineStringFieldAccessorTable;
    public static final Descriptors.Descriptor multiLineStringDescriptor;
    public static final GeneratedMessage.FieldAccessorTable multiLineStringFieldAccessorTable;
    public static final Descriptors.Descriptor polygonDescriptor;
    public static final GeneratedMessage.FieldAccessorTable polygonFieldAccessorTable;
    public static final Descriptors.Descriptor multiPolygonDescriptor;
    public static final GeneratedMessage.FieldAccessorTable multiPolygonFieldAccessorTable;
    public static final Descriptors.Descriptor geometryCollectionDescriptor;
    public static final GeneratedMessage.FieldAccessorTable geometryCollectionFieldAccessorTable;
    public static final Descriptors.Descriptor positionDescriptor;
    public static final GeneratedMessage.FieldAccessorTable positionFieldAccessorTable;
    public static final Descriptors.Descriptor geometryDescriptor;
    public static final GeneratedMessage.FieldAccessorTable geometryFieldAccessorTable;
    public static final Descriptors.Descriptor propertyDescriptor;
    public static final GeneratedMessage.FieldAccessorTable propertyFieldAccessorTable;

    /**
     * Declares no methods of its own, so FeatureCollection and its Builder share this type only
     * through what MessageOrBuilder already provides.
     */
    public interface FeatureCollectionOrBuilder extends MessageOrBuilder {}

    /**
     * Root of the tree: a repeated Feature list written under field number 1, with no other
     * fields; d() holds when each Feature's d() holds, so an empty collection passes.
     */
    public static final class FeatureCollection extends GeneratedMessage implements FeatureCollectionOrBuilder {
        /**
         * Shared empty instance; b() and the Builder's mergeFromMessage compare against it by
         * identity, so merging it is skipped entirely rather than walked.
         */
        public static final FeatureCollection defaultInstance;
        public static final Parser parser;
        /**
         * Elements are Feature messages; this list can be Collections.emptyList(), an unmodifiable
         * wrapper from e(), or a list adopted from another message, and nothing in this class adds
         * to it.
         */
        public List features;
        /**
         * Tri-state cache for d(): -1 not yet computed, 0 false, 1 true; the static block and e()
         * both start it at -1.
         */
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(FeatureCollection.class.getName());
            // The default instance gets an empty list rather than null, so size(), equals and
            // hashCode need no null checks on it.
            FeatureCollection featureCollection = new FeatureCollection();
            featureCollection.memoizedIsInitialized = -1;
            featureCollection.features = Collections.emptyList();
            defaultInstance = featureCollection;
            // One parser per class, created once here and returned by l().
            parser = new AbstractParser<FeatureCollection>() {
                // Takes a new empty Builder from defaultInstance.b(), merges the whole stream into
                // it and returns e(), which skips the d() check build() makes; each of the three
                // catch clauses attaches e()'s partial result to the exception it throws.
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    FeatureCollection.Builder builder = FeatureCollection.defaultInstance.b();
                    try {
                        // This throw is never reached, but it lets the checked catch clauses below
                        // compile, since mergeFromStream declares no checked exceptions yet can
                        // still raise them through sneakyThrow.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage stores the partial message on the exception, so a
                        // caller catching it can see the features read before the failure.
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        // An UninitializedMessageException is turned into the checked protobuf
                        // exception, so this failure reaches callers through the same type as a
                        // malformed stream.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        // Any other IOException, such as one unwrapped inside mergeFromStream, is
                        // wrapped so it also leaves as InvalidProtocolBufferException with the
                        // partial message attached.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form of FeatureCollection. Its features live in the plain list while
         * featuresBuilder is null and in featuresBuilder otherwise; every method checks
         * featuresBuilder first and then uses exactly one of the two.
         */
        public static final class Builder extends GeneratedMessage.Builder<FeatureCollection.Builder>
                implements FeatureCollectionOrBuilder {
            /**
             * Bit 1 is set only while features is an ArrayList this Builder made itself; while it
             * is clear the list may be shared or unmodifiable, so any add must copy it first.
             */
            public int bitField0;
            public RepeatedFieldBuilder featuresBuilder;
            /**
             * Starts as the shared empty list, may become another message's list after a merge,
             * and turns into a private ArrayList on the first write.
             */
            public List features;

            /**
             * Begins with the immutable empty list and bit 1 clear, so the first add copies it
             * into a new ArrayList before appending.
             */
            public Builder() {
                this.features = Collections.emptyList();
            }

            /**
             * Entry point for stream merges under the AbstractMessage.Builder return type; g and
             * v_2 below perform the same delegation under other interface types, and all three
             * return this for chaining.
             */
            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Same delegation to mergeFromStream, typed for Message.Builder callers.
             */
            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Same delegation again, typed for AbstractMessageLite.Builder callers.
             */
            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor assigned from index 0 of the file descriptor in Geojson's static block.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.featureCollectionDescriptor;
            }

            /**
             * A FeatureCollection argument takes the typed mergeFromMessage path; any other
             * Message falls back to the superclass D_2.
             */
            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof FeatureCollection) {
                    mergeFromMessage((FeatureCollection) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            /**
             * Behaves exactly like D_2, including the fallback to super.D_2.
             */
            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof FeatureCollection) {
                    mergeFromMessage((FeatureCollection) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            /**
             * Calls a() on the shared table with the message and Builder classes before returning
             * it; the message's E() makes the same call on the same table.
             */
            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.featureCollectionFieldAccessorTable;
                table.a(FeatureCollection.class, FeatureCollection.Builder.class);
                return table;
            }

            /**
             * Leaves features null, unlike the no-argument constructor; FeatureCollection.x()
             * assigns the empty list right after calling this, and any other caller must do the
             * same before d(), e() or a merge reads the list.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            /**
             * Returns the shared default instance, the same object FeatureCollection.a() returns.
             */
            @Override
            public final Message a() {
                return FeatureCollection.defaultInstance;
            }

            /**
             * Builds with e() and throws whatever AbstractMessage.Builder.F returns when the
             * result's d() is false, which here happens only when some Feature fails its own d().
             */
            @Override
            public final Message build() {
                FeatureCollection result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Produces a message without checking d(). The plain list is handed to the result
             * itself, not copied; an owned list is wrapped unmodifiable and bit 1 cleared first,
             * so this Builder copies before its next write instead of altering the built message.
             */
            @Override
            public final FeatureCollection e() {
                FeatureCollection result = new FeatureCollection(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.featuresBuilder;
                if (repeatedFieldBuilder == null) {
                    // Example: two parsed Features leave bit 1 set on an ArrayList of 2; e() wraps
                    // it and clears the bit, and a third Feature later copies those 2 into a new
                    // ArrayList before appending, so the first message keeps its 2.
                    if ((this.bitField0 & 1) != 0) {
                        this.features = Collections.unmodifiableList(this.features);
                        this.bitField0 &= ~1;
                    }
                    result.features = this.features;
                } else {
                    // In builder mode the list comes from featuresBuilder.d(), and the plain
                    // features field is not consulted.
                    result.features = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Walks the Features from the plain list or, in builder mode, from featuresBuilder via
             * f(i, false), returning false at the first whose d() fails; the bound is reread each
             * step, and an empty list returns true.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.featuresBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.features.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.featuresBuilder;
                    if (!(current == null ? (Feature) this.features.get(i) : (Feature) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Appends other's features after the current ones and then passes other's p field to
             * P. Merging the default instance returns at once by identity; a non-default other
             * with no features still reaches P.
             */
            public final void mergeFromMessage(FeatureCollection other) {
                if (other == FeatureCollection.defaultInstance) {
                    return;
                }
                RepeatedFieldBuilder repeatedFieldBuilder = this.featuresBuilder;
                List otherFeatures = other.features;
                if (repeatedFieldBuilder == null) {
                    if (!otherFeatures.isEmpty()) {
                        // Nothing held yet: adopt other's list object instead of copying, with bit
                        // 1 cleared so the shared list is copied before this Builder writes.
                        // Example: merging 3 features into a fresh Builder copies nothing.
                        if (this.features.isEmpty()) {
                            this.features = other.features;
                            this.bitField0 &= ~1;
                        } else {
                            // Something held already: make an owned ArrayList if bit 1 is clear,
                            // then append; 2 existing plus 3 merged gives an owned list of 5 in
                            // that order.
                            if ((this.bitField0 & 1) == 0) {
                                this.features = new ArrayList<>(this.features);
                                this.bitField0 |= 1;
                            }
                            this.features.addAll(other.features);
                        }
                        S();
                    }
                } else if (!otherFeatures.isEmpty()) {
                    // In builder mode an empty featuresBuilder, judged by its b list, is dropped
                    // and other's list adopted, returning to plain-list mode; otherwise other's
                    // list is handed to the builder's b(...).
                    boolean isEmpty = this.featuresBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.featuresBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.features = other.features;
                        this.bitField0 &= ~1;
                        this.featuresBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.features);
                    }
                }
                // P always receives other's p field after the features, and S() runs once more
                // whatever branch was taken.
                P(other.p);
                S();
            }

            /**
             * Reads tags until a tag of 0 or until T declines one. Tag 10 is (1 << 3) | 2, field 1
             * with the length-delimited wire type, the field number p() writes features under;
             * each such record is parsed by Feature.parser and appended in wire order.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    // getClass() on a null registry throws NullPointerException before any input
                    // is consumed.
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                // A tag of 0 skips every field check and falls through to done =
                                // true.
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Feature subMessage = (Feature) input.u(Feature.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.featuresBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            // Same copy-before-write rule as in mergeFromMessage:
                                            // the first parsed Feature turns a shared or empty
                                            // list into an owned ArrayList.
                                            if ((this.bitField0 & 1) == 0) {
                                                this.features = new ArrayList<>(this.features);
                                                this.bitField0 |= 1;
                                            }
                                            this.features.add(subMessage);
                                            continue;
                                        }
                                        // In builder mode the parsed Feature goes to
                                        // featuresBuilder.c(...) instead of the plain list.
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    // Unrecognised tags go to T; true means the record was
                                    // consumed and reading continues, false ends the loop just as
                                    // tag 0 does.
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // unwrapIOException returns the IOException wrapped inside the
                                // protobuf exception when there is one, so the underlying I/O
                                // error is what propagates.
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            // S() runs on the failure path as well as after the loop, so both
                            // exits make that call before control leaves.
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    // Rethrows through sneakyThrow because this method declares no checked
                    // exceptions; the parser's catch clauses still receive
                    // InvalidProtocolBufferException and IOException with their real types.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Erasure makes the cast to T unchecked, so the original Throwable is thrown
                // unchanged whatever T the caller infers.
                throw (T) thrown;
            }
        }

        /**
         * Called from e(), which fills features and memoizedIsInitialized right after this
         * returns.
         */
        public FeatureCollection(GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * The static block creates the default instance through this constructor and then sets its
         * fields.
         */
        public FeatureCollection() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Checks every Feature and stores the outcome in memoizedIsInitialized, so later calls
         * return the cached 0 or 1 without walking the list; an empty list is initialized.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.features.size(); i++) {
                if (!((Feature) this.features.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Feature under field number 1 in list order, then calls the p field's own
         * p(output); an empty list writes no Feature records.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.features.size(); i++) {
                output.v0(1, (MessageLite) this.features.get(i));
            }
            this.p.p(output);
        }

        /**
         * Returns the cached size in o unless it is -1; otherwise sums c0(1, feature) for each
         * Feature, adds the p field's i() and stores the total in o, so changes to features after
         * the first call are not reflected.
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.features.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.features.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Creates a Builder attached to parent and sets its features to the empty list itself,
         * because the parent-taking constructor leaves them null.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            FeatureCollection.Builder builder = new FeatureCollection.Builder(parent);
            builder.features = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * The default instance yields a brand-new empty Builder; any other instance yields a
         * Builder merged from this one, which shares the features list until its first write
         * copies it.
         */
        @Override
        public final FeatureCollection.Builder b() {
            if (this == defaultInstance) {
                return new FeatureCollection.Builder();
            }
            FeatureCollection.Builder builder = new FeatureCollection.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        /**
         * Always a new empty Builder, obtained through the default instance's b().
         */
        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        /**
         * Same table and same a() call as Builder.M().
         */
        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.featureCollectionFieldAccessorTable;
            table.a(FeatureCollection.class, FeatureCollection.Builder.class);
            return table;
        }

        /**
         * Equal to another FeatureCollection when both feature lists are equal element by element
         * and the p fields are equal; any other argument type is left to the superclass equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FeatureCollection)) {
                return super.equals(obj);
            }
            return this.features.equals(((FeatureCollection) obj).features) && this.p.equals(((FeatureCollection) obj).p);
        }

        /**
         * Cached in n, and n == 0 counts as not cached, so a hash that comes out as 0 is
         * recomputed on every call. The seed is the descriptor's hash plus 779; the feature list
         * is mixed in through scaleMultiplyAdd with field number 1 only when non-empty.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.featureCollectionDescriptor.hashCode() + 779;
            // Example: with no features the mixing step is skipped and the result is
            // (descriptorHash + 779) * 29 + p.hashCode(), in wrapping int arithmetic.
            int scaled = (this.features.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.features.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods of its own beyond MessageOrBuilder.
     */
    public interface FeatureOrBuilder extends MessageOrBuilder {}

    /**
     * Carries geometry as field 1 and a repeated Property list as field 2; d() requires the
     * geometry to be present and initialized and every Property to pass its own d().
     */
    public static final class Feature extends GeneratedMessage implements FeatureOrBuilder {
        public static final Feature defaultInstance;
        public static final Parser parser;
        /**
         * Bit 1 records that geometry was set; hasGeometry() reads it, and p(), i(), equals and
         * hashCode test this bit rather than testing geometry for null.
         */
        public int bitField0;
        /**
         * May be null; getGeometry() substitutes Geometry.defaultInstance, so readers going
         * through it never see the null.
         */
        public Geometry geometry;
        /**
         * Property messages, with the same sharing and read-only treatment as
         * FeatureCollection.features.
         */
        public List properties;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Feature.class.getName());
            Feature feature = new Feature();
            feature.memoizedIsInitialized = -1;
            // The default instance has no geometry bit, so its d() is false; its properties list
            // is empty rather than null.
            feature.properties = Collections.emptyList();
            defaultInstance = feature;
            // FeatureCollection's stream loop calls this parser once per field-1 record.
            parser = new AbstractParser<Feature>() {
                // Same flow as FeatureCollection's parser: fresh Builder, mergeFromStream, e(). No
                // d() check runs here, so a record without geometry still yields a Feature from
                // this method.
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Feature.Builder builder = Feature.defaultInstance.b();
                    try {
                        // Never taken; it lets the checked catch clauses below compile against a
                        // callee that declares no checked exceptions.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form of Feature. Geometry lives in the plain field or, once created, in
         * geometryBuilder; properties live in the plain list or in propertiesBuilder. The code
         * here nulls the plain geometry field whenever it creates geometryBuilder.
         */
        public static final class Builder extends GeneratedMessage.Builder<Feature.Builder> implements FeatureOrBuilder {
            /**
             * Bit 1 means geometry has been set; bit 2 means properties is an ArrayList owned by
             * this Builder, safe to append to without copying.
             */
            public int bitField0;
            /**
             * Becomes null once geometryBuilder exists; both the stream and merge paths null it
             * when they create that builder.
             */
            public Geometry geometry;
            public SingleFieldBuilder geometryBuilder;
            public RepeatedFieldBuilder propertiesBuilder;
            public List properties;

            /**
             * Stream-merge entry point; g and v_2 below are the same delegation typed for other
             * interfaces, each returning this.
             */
            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 1 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.featureDescriptor;
            }

            /**
             * Typed Feature merge when possible, otherwise the superclass D_2; m2 below is
             * identical.
             */
            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Feature) {
                    mergeFromMessage((Feature) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Feature) {
                    mergeFromMessage((Feature) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            /**
             * Same table and same a() call as Feature.E().
             */
            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.featureFieldAccessorTable;
                table.a(Feature.class, Feature.Builder.class);
                return table;
            }

            public Builder() {
                this.properties = Collections.emptyList();
                // Reading the default instance makes sure Feature is initialized.
                Feature defaultFeature = Feature.defaultInstance;
            }

            /**
             * Leaves properties null; Feature.x() assigns the empty list right after calling this.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Feature.defaultInstance;
            }

            /**
             * Throws for any Feature without geometry, since d() rejects that before looking at
             * properties.
             */
            @Override
            public final Message build() {
                Feature result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Handles the properties list like FeatureCollection's e(), with bit 2 as the
             * ownership flag. Bit 2 is cleared before bitField0 is read into bits, and only bit 1
             * is ever copied to the message.
             */
            @Override
            public final Feature e() {
                Feature result = new Feature(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.propertiesBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 2) != 0) {
                        this.properties = Collections.unmodifiableList(this.properties);
                        this.bitField0 &= ~2;
                    }
                    result.properties = this.properties;
                } else {
                    result.properties = repeatedFieldBuilder.d();
                }
                int bits = this.bitField0;
                if (bits != 0) {
                    // toBits starts at 1 and drops to 0 when geometry was never set. Example: bits
                    // == 1 copies geometry, from geometryBuilder.b() if that builder exists, and
                    // sets result bit 1; bits == 0 skips the block and the result has no geometry.
                    int toBits = 1;
                    if ((bits & 1) != 0) {
                        SingleFieldBuilder singleFieldBuilder = this.geometryBuilder;
                        result.geometry = singleFieldBuilder == null ? this.geometry : (Geometry) singleFieldBuilder.b();
                    } else {
                        toBits = 0;
                    }
                    result.bitField0 |= toBits;
                }
                R();
                return result;
            }

            /**
             * Returns false unless bit 1 is set and the geometry, taken from geometryBuilder.d()
             * or from the plain field with defaultInstance standing in for null, passes its d();
             * only then are the Properties checked, and an empty properties list passes.
             */
            @Override
            public final boolean d() {
                if ((this.bitField0 & 1) != 0) {
                    SingleFieldBuilder singleFieldBuilder = this.geometryBuilder;
                    Geometry current;
                    if (singleFieldBuilder == null) {
                        current = this.geometry;
                        if (current == null) {
                            current = Geometry.defaultInstance;
                        }
                    } else {
                        current = (Geometry) singleFieldBuilder.d();
                    }
                    if (current.d()) {
                        int i = 0;
                        while (true) {
                            RepeatedFieldBuilder repeatedFieldBuilder = this.propertiesBuilder;
                            if (i >= (repeatedFieldBuilder == null ? this.properties.size() : repeatedFieldBuilder.b.size())) {
                                return true;
                            }
                            RepeatedFieldBuilder currentProperties = this.propertiesBuilder;
                            if (!(currentProperties == null ? (Property) this.properties.get(i)
                                    : (Property) currentProperties.f(i, false)).d()) {
                                return false;
                            }
                            i++;
                        }
                    }
                }
                return false;
            }

            /**
             * Merges other's geometry when it has one, then appends other's properties with the
             * adopt-or-copy rules of FeatureCollection's features; the default instance returns at
             * once.
             */
            public final void mergeFromMessage(Feature other) {
                if (other == Feature.defaultInstance) {
                    return;
                }
                if (other.hasGeometry()) {
                    Geometry otherGeometry = other.getGeometry();
                    SingleFieldBuilder singleFieldBuilder = this.geometryBuilder;
                    // Plain mode. If this Builder already holds a non-default geometry, it moves
                    // into a new geometryBuilder and other's geometry is merged into
                    // geometryBuilder.c(), cast to Geometry.Builder; with no geometry or only the
                    // default, other's geometry is taken by reference.
                    if (singleFieldBuilder == null) {
                        int bits = this.bitField0;
                        if ((bits & 1) != 0) {
                            Geometry current = this.geometry;
                            if (current != null) {
                                Geometry base = Geometry.defaultInstance;
                                if (current != base) {
                                    this.bitField0 = bits | 1;
                                    S();
                                    SingleFieldBuilder fieldBuilder = this.geometryBuilder;
                                    if (fieldBuilder == null) {
                                        Geometry existing = this.geometry;
                                        if (existing != null) {
                                            base = existing;
                                        }
                                        // The new geometryBuilder is seeded with the existing
                                        // geometry, and the plain field is nulled so only the
                                        // builder holds it.
                                        fieldBuilder = this.geometryBuilder = new SingleFieldBuilder<>(base, L(), this.p);
                                        this.geometry = null;
                                    }
                                    ((Geometry.Builder) fieldBuilder.c()).mergeFromMessage(otherGeometry);
                                } else {
                                    this.geometry = otherGeometry;
                                }
                            } else {
                                this.geometry = otherGeometry;
                            }
                        } else {
                            // No geometry bit yet: other's geometry is taken by reference.
                            // Example: a fresh Builder from Feature.b() ends up sharing that
                            // Feature's Geometry object.
                            this.geometry = otherGeometry;
                        }
                    } else {
                        // Builder mode: other's geometry is handed to geometryBuilder.e(...).
                        singleFieldBuilder.e(otherGeometry);
                    }
                    // Bit 1 is set here whenever the plain field now holds a geometry.
                    if (this.geometry != null) {
                        this.bitField0 |= 1;
                        S();
                    }
                }
                // Properties follow FeatureCollection's list rules, with bit 2 marking an owned
                // list; for example 1 owned property plus 2 merged gives an owned list of 3.
                RepeatedFieldBuilder repeatedFieldBuilder = this.propertiesBuilder;
                List otherProperties = other.properties;
                if (repeatedFieldBuilder == null) {
                    if (!otherProperties.isEmpty()) {
                        if (this.properties.isEmpty()) {
                            this.properties = other.properties;
                            this.bitField0 &= ~2;
                        } else {
                            if ((this.bitField0 & 2) == 0) {
                                this.properties = new ArrayList<>(this.properties);
                                this.bitField0 |= 2;
                            }
                            this.properties.addAll(other.properties);
                        }
                        S();
                    }
                } else if (!otherProperties.isEmpty()) {
                    boolean isEmpty = this.propertiesBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.propertiesBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.properties = other.properties;
                        this.bitField0 &= ~2;
                        this.propertiesBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.properties);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10, (1 << 3) | 2, carries the geometry and tag 18, (2 << 3) | 2, carries one
             * Property. Field order on the wire does not matter, since each tag is handled
             * wherever it appears.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        // Every tag-10 record goes through geometryBuilder,
                                        // created on first use from the current geometry or the
                                        // default instance, so repeated geometry records all reach
                                        // the same builder; bit 1 is set after each.
                                        SingleFieldBuilder singleFieldBuilder = this.geometryBuilder;
                                        if (singleFieldBuilder == null) {
                                            Geometry current = this.geometry;
                                            if (current == null) {
                                                current = Geometry.defaultInstance;
                                            }
                                            singleFieldBuilder = this.geometryBuilder = new SingleFieldBuilder<>(current, L(), this.p);
                                            this.geometry = null;
                                        }
                                        input.v(singleFieldBuilder.c(), extensions);
                                        this.bitField0 |= 1;
                                        continue;
                                    }
                                    if (tag == 18) {
                                        // Each tag-18 record becomes its own Property, appended in
                                        // wire order; with no propertiesBuilder the list is first
                                        // copied into an owned ArrayList when bit 2 is clear.
                                        Property subMessage = (Property) input.u(Property.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.propertiesBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 2) == 0) {
                                                this.properties = new ArrayList<>(this.properties);
                                                this.bitField0 |= 2;
                                            }
                                            this.properties.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Called from e(), which fills properties, geometry and the bits after this returns.
         */
        public Feature(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Feature() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * True when bit 1 is set, whether or not geometry itself is null.
         */
        public final boolean hasGeometry() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * Never returns null: an unset geometry reads as Geometry.defaultInstance, whose typeCase
         * is 0.
         */
        public final Geometry getGeometry() {
            Geometry current = this.geometry;
            return current == null ? Geometry.defaultInstance : current;
        }

        /**
         * Fails when geometry is absent, when it fails its own d(), or when any Property fails its
         * d(), which needs a key; the outcome is cached as 0 or 1.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasGeometry()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!getGeometry().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < this.properties.size(); i++) {
                if (!((Property) this.properties.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes geometry under field 1 only when bit 1 is set, then each Property under field 2,
         * then the p field; mergeFromStream accepts these records in any order.
         */
        @Override
        public final void p(CodedOutputStream output) {
            if ((this.bitField0 & 1) != 0) {
                output.v0(1, getGeometry());
            }
            for (int i = 0; i < this.properties.size(); i++) {
                output.v0(2, (MessageLite) this.properties.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o like FeatureCollection's i(); geometry adds c0(1, geometry) only when bit 1
         * is set, and each Property adds c0(2, property).
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = CodedOutputStream.c0(1, getGeometry());
            }
            for (int i = 0; i < this.properties.size(); i++) {
                size += CodedOutputStream.c0(2, (MessageLite) this.properties.get(i));
            }
            return this.o = this.p.i() + size;
        }

        /**
         * Assigns the empty properties list because the parent-taking constructor leaves it null;
         * geometry stays null with bit 1 clear.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            Feature.Builder builder = new Feature.Builder(parent);
            builder.properties = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * Default instance: a fresh empty Builder. Otherwise a Builder merged from this Feature,
         * sharing its Geometry object and properties list until it writes.
         */
        @Override
        public final Feature.Builder b() {
            if (this == defaultInstance) {
                return new Feature.Builder();
            }
            Feature.Builder builder = new Feature.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.featureFieldAccessorTable;
            table.a(Feature.class, Feature.Builder.class);
            return table;
        }

        /**
         * Geometry presence must match, and geometries are compared only when both are present;
         * then the property lists element by element, and finally the p fields.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Feature)) {
                return super.equals(obj);
            }
            Feature feature = (Feature) obj;
            if (hasGeometry() != feature.hasGeometry()) {
                return false;
            }
            if (hasGeometry() && !getGeometry().equals(feature.getGeometry())) {
                return false;
            }
            if (!this.properties.equals(feature.properties)) {
                return false;
            }
            return this.p.equals(feature.p);
        }

        /**
         * Mixes in geometry with field number 1 only when present and properties with field number
         * 2 only when non-empty; a Feature with neither hashes to (descriptorHash + 779) * 29 +
         * p.hashCode().
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.featureDescriptor.hashCode() + 779;
            if (hasGeometry()) {
                hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + getGeometry().hashCode();
            }
            int scaled = (this.properties.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 2, 53) + this.properties.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface PropertyOrBuilder extends MessageOrBuilder {}

    /**
     * A key/value entry: field 1 is the key, which d() requires, and the value is at most one of a
     * string (field 2) or a double (field 3), with valueCase telling which.
     */
    public static final class Property extends GeneratedMessage implements PropertyOrBuilder {
        public static final Property defaultInstance;
        public static final Parser parser;
        /**
         * Only bit 1, key presence, is used; the value's presence lives in valueCase.
         */
        public int bitField0;
        /**
         * 0 for no value, 2 for a string, 3 for a double, the same numbers as the value fields;
         * getValueCase() maps any other number to null.
         */
        public int valueCase;
        /**
         * Holds a String or ByteString while valueCase is 2 and a boxed Double while it is 3; the
         * getters do not read it in any other case.
         */
        public Serializable value;
        /**
         * A ByteString when the key came from the wire, possibly replaced later by its String form
         * in getKey(); volatile, so that replacement is visible to other threads reading the same
         * message.
         */
        public volatile Serializable key;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Property.class.getName());
            Property property = new Property();
            // The default instance has valueCase 0 and no key bit, so its d() is false.
            property.valueCase = 0;
            property.key = "";
            property.memoizedIsInitialized = -1;
            property.key = "";
            defaultInstance = property;
            // Feature's stream loop calls this parser once per field-2 record.
            parser = new AbstractParser<Property>() {
                // Same flow as the other parsers; with no d() check here, a record missing its key
                // still produces a Property from this method.
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Property.Builder builder = Property.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form of Property holding key and value in the same shapes as the message; e()
         * passes both across by reference, so a ByteString read from the wire stays a ByteString
         * in the built message.
         */
        public static final class Builder extends GeneratedMessage.Builder<Property.Builder> implements PropertyOrBuilder {
            /**
             * Same encoding as the message field: String or ByteString under case 2, Double under
             * case 3.
             */
            public Serializable value;
            /**
             * Only bit 1, meaning a key has been set, is used.
             */
            public int bitField0;
            public int valueCase;
            public Serializable key;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.propertyDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Property) {
                    mergeFromMessage((Property) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Property) {
                    mergeFromMessage((Property) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.propertyFieldAccessorTable;
                table.a(Property.class, Property.Builder.class);
                return table;
            }

            /**
             * Starts with valueCase 0 and no key bit.
             */
            public Builder() {
                this.valueCase = 0;
                this.key = "";
            }

            /**
             * Leaves key null and valueCase at Java's default 0; Property.x() assigns both right
             * after calling this.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Property.defaultInstance;
            }

            /**
             * Throws for a Property built without a key, the only field d() requires.
             */
            @Override
            public final Message build() {
                Property result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Copies key only when bit 1 is set, otherwise keeping the value assigned just above,
             * and always copies valueCase and value; the value object is shared, not copied.
             */
            @Override
            public final Property e() {
                Property result = new Property(this);
                int toBits = 0;
                result.valueCase = 0;
                result.key = "";
                result.memoizedIsInitialized = -1;
                int bits = this.bitField0;
                if (bits != 0) {
                    if ((bits & 1) != 0) {
                        result.key = this.key;
                        toBits = 1;
                    }
                    // OR keeps whatever bits the new result already had; the key bit is the only
                    // one this method adds.
                    result.bitField0 = toBits | result.bitField0;
                }
                result.valueCase = this.valueCase;
                result.value = this.value;
                R();
                return result;
            }

            /**
             * True exactly when a key has been set; the value is optional.
             */
            @Override
            public final boolean d() {
                return (this.bitField0 & 1) != 0;
            }

            /**
             * Copies other's key when it has one and takes other's value case wholesale, replacing
             * whatever value this Builder held; when other has no value, this Builder's value
             * stays.
             */
            public final void mergeFromMessage(Property other) {
                if (other == Property.defaultInstance) {
                    return;
                }
                if (other.hasKey()) {
                    this.key = other.key;
                    this.bitField0 |= 1;
                    S();
                }
                switch (other.getValueCase()) {
                    // The raw value object is copied, so a ByteString stays a ByteString; only a
                    // message's getValueString() may later replace it with a String.
                    case VALUESTRING:
                        this.valueCase = 2;
                        this.value = other.value;
                        S();
                        break;
                    case VALUENUMBER:
                        // Example: merging a Property holding 2.5 sets valueCase 3 and stores 2.5
                        // boxed, discarding a string value held before.
                        double number = other.getValueNumber();
                        this.valueCase = 3;
                        this.value = number;
                        S();
                        break;
                    default:
                        break;
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10, (1 << 3) | 2, is the key; tag 18, (2 << 3) | 2, a string value; tag 25, (3
             * << 3) | 1, a double value with the 64-bit wire type. Both value tags overwrite value
             * and valueCase, so if both appear the last one read wins.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        // The key stays the ByteString returned by l(); conversion
                                        // to String waits until getKey() is called on the message.
                                        this.key = input.l();
                                        this.bitField0 |= 1;
                                        continue;
                                    }
                                    if (tag == 18) {
                                        ByteString bytes = input.l();
                                        this.valueCase = 2;
                                        this.value = bytes;
                                        continue;
                                    }
                                    if (tag == 25) {
                                        // Stored boxed, which getValueNumber() casts back to
                                        // Double.
                                        this.value = input.m();
                                        this.valueCase = 3;
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * getNumber() returns 2 for the string case, 3 for the double case and 0 when neither is
         * set, matching valueCase.
         */
        public enum ValueCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            VALUESTRING(2),
            VALUENUMBER(3),
            VALUE_NOT_SET(0);

            public final int value;

            ValueCase(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        public Property(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Property() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Returns null for any valueCase other than 0, 2 or 3.
         */
        public final ValueCase getValueCase() {
            switch (this.valueCase) {
                case 0:
                    return ValueCase.VALUE_NOT_SET;
                case 2:
                    return ValueCase.VALUESTRING;
                case 3:
                    return ValueCase.VALUENUMBER;
                default:
                    return null;
            }
        }

        /**
         * True when bit 1 is set.
         */
        public final boolean hasKey() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * A String key is returned as is. A ByteString key is converted with v() on each call, and
         * the String is written back into key only when k() is true for those bytes, after which
         * calls return it directly.
         */
        public final String getKey() {
            Serializable ref = this.key;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String s = bytes.v();
            if (bytes.k()) {
                this.key = s;
            }
            return s;
        }

        /**
         * Reads value only when valueCase is 2, otherwise using the literal on the else branch. A
         * ByteString value is converted with v() and written back only when k() holds and the case
         * is still 2.
         */
        public final String getValueString() {
            Serializable ref;
            if (this.valueCase == 2) {
                ref = this.value;
            } else {
                ref = "";
            }
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String s = bytes.v();
            if (bytes.k() && this.valueCase == 2) {
                this.value = s;
            }
            return s;
        }

        /**
         * Returns 0.0 whenever the case is not 3, so an absent number and a stored 0.0 read alike;
         * getValueCase() tells them apart.
         */
        public final double getValueNumber() {
            if (this.valueCase == 3) {
                return (Double) this.value;
            }
            return 0.0;
        }

        /**
         * Only the key is required; the result is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the key under field 1 when bit 1 is set, then only the active value under field 2
         * or 3, then the p field; K receives key and string value as the raw String or ByteString
         * object.
         */
        @Override
        public final void p(CodedOutputStream output) {
            if ((this.bitField0 & 1) != 0) {
                GeneratedMessage.K(output, 1, this.key);
            }
            if (this.valueCase == 2) {
                GeneratedMessage.K(output, 2, this.value);
            }
            if (this.valueCase == 3) {
                output.i((Double) this.value, 3);
            }
            this.p.p(output);
        }

        /**
         * Sizes exactly the fields p() writes, under the same conditions: y for key and string
         * value, X(3) for the double; the total is cached in o.
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = GeneratedMessage.y(1, this.key);
            }
            if (this.valueCase == 2) {
                size += GeneratedMessage.y(2, this.value);
            }
            if (this.valueCase == 3) {
                size += CodedOutputStream.X(3);
            }
            return this.o = this.p.i() + size;
        }

        /**
         * Sets valueCase and key itself because the parent-taking constructor does not.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            Property.Builder builder = new Property.Builder(parent);
            builder.valueCase = 0;
            builder.key = "";
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * Default instance: a fresh Builder. Otherwise a Builder merged from this Property,
         * holding its key and value objects by reference.
         */
        @Override
        public final Property.Builder b() {
            if (this == defaultInstance) {
                return new Property.Builder();
            }
            Property.Builder builder = new Property.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.propertyFieldAccessorTable;
            table.a(Property.class, Property.Builder.class);
            return table;
        }

        /**
         * Key presence and text must match, then the value case; only the active value is
         * compared, strings through getValueString() and doubles by bit pattern.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Property)) {
                return super.equals(obj);
            }
            Property other = (Property) obj;
            if (hasKey() != other.hasKey()) {
                return false;
            }
            if (hasKey() && !getKey().equals(other.getKey())) {
                return false;
            }
            if (!getValueCase().equals(other.getValueCase())) {
                return false;
            }
            switch (this.valueCase) {
                case 2:
                    if (!getValueString().equals(other.getValueString())) {
                        return false;
                    }
                    break;
                case 3:
                    // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
                    if (Double.doubleToLongBits(getValueNumber()) != Double.doubleToLongBits(other.getValueNumber())) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return this.p.equals(other.p);
        }

        /**
         * Mixes in the key with field number 1 when present and the active value with its field
         * number 2 or 3; a double contributes Internal.c of its bit pattern rather than the double
         * itself.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.propertyDescriptor.hashCode() + 779;
            if (hasKey()) {
                hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + getKey().hashCode();
            }
            switch (this.valueCase) {
                case 2:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 2, 53) + getValueString().hashCode();
                    break;
                case 3:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 3, 53)
                            + Internal.c(Double.doubleToLongBits(getValueNumber()));
                    break;
                default:
                    break;
            }
            int scaled = hash * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface GeometryOrBuilder extends MessageOrBuilder {}

    /**
     * Holds at most one of seven shapes, chosen by typeCase 1 to 7 and stored in type; each case
     * number is also the field number that shape is written under. d() checks only the active
     * shape, so an empty Geometry with case 0 is initialized.
     */
    public static final class Geometry extends GeneratedMessage implements GeometryOrBuilder {
        public static final Geometry defaultInstance;
        public static final Parser parser;
        /**
         * 0 no shape, 1 Point, 2 MultiPoint, 3 LineString, 4 MultiLineString, 5 Polygon, 6
         * MultiPolygon, 7 GeometryCollection, as getTypeCase() maps them.
         */
        public int typeCase;
        /**
         * The active shape message; each getter casts it only when typeCase matches its case and
         * otherwise returns its own default instance.
         */
        public Object type;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Geometry.class.getName());
            Geometry geometry = new Geometry();
            // typeCase 0 with type left null; the getters never read that null because they test
            // typeCase first.
            geometry.typeCase = 0;
            geometry.memoizedIsInitialized = -1;
            defaultInstance = geometry;
            // GeometryCollection's stream loop calls this parser once per field-1 record.
            parser = new AbstractParser<Geometry>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Geometry.Builder builder = Geometry.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form of Geometry. The active shape sits in type or, once created, in that case's
         * SingleFieldBuilder; the get...FieldBuilder methods create them on demand, null type and
         * switch typeCase.
         */
        public static final class Builder extends GeneratedMessage.Builder<Geometry.Builder> implements GeometryOrBuilder {
            /**
             * Holds the active shape only while that case's field builder is absent; typed
             * GeneratedMessage here instead of Object.
             */
            public GeneratedMessage type;
            public SingleFieldBuilder pointBuilder;
            public SingleFieldBuilder multiPointBuilder;
            public SingleFieldBuilder lineStringBuilder;
            public SingleFieldBuilder multiLineStringBuilder;
            public SingleFieldBuilder polygonBuilder;
            public SingleFieldBuilder multiPolygonBuilder;
            public SingleFieldBuilder geometryCollectionBuilder;
            /**
             * Same numbering as Geometry.typeCase; it decides which builder or cast each method
             * uses.
             */
            public int typeCase;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 10 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.geometryDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Geometry) {
                    mergeFromMessage((Geometry) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Geometry) {
                    mergeFromMessage((Geometry) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.geometryFieldAccessorTable;
                table.a(Geometry.class, Geometry.Builder.class);
                return table;
            }

            /**
             * Starts with no shape selected.
             */
            public Builder() {
                this.typeCase = 0;
            }

            /**
             * Leaves typeCase at Java's default 0, the same value the other constructor sets.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Geometry.defaultInstance;
            }

            /**
             * Throws when the active shape fails its d(); a Geometry with no shape passes.
             */
            @Override
            public final Message build() {
                Geometry result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Copies typeCase and type, then lets the active case's field builder, if any, replace
             * type with its b() result. Each test compares against the same typeCase value, so at
             * most one of the seven blocks acts.
             */
            @Override
            public final Geometry e() {
                Geometry result = new Geometry(this);
                result.memoizedIsInitialized = -1;
                int currentCase = result.typeCase = this.typeCase;
                result.type = this.type;
                // Example: typeCase 5 with polygonBuilder set skips the other six blocks and takes
                // polygonBuilder.b(); with polygonBuilder null the plain type goes to the result
                // unchanged.
                if (currentCase == 1) {
                    SingleFieldBuilder builder = this.pointBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 2) {
                    SingleFieldBuilder builder = this.multiPointBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 3) {
                    SingleFieldBuilder builder = this.lineStringBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 4) {
                    SingleFieldBuilder builder = this.multiLineStringBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 5) {
                    SingleFieldBuilder builder = this.polygonBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 6) {
                    SingleFieldBuilder builder = this.multiPolygonBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                if (this.typeCase == 7) {
                    SingleFieldBuilder builder = this.geometryCollectionBuilder;
                    if (builder != null) {
                        result.type = builder.b();
                    }
                }
                R();
                return result;
            }

            /**
             * Checks only the active shape, read from its field builder's d() when that exists or
             * from type otherwise; the inner case tests repeat the outer one, so the
             * default-instance branches are never chosen. Case 0 returns true.
             */
            @Override
            public final boolean d() {
                int case1 = this.typeCase;
                if (case1 == 1) {
                    SingleFieldBuilder builder = this.pointBuilder;
                    if (!(builder == null ? case1 == 1 ? (Point) this.type : Point.defaultInstance
                            : case1 == 1 ? (Point) builder.d() : Point.defaultInstance).d()) {
                        return false;
                    }
                }
                int case2 = this.typeCase;
                if (case2 == 2) {
                    SingleFieldBuilder builder = this.multiPointBuilder;
                    if (!(builder == null ? case2 == 2 ? (MultiPoint) this.type : MultiPoint.defaultInstance
                            : case2 == 2 ? (MultiPoint) builder.d() : MultiPoint.defaultInstance).d()) {
                        return false;
                    }
                }
                int case3 = this.typeCase;
                if (case3 == 3) {
                    SingleFieldBuilder builder = this.lineStringBuilder;
                    if (!(builder == null ? case3 == 3 ? (LineString) this.type : LineString.defaultInstance
                            : case3 == 3 ? (LineString) builder.d() : LineString.defaultInstance).d()) {
                        return false;
                    }
                }
                int case4 = this.typeCase;
                if (case4 == 4) {
                    SingleFieldBuilder builder = this.multiLineStringBuilder;
                    if (!(builder == null ? case4 == 4 ? (MultiLineString) this.type : MultiLineString.defaultInstance
                            : case4 == 4 ? (MultiLineString) builder.d() : MultiLineString.defaultInstance).d()) {
                        return false;
                    }
                }
                int case5 = this.typeCase;
                if (case5 == 5) {
                    SingleFieldBuilder builder = this.polygonBuilder;
                    if (!(builder == null ? case5 == 5 ? (Polygon) this.type : Polygon.defaultInstance
                            : case5 == 5 ? (Polygon) builder.d() : Polygon.defaultInstance).d()) {
                        return false;
                    }
                }
                int case6 = this.typeCase;
                if (case6 == 6) {
                    SingleFieldBuilder builder = this.multiPolygonBuilder;
                    if (!(builder == null ? case6 == 6 ? (MultiPolygon) this.type : MultiPolygon.defaultInstance
                            : case6 == 6 ? (MultiPolygon) builder.d() : MultiPolygon.defaultInstance).d()) {
                        return false;
                    }
                }
                int case7 = this.typeCase;
                if (case7 == 7) {
                    SingleFieldBuilder builder = this.geometryCollectionBuilder;
                    if (!(builder == null ? case7 == 7 ? (GeometryCollection) this.type : GeometryCollection.defaultInstance
                            : case7 == 7 ? (GeometryCollection) builder.d() : GeometryCollection.defaultInstance).d()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Acts only on other's active case, and each case block keeps one rule: in plain mode,
             * the same case with a non-default current shape merges both through a fresh shape
             * Builder; otherwise other's shape replaces the current one and typeCase switches.
             */
            public final void mergeFromMessage(Geometry other) {
                if (other == Geometry.defaultInstance) {
                    return;
                }
                switch (other.getTypeCase()) {
                    case POINT: {
                        // Example: both hold Points, so a fresh Point.Builder merges the current
                        // Point first and other's second, and its e() result becomes type; if this
                        // held a Polygon instead, other's Point simply replaces it.
                        Point subMessage = other.getPoint();
                        SingleFieldBuilder singleFieldBuilder = this.pointBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 1) {
                                GeneratedMessage current = this.type;
                                Point base = Point.defaultInstance;
                                // A current shape identical to the default instance carries
                                // nothing, so other's shape is taken by reference instead of
                                // merged.
                                if (current != base) {
                                    Point.Builder merged = base.b();
                                    merged.mergeFromMessage((Point) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 1) {
                            // With a pointBuilder: e(...) when case 1 is already active, g(...)
                            // when switching from another case.
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        // typeCase is set after every branch, so other's case is active when this
                        // block ends.
                        this.typeCase = 1;
                        break;
                    }
                    // Case 2 follows the Point rule with MultiPoint and multiPointBuilder.
                    case MULTIPOINT: {
                        MultiPoint subMessage = other.getMultiPoint();
                        SingleFieldBuilder singleFieldBuilder = this.multiPointBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 2) {
                                GeneratedMessage current = this.type;
                                MultiPoint base = MultiPoint.defaultInstance;
                                if (current != base) {
                                    MultiPoint.Builder merged = base.b();
                                    merged.mergeFromMessage((MultiPoint) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 2) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 2;
                        break;
                    }
                    // Case 3 follows the same rule with LineString and lineStringBuilder.
                    case LINESTRING: {
                        LineString subMessage = other.getLineString();
                        SingleFieldBuilder singleFieldBuilder = this.lineStringBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 3) {
                                GeneratedMessage current = this.type;
                                LineString base = LineString.defaultInstance;
                                if (current != base) {
                                    LineString.Builder merged = base.b();
                                    merged.mergeFromMessage((LineString) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 3) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 3;
                        break;
                    }
                    // Case 4, MultiLineString, under the same rule.
                    case MULTILINESTRING: {
                        MultiLineString subMessage = other.getMultiLineString();
                        SingleFieldBuilder singleFieldBuilder = this.multiLineStringBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 4) {
                                GeneratedMessage current = this.type;
                                MultiLineString base = MultiLineString.defaultInstance;
                                if (current != base) {
                                    MultiLineString.Builder merged = base.b();
                                    merged.mergeFromMessage((MultiLineString) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 4) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 4;
                        break;
                    }
                    // Case 5, Polygon, under the same rule.
                    case POLYGON: {
                        Polygon subMessage = other.getPolygon();
                        SingleFieldBuilder singleFieldBuilder = this.polygonBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 5) {
                                GeneratedMessage current = this.type;
                                Polygon base = Polygon.defaultInstance;
                                if (current != base) {
                                    Polygon.Builder merged = base.b();
                                    merged.mergeFromMessage((Polygon) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 5) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 5;
                        break;
                    }
                    // Case 6, MultiPolygon, under the same rule.
                    case MULTIPOLYGON: {
                        MultiPolygon subMessage = other.getMultiPolygon();
                        SingleFieldBuilder singleFieldBuilder = this.multiPolygonBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 6) {
                                GeneratedMessage current = this.type;
                                MultiPolygon base = MultiPolygon.defaultInstance;
                                if (current != base) {
                                    MultiPolygon.Builder merged = base.b();
                                    merged.mergeFromMessage((MultiPolygon) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 6) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 6;
                        break;
                    }
                    // Case 7 merges a nested GeometryCollection the same way, so two collections
                    // in the same case end up with the current geometries followed by other's,
                    // through GeometryCollection.Builder's list merge.
                    case GEOMETRYCOLLECTION: {
                        GeometryCollection subMessage = other.getGeometryCollection();
                        SingleFieldBuilder singleFieldBuilder = this.geometryCollectionBuilder;
                        int currentCase = this.typeCase;
                        if (singleFieldBuilder == null) {
                            if (currentCase == 7) {
                                GeneratedMessage current = this.type;
                                GeometryCollection base = GeometryCollection.defaultInstance;
                                if (current != base) {
                                    GeometryCollection.Builder merged = base.b();
                                    merged.mergeFromMessage((GeometryCollection) current);
                                    merged.mergeFromMessage(subMessage);
                                    this.type = merged.e();
                                } else {
                                    this.type = subMessage;
                                }
                            } else {
                                this.type = subMessage;
                            }
                            S();
                        } else if (currentCase == 7) {
                            singleFieldBuilder.e(subMessage);
                        } else {
                            singleFieldBuilder.g(subMessage);
                        }
                        this.typeCase = 7;
                        break;
                    }
                    // TYPE_NOT_SET leaves this Builder's shape untouched.
                    default:
                        break;
                }
                P(other.p);
                S();
            }

            /**
             * Tags 10, 18, 26, 34, 42, 50 and 58 are fields 1 to 7 with the length-delimited wire
             * type, e.g. 42 = (5 << 3) | 2 for the polygon. Each goes through the matching
             * get...FieldBuilder, which makes that case active, so a later record of another shape
             * becomes the active one.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        input.v(getPointFieldBuilder().c(), extensions);
                                        this.typeCase = 1;
                                        continue;
                                    }
                                    if (tag == 18) {
                                        input.v(getMultiPointFieldBuilder().c(), extensions);
                                        this.typeCase = 2;
                                        continue;
                                    }
                                    if (tag == 26) {
                                        input.v(getLineStringFieldBuilder().c(), extensions);
                                        this.typeCase = 3;
                                        continue;
                                    }
                                    if (tag == 34) {
                                        input.v(getMultiLineStringFieldBuilder().c(), extensions);
                                        this.typeCase = 4;
                                        continue;
                                    }
                                    if (tag == 42) {
                                        input.v(getPolygonFieldBuilder().c(), extensions);
                                        this.typeCase = 5;
                                        continue;
                                    }
                                    if (tag == 50) {
                                        input.v(getMultiPolygonFieldBuilder().c(), extensions);
                                        this.typeCase = 6;
                                        continue;
                                    }
                                    if (tag == 58) {
                                        input.v(getGeometryCollectionFieldBuilder().c(), extensions);
                                        this.typeCase = 7;
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Creates pointBuilder on first use, seeded with the current Point when case 1 is
             * active or with Point.defaultInstance otherwise, then nulls type. Every call sets
             * typeCase to 1, so merely asking for this builder selects the Point case.
             */
            public final SingleFieldBuilder getPointFieldBuilder() {
                if (this.pointBuilder == null) {
                    if (this.typeCase != 1) {
                        this.type = Point.defaultInstance;
                    }
                    // Example: typeCase 5 holding a Polygon; this call seeds pointBuilder with the
                    // default Point, drops the Polygon reference from type and makes case 1
                    // active.
                    this.pointBuilder = new SingleFieldBuilder<>((Point) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 1;
                S();
                return this.pointBuilder;
            }

            /**
             * Same lazy creation for case 2, seeded from the current MultiPoint only when case 2
             * is already active.
             */
            public final SingleFieldBuilder getMultiPointFieldBuilder() {
                if (this.multiPointBuilder == null) {
                    if (this.typeCase != 2) {
                        this.type = MultiPoint.defaultInstance;
                    }
                    this.multiPointBuilder = new SingleFieldBuilder<>((MultiPoint) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 2;
                S();
                return this.multiPointBuilder;
            }

            /**
             * Same for case 3, LineString.
             */
            public final SingleFieldBuilder getLineStringFieldBuilder() {
                if (this.lineStringBuilder == null) {
                    if (this.typeCase != 3) {
                        this.type = LineString.defaultInstance;
                    }
                    this.lineStringBuilder = new SingleFieldBuilder<>((LineString) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 3;
                S();
                return this.lineStringBuilder;
            }

            /**
             * Same for case 4, MultiLineString.
             */
            public final SingleFieldBuilder getMultiLineStringFieldBuilder() {
                if (this.multiLineStringBuilder == null) {
                    if (this.typeCase != 4) {
                        this.type = MultiLineString.defaultInstance;
                    }
                    this.multiLineStringBuilder = new SingleFieldBuilder<>((MultiLineString) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 4;
                S();
                return this.multiLineStringBuilder;
            }

            /**
             * Same for case 5, Polygon.
             */
            public final SingleFieldBuilder getPolygonFieldBuilder() {
                if (this.polygonBuilder == null) {
                    if (this.typeCase != 5) {
                        this.type = Polygon.defaultInstance;
                    }
                    this.polygonBuilder = new SingleFieldBuilder<>((Polygon) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 5;
                S();
                return this.polygonBuilder;
            }

            /**
             * Same for case 6, MultiPolygon.
             */
            public final SingleFieldBuilder getMultiPolygonFieldBuilder() {
                if (this.multiPolygonBuilder == null) {
                    if (this.typeCase != 6) {
                        this.type = MultiPolygon.defaultInstance;
                    }
                    this.multiPolygonBuilder = new SingleFieldBuilder<>((MultiPolygon) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 6;
                S();
                return this.multiPolygonBuilder;
            }

            /**
             * Same for case 7, GeometryCollection; a current case 7 value is carried into the new
             * builder rather than replaced.
             */
            public final SingleFieldBuilder getGeometryCollectionFieldBuilder() {
                if (this.geometryCollectionBuilder == null) {
                    if (this.typeCase != 7) {
                        this.type = GeometryCollection.defaultInstance;
                    }
                    this.geometryCollectionBuilder = new SingleFieldBuilder<>((GeometryCollection) this.type, L(), this.p);
                    this.type = null;
                }
                this.typeCase = 7;
                S();
                return this.geometryCollectionBuilder;
            }
        }

        /**
         * getNumber() returns the same number as typeCase and as the shape's field number;
         * TYPE_NOT_SET is 0.
         */
        public enum TypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
            POINT(1),
            MULTIPOINT(2),
            LINESTRING(3),
            MULTILINESTRING(4),
            POLYGON(5),
            MULTIPOLYGON(6),
            GEOMETRYCOLLECTION(7),
            TYPE_NOT_SET(0);

            public final int value;

            TypeCase(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        public Geometry(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Geometry() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Returns null for any typeCase outside 0 to 7.
         */
        public final TypeCase getTypeCase() {
            switch (this.typeCase) {
                case 0:
                    return TypeCase.TYPE_NOT_SET;
                case 1:
                    return TypeCase.POINT;
                case 2:
                    return TypeCase.MULTIPOINT;
                case 3:
                    return TypeCase.LINESTRING;
                case 4:
                    return TypeCase.MULTILINESTRING;
                case 5:
                    return TypeCase.POLYGON;
                case 6:
                    return TypeCase.MULTIPOLYGON;
                case 7:
                    return TypeCase.GEOMETRYCOLLECTION;
                default:
                    return null;
            }
        }

        /**
         * Returns Point.defaultInstance, never null, whenever case 1 is not active; the six
         * getters below do the same for their cases.
         */
        public final Point getPoint() {
            return this.typeCase == 1 ? (Point) this.type : Point.defaultInstance;
        }

        public final MultiPoint getMultiPoint() {
            return this.typeCase == 2 ? (MultiPoint) this.type : MultiPoint.defaultInstance;
        }

        public final LineString getLineString() {
            return this.typeCase == 3 ? (LineString) this.type : LineString.defaultInstance;
        }

        public final MultiLineString getMultiLineString() {
            return this.typeCase == 4 ? (MultiLineString) this.type : MultiLineString.defaultInstance;
        }

        public final Polygon getPolygon() {
            return this.typeCase == 5 ? (Polygon) this.type : Polygon.defaultInstance;
        }

        public final MultiPolygon getMultiPolygon() {
            return this.typeCase == 6 ? (MultiPolygon) this.type : MultiPolygon.defaultInstance;
        }

        public final GeometryCollection getGeometryCollection() {
            return this.typeCase == 7 ? (GeometryCollection) this.type : GeometryCollection.defaultInstance;
        }

        /**
         * Checks only the active shape; the seven tests are mutually exclusive because typeCase
         * holds one value. A Point fails without its location, while list shapes fail only through
         * an element.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (this.typeCase == 1 && !getPoint().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 2 && !getMultiPoint().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 3 && !getLineString().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 4 && !getMultiLineString().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 5 && !getPolygon().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 6 && !getMultiPolygon().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (this.typeCase == 7 && !getGeometryCollection().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the active shape, under its case number as field number, then the p field;
         * case 0 writes none of the seven.
         */
        @Override
        public final void p(CodedOutputStream output) {
            if (this.typeCase == 1) {
                output.v0(1, (Point) this.type);
            }
            if (this.typeCase == 2) {
                output.v0(2, (MultiPoint) this.type);
            }
            if (this.typeCase == 3) {
                output.v0(3, (LineString) this.type);
            }
            if (this.typeCase == 4) {
                output.v0(4, (MultiLineString) this.type);
            }
            if (this.typeCase == 5) {
                output.v0(5, (Polygon) this.type);
            }
            if (this.typeCase == 6) {
                output.v0(6, (MultiPolygon) this.type);
            }
            if (this.typeCase == 7) {
                output.v0(7, (GeometryCollection) this.type);
            }
            this.p.p(output);
        }

        /**
         * Sizes the active shape with c0 under its case number, adds the p field's i(), and caches
         * the total in o.
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.typeCase == 1) {
                size = CodedOutputStream.c0(1, (Point) this.type);
            }
            if (this.typeCase == 2) {
                size += CodedOutputStream.c0(2, (MultiPoint) this.type);
            }
            if (this.typeCase == 3) {
                size += CodedOutputStream.c0(3, (LineString) this.type);
            }
            if (this.typeCase == 4) {
                size += CodedOutputStream.c0(4, (MultiLineString) this.type);
            }
            if (this.typeCase == 5) {
                size += CodedOutputStream.c0(5, (Polygon) this.type);
            }
            if (this.typeCase == 6) {
                size += CodedOutputStream.c0(6, (MultiPolygon) this.type);
            }
            if (this.typeCase == 7) {
                size += CodedOutputStream.c0(7, (GeometryCollection) this.type);
            }
            return this.o = this.p.i() + size;
        }

        /**
         * Creates a Builder attached to parent with typeCase set to 0.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            Geometry.Builder builder = new Geometry.Builder(parent);
            builder.typeCase = 0;
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * A Builder merged from this Geometry starts at case 0, so the replace branch takes the
         * active shape by reference.
         */
        @Override
        public final Geometry.Builder b() {
            if (this == defaultInstance) {
                return new Geometry.Builder();
            }
            Geometry.Builder builder = new Geometry.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.geometryFieldAccessorTable;
            table.a(Geometry.class, Geometry.Builder.class);
            return table;
        }

        /**
         * Cases must match first; then only the active shape is compared, so two case-0 Geometries
         * differ only through their p fields.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Geometry)) {
                return super.equals(obj);
            }
            Geometry other = (Geometry) obj;
            if (!getTypeCase().equals(other.getTypeCase())) {
                return false;
            }
            switch (this.typeCase) {
                case 1:
                    if (!getPoint().equals(other.getPoint())) {
                        return false;
                    }
                    break;
                case 2:
                    if (!getMultiPoint().equals(other.getMultiPoint())) {
                        return false;
                    }
                    break;
                case 3:
                    if (!getLineString().equals(other.getLineString())) {
                        return false;
                    }
                    break;
                case 4:
                    if (!getMultiLineString().equals(other.getMultiLineString())) {
                        return false;
                    }
                    break;
                case 5:
                    if (!getPolygon().equals(other.getPolygon())) {
                        return false;
                    }
                    break;
                case 6:
                    if (!getMultiPolygon().equals(other.getMultiPolygon())) {
                        return false;
                    }
                    break;
                case 7:
                    if (!getGeometryCollection().equals(other.getGeometryCollection())) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return this.p.equals(other.p);
        }

        /**
         * The active shape is mixed in with its case number as field number; case 0 leaves the
         * seed alone before the * 29 step.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.geometryDescriptor.hashCode() + 779;
            switch (this.typeCase) {
                case 1:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + getPoint().hashCode();
                    break;
                case 2:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 2, 53) + getMultiPoint().hashCode();
                    break;
                case 3:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 3, 53) + getLineString().hashCode();
                    break;
                case 4:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 4, 53) + getMultiLineString().hashCode();
                    break;
                case 5:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 5, 53) + getPolygon().hashCode();
                    break;
                case 6:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 6, 53) + getMultiPolygon().hashCode();
                    break;
                case 7:
                    hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 7, 53) + getGeometryCollection().hashCode();
                    break;
                default:
                    break;
            }
            int scaled = hash * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface GeometryCollectionOrBuilder extends MessageOrBuilder {}

    /**
     * A list of Geometry messages as field 1. Since Geometry case 7 holds a GeometryCollection,
     * collections can nest, and d(), equals and hashCode reach nested ones through Geometry's own
     * methods.
     */
    public static final class GeometryCollection extends GeneratedMessage implements GeometryCollectionOrBuilder {
        public static final GeometryCollection defaultInstance;
        public static final Parser parser;
        /**
         * Geometry elements, shared and treated as read-only like FeatureCollection.features.
         */
        public List geometries;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(GeometryCollection.class.getName());
            GeometryCollection geometryCollection = new GeometryCollection();
            geometryCollection.memoizedIsInitialized = -1;
            // Empty list on the default instance, so size and iteration need no null check.
            geometryCollection.geometries = Collections.emptyList();
            defaultInstance = geometryCollection;
            // Parses a stream into a GeometryCollection through a fresh Builder, with the same
            // failure handling as the other parsers.
            parser = new AbstractParser<GeometryCollection>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    GeometryCollection.Builder builder = GeometryCollection.defaultInstance.b();
                    try {
                        // Never taken; it lets the checked catch clauses compile.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form following FeatureCollection.Builder's list rules, over Geometry elements,
         * with bit 1 marking an owned list.
         */
        public static final class Builder extends GeneratedMessage.Builder<GeometryCollection.Builder>
                implements GeometryCollectionOrBuilder {
            /**
             * Bit 1 is set only while geometries is an ArrayList this Builder created.
             */
            public int bitField0;
            public RepeatedFieldBuilder geometriesBuilder;
            public List geometries;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 8 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.geometryCollectionDescriptor;
            }

            /**
             * Typed merge for a GeometryCollection, superclass D_2 for any other Message; m2 below
             * is identical.
             */
            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof GeometryCollection) {
                    mergeFromMessage((GeometryCollection) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof GeometryCollection) {
                    mergeFromMessage((GeometryCollection) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.geometryCollectionFieldAccessorTable;
                table.a(GeometryCollection.class, GeometryCollection.Builder.class);
                return table;
            }

            /**
             * Starts on the shared empty list with bit 1 clear.
             */
            public Builder() {
                this.geometries = Collections.emptyList();
            }

            /**
             * Leaves geometries null; GeometryCollection.x() assigns the empty list right after.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return GeometryCollection.defaultInstance;
            }

            /**
             * Throws when any Geometry fails its d(), for example a Point shape lacking its
             * location.
             */
            @Override
            public final Message build() {
                GeometryCollection result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Example: a Builder that parsed 3 geometries owns an ArrayList of 3; e() wraps it
             * unmodifiable and clears bit 1, and a later add copies those 3 into a new ArrayList
             * first.
             */
            @Override
            public final GeometryCollection e() {
                GeometryCollection result = new GeometryCollection(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.geometriesBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.geometries = Collections.unmodifiableList(this.geometries);
                        this.bitField0 &= ~1;
                    }
                    result.geometries = this.geometries;
                } else {
                    result.geometries = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Each Geometry must pass d(), read from the plain list or from geometriesBuilder via
             * f(i, false); an empty list passes.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.geometriesBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.geometries.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.geometriesBuilder;
                    if (!(current == null ? (Geometry) this.geometries.get(i) : (Geometry) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Example: this holds an owned [g1] and other holds [g2, g3], giving an owned [g1, g2,
             * g3]; if this held nothing, other's list object is adopted unchanged with bit 1
             * clear.
             */
            public final void mergeFromMessage(GeometryCollection other) {
                if (other == GeometryCollection.defaultInstance) {
                    return;
                }
                if (this.geometriesBuilder == null) {
                    if (!other.geometries.isEmpty()) {
                        if (this.geometries.isEmpty()) {
                            this.geometries = other.geometries;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.geometries = new ArrayList<>(this.geometries);
                                this.bitField0 |= 1;
                            }
                            this.geometries.addAll(other.geometries);
                        }
                        S();
                    }
                } else if (!other.geometries.isEmpty()) {
                    // In builder mode an empty geometriesBuilder is dropped in favour of other's
                    // list; otherwise other's list goes to its b(...).
                    boolean isEmpty = this.geometriesBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.geometriesBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.geometries = other.geometries;
                        this.bitField0 &= ~1;
                        this.geometriesBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.geometries);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10, (1 << 3) | 2, parses one Geometry with Geometry.parser and appends it; T
             * decides every other tag, and a tag of 0 or a false T result ends reading.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Geometry subMessage = (Geometry) input.u(Geometry.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.geometriesBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.geometries = new ArrayList<>(this.geometries);
                                                this.bitField0 |= 1;
                                            }
                                            this.geometries.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    // This S() after the loop mirrors the call made on the failure path.
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Called from e(), which then fills geometries and the cache byte.
         */
        public GeometryCollection(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public GeometryCollection() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Checks every Geometry and caches the result; an empty collection is initialized.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.geometries.size(); i++) {
                if (!((Geometry) this.geometries.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Geometry under field 1 in list order, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.geometries.size(); i++) {
                output.v0(1, (MessageLite) this.geometries.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; sums c0(1, geometry) per element plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.geometries.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.geometries.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list since the parent-taking constructor does not.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            GeometryCollection.Builder builder = new GeometryCollection.Builder(parent);
            builder.geometries = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * Default instance: fresh Builder; otherwise a Builder sharing this list until it writes.
         */
        @Override
        public final GeometryCollection.Builder b() {
            if (this == defaultInstance) {
                return new GeometryCollection.Builder();
            }
            GeometryCollection.Builder builder = new GeometryCollection.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.geometryCollectionFieldAccessorTable;
            table.a(GeometryCollection.class, GeometryCollection.Builder.class);
            return table;
        }

        /**
         * Equal when the geometry lists are equal element by element and the p fields are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GeometryCollection)) {
                return super.equals(obj);
            }
            return this.geometries.equals(((GeometryCollection) obj).geometries) && this.p.equals(((GeometryCollection) obj).p);
        }

        /**
         * The list hash is mixed in with field number 1 only when non-empty; a hash of 0 is
         * recomputed each call because n == 0 means not cached.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.geometryCollectionDescriptor.hashCode() + 779;
            int scaled = (this.geometries.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.geometries.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface MultiLineStringOrBuilder extends MessageOrBuilder {}

    /**
     * A list of LineString messages as field 1; d() holds when every LineString passes, and since
     * LineString needs each Position's lon and lat, one missing coordinate fails the whole
     * MultiLineString.
     */
    public static final class MultiLineString extends GeneratedMessage implements MultiLineStringOrBuilder {
        public static final MultiLineString defaultInstance;
        public static final Parser parser;
        /**
         * LineString elements, shared with Builders and other messages and never added to here.
         */
        public List lineStrings;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(MultiLineString.class.getName());
            MultiLineString multiLineString = new MultiLineString();
            multiLineString.memoizedIsInitialized = -1;
            multiLineString.lineStrings = Collections.emptyList();
            defaultInstance = multiLineString;
            // Builds a MultiLineString from a stream through a fresh Builder and e(), attaching
            // partial results to failures.
            parser = new AbstractParser<MultiLineString>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    MultiLineString.Builder builder = MultiLineString.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form following FeatureCollection.Builder's list rules, over LineString elements.
         */
        public static final class Builder extends GeneratedMessage.Builder<MultiLineString.Builder>
                implements MultiLineStringOrBuilder {
            /**
             * Bit 1 marks lineStrings as a Builder-owned ArrayList.
             */
            public int bitField0;
            public RepeatedFieldBuilder lineStringsBuilder;
            public List lineStrings;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 5 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.multiLineStringDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof MultiLineString) {
                    mergeFromMessage((MultiLineString) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof MultiLineString) {
                    mergeFromMessage((MultiLineString) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.multiLineStringFieldAccessorTable;
                table.a(MultiLineString.class, MultiLineString.Builder.class);
                return table;
            }

            /**
             * Starts with the shared empty list, so the first add copies.
             */
            public Builder() {
                this.lineStrings = Collections.emptyList();
            }

            /**
             * Leaves lineStrings null until MultiLineString.x() assigns it.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return MultiLineString.defaultInstance;
            }

            /**
             * Throws when any LineString fails its d().
             */
            @Override
            public final Message build() {
                MultiLineString result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * An owned list is wrapped unmodifiable and bit 1 cleared before sharing it with the
             * result; in builder mode the list comes from lineStringsBuilder.d().
             */
            @Override
            public final MultiLineString e() {
                MultiLineString result = new MultiLineString(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.lineStringsBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.lineStrings = Collections.unmodifiableList(this.lineStrings);
                        this.bitField0 &= ~1;
                    }
                    result.lineStrings = this.lineStrings;
                } else {
                    result.lineStrings = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Every LineString must pass d(); the loop stops at the first failure and returns true
             * for an empty list.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.lineStringsBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.lineStrings.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.lineStringsBuilder;
                    if (!(current == null ? (LineString) this.lineStrings.get(i) : (LineString) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Appends other's lineStrings: adopts other's list object when this holds none,
             * otherwise copies into an owned ArrayList if needed and appends, so 1 plus 2 gives 3.
             */
            public final void mergeFromMessage(MultiLineString other) {
                if (other == MultiLineString.defaultInstance) {
                    return;
                }
                if (this.lineStringsBuilder == null) {
                    if (!other.lineStrings.isEmpty()) {
                        if (this.lineStrings.isEmpty()) {
                            this.lineStrings = other.lineStrings;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.lineStrings = new ArrayList<>(this.lineStrings);
                                this.bitField0 |= 1;
                            }
                            this.lineStrings.addAll(other.lineStrings);
                        }
                        S();
                    }
                } else if (!other.lineStrings.isEmpty()) {
                    boolean isEmpty = this.lineStringsBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.lineStringsBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.lineStrings = other.lineStrings;
                        this.bitField0 &= ~1;
                        this.lineStringsBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.lineStrings);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10 parses one LineString with LineString.parser and appends it in wire order.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        LineString subMessage = (LineString) input.u(LineString.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.lineStringsBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.lineStrings = new ArrayList<>(this.lineStrings);
                                                this.bitField0 |= 1;
                                            }
                                            this.lineStrings.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public MultiLineString(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public MultiLineString() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Caches the all-elements check in memoizedIsInitialized.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.lineStrings.size(); i++) {
                if (!((LineString) this.lineStrings.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each LineString under field 1, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.lineStrings.size(); i++) {
                output.v0(1, (MessageLite) this.lineStrings.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; c0(1, lineString) per element plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.lineStrings.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.lineStrings.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list because the parent-taking constructor leaves it null.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            MultiLineString.Builder builder = new MultiLineString.Builder(parent);
            builder.lineStrings = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        @Override
        public final MultiLineString.Builder b() {
            if (this == defaultInstance) {
                return new MultiLineString.Builder();
            }
            MultiLineString.Builder builder = new MultiLineString.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.multiLineStringFieldAccessorTable;
            table.a(MultiLineString.class, MultiLineString.Builder.class);
            return table;
        }

        /**
         * Equal when the LineString lists and the p fields are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MultiLineString)) {
                return super.equals(obj);
            }
            return this.lineStrings.equals(((MultiLineString) obj).lineStrings) && this.p.equals(((MultiLineString) obj).p);
        }

        /**
         * List hash mixed in with field number 1 only when non-empty, then * 29 plus the p field's
         * hash.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.multiLineStringDescriptor.hashCode() + 779;
            int scaled = (this.lineStrings.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.lineStrings.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface LineStringOrBuilder extends MessageOrBuilder {}

    /**
     * An ordered list of Position messages as field 1, also used as each ring of a Polygon and
     * each part of a MultiLineString; d() needs every Position to have both lon and lat.
     */
    public static final class LineString extends GeneratedMessage implements LineStringOrBuilder {
        public static final LineString defaultInstance;
        public static final Parser parser;
        /**
         * Position elements in wire order, shared and read-only here.
         */
        public List positions;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(LineString.class.getName());
            LineString lineString = new LineString();
            lineString.memoizedIsInitialized = -1;
            lineString.positions = Collections.emptyList();
            defaultInstance = lineString;
            // Polygon's and MultiLineString's stream loops call this parser once per record.
            parser = new AbstractParser<LineString>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    LineString.Builder builder = LineString.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form with the shared list rules over Position elements; bit 1 marks an owned
         * list.
         */
        public static final class Builder extends GeneratedMessage.Builder<LineString.Builder> implements LineStringOrBuilder {
            public int bitField0;
            public RepeatedFieldBuilder positionsBuilder;
            public List positions;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 4 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.lineStringDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof LineString) {
                    mergeFromMessage((LineString) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof LineString) {
                    mergeFromMessage((LineString) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.lineStringFieldAccessorTable;
                table.a(LineString.class, LineString.Builder.class);
                return table;
            }

            /**
             * Starts on the shared empty list.
             */
            public Builder() {
                this.positions = Collections.emptyList();
            }

            /**
             * Leaves positions null until LineString.x() assigns the empty list.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return LineString.defaultInstance;
            }

            /**
             * Throws when any Position lacks lon or lat.
             */
            @Override
            public final Message build() {
                LineString result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Hands the list to the result; an owned ArrayList is first wrapped unmodifiable with
             * bit 1 cleared, so the next add copies. Example: 4 positions built, then a 5th added,
             * leaves the built LineString at 4.
             */
            @Override
            public final LineString e() {
                LineString result = new LineString(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.positions = Collections.unmodifiableList(this.positions);
                        this.bitField0 &= ~1;
                    }
                    result.positions = this.positions;
                } else {
                    result.positions = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Every Position must have lon and lat; the loop stops at the first that does not.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.positions.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.positionsBuilder;
                    if (!(current == null ? (Position) this.positions.get(i) : (Position) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Appends other's positions after this Builder's, so point order is kept with this
             * Builder's points first.
             */
            public final void mergeFromMessage(LineString other) {
                if (other == LineString.defaultInstance) {
                    return;
                }
                if (this.positionsBuilder == null) {
                    if (!other.positions.isEmpty()) {
                        if (this.positions.isEmpty()) {
                            this.positions = other.positions;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.positions = new ArrayList<>(this.positions);
                                this.bitField0 |= 1;
                            }
                            this.positions.addAll(other.positions);
                        }
                        S();
                    }
                } else if (!other.positions.isEmpty()) {
                    boolean isEmpty = this.positionsBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.positionsBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.positions = other.positions;
                        this.bitField0 &= ~1;
                        this.positionsBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.positions);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10 parses one Position with Position.parser and appends it.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Position subMessage = (Position) input.u(Position.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.positions = new ArrayList<>(this.positions);
                                                this.bitField0 |= 1;
                                            }
                                            this.positions.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public LineString(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public LineString() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Cached check: one Position without lon or lat makes the LineString uninitialized.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.positions.size(); i++) {
                if (!((Position) this.positions.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Position under field 1 in order, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.positions.size(); i++) {
                output.v0(1, (MessageLite) this.positions.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; c0(1, position) per Position, plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.positions.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.positions.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list itself, since the parent-taking constructor does not.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            LineString.Builder builder = new LineString.Builder(parent);
            builder.positions = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        @Override
        public final LineString.Builder b() {
            if (this == defaultInstance) {
                return new LineString.Builder();
            }
            LineString.Builder builder = new LineString.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.lineStringFieldAccessorTable;
            table.a(LineString.class, LineString.Builder.class);
            return table;
        }

        /**
         * Equal when Position lists match element by element and p fields match, so the same
         * points in another order are unequal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LineString)) {
                return super.equals(obj);
            }
            return this.positions.equals(((LineString) obj).positions) && this.p.equals(((LineString) obj).p);
        }

        /**
         * Positions mixed in with field number 1 only when the list is non-empty.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.lineStringDescriptor.hashCode() + 779;
            int scaled = (this.positions.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.positions.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface MultiPointOrBuilder extends MessageOrBuilder {}

    /**
     * A list of Position messages as field 1, built exactly like LineString but with its own
     * descriptor.
     */
    public static final class MultiPoint extends GeneratedMessage implements MultiPointOrBuilder {
        public static final MultiPoint defaultInstance;
        public static final Parser parser;
        /**
         * Position elements in wire order, shared and read-only here.
         */
        public List positions;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(MultiPoint.class.getName());
            MultiPoint multiPoint = new MultiPoint();
            multiPoint.memoizedIsInitialized = -1;
            multiPoint.positions = Collections.emptyList();
            defaultInstance = multiPoint;
            // Parses a MultiPoint from a stream through a fresh Builder and e().
            parser = new AbstractParser<MultiPoint>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    MultiPoint.Builder builder = MultiPoint.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form with the shared list rules over Position elements.
         */
        public static final class Builder extends GeneratedMessage.Builder<MultiPoint.Builder> implements MultiPointOrBuilder {
            public int bitField0;
            public RepeatedFieldBuilder positionsBuilder;
            public List positions;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 3 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.multiPointDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof MultiPoint) {
                    mergeFromMessage((MultiPoint) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof MultiPoint) {
                    mergeFromMessage((MultiPoint) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.multiPointFieldAccessorTable;
                table.a(MultiPoint.class, MultiPoint.Builder.class);
                return table;
            }

            /**
             * Starts on the shared empty list.
             */
            public Builder() {
                this.positions = Collections.emptyList();
            }

            /**
             * Leaves positions null until MultiPoint.x() assigns it.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return MultiPoint.defaultInstance;
            }

            /**
             * Throws when any Position lacks lon or lat.
             */
            @Override
            public final Message build() {
                MultiPoint result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Wraps an owned list before sharing it with the result, clearing bit 1 so later adds
             * copy.
             */
            @Override
            public final MultiPoint e() {
                MultiPoint result = new MultiPoint(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.positions = Collections.unmodifiableList(this.positions);
                        this.bitField0 &= ~1;
                    }
                    result.positions = this.positions;
                } else {
                    result.positions = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Every Position must pass d(); an empty MultiPoint passes.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.positions.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.positionsBuilder;
                    if (!(current == null ? (Position) this.positions.get(i) : (Position) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Example: this holds 2 owned positions and other holds 1, giving an owned list of 3
             * with other's last.
             */
            public final void mergeFromMessage(MultiPoint other) {
                if (other == MultiPoint.defaultInstance) {
                    return;
                }
                if (this.positionsBuilder == null) {
                    if (!other.positions.isEmpty()) {
                        if (this.positions.isEmpty()) {
                            this.positions = other.positions;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.positions = new ArrayList<>(this.positions);
                                this.bitField0 |= 1;
                            }
                            this.positions.addAll(other.positions);
                        }
                        S();
                    }
                } else if (!other.positions.isEmpty()) {
                    boolean isEmpty = this.positionsBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.positionsBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.positions = other.positions;
                        this.bitField0 &= ~1;
                        this.positionsBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.positions);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10, (1 << 3) | 2, parses one Position and appends it.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Position subMessage = (Position) input.u(Position.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.positionsBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.positions = new ArrayList<>(this.positions);
                                                this.bitField0 |= 1;
                                            }
                                            this.positions.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public MultiPoint(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public MultiPoint() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Cached check over all Positions.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.positions.size(); i++) {
                if (!((Position) this.positions.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Position under field 1, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.positions.size(); i++) {
                output.v0(1, (MessageLite) this.positions.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; c0(1, position) per element plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.positions.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.positions.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list itself.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            MultiPoint.Builder builder = new MultiPoint.Builder(parent);
            builder.positions = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        @Override
        public final MultiPoint.Builder b() {
            if (this == defaultInstance) {
                return new MultiPoint.Builder();
            }
            MultiPoint.Builder builder = new MultiPoint.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.multiPointFieldAccessorTable;
            table.a(MultiPoint.class, MultiPoint.Builder.class);
            return table;
        }

        /**
         * Equal when Position lists and p fields are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MultiPoint)) {
                return super.equals(obj);
            }
            return this.positions.equals(((MultiPoint) obj).positions) && this.p.equals(((MultiPoint) obj).p);
        }

        /**
         * Seeded from the MultiPoint descriptor's hash, so its seed differs from a LineString
         * holding the same positions.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.multiPointDescriptor.hashCode() + 779;
            int scaled = (this.positions.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.positions.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface MultiPolygonOrBuilder extends MessageOrBuilder {}

    /**
     * A list of Polygon messages as field 1; d() holds when each Polygon, and so every Position in
     * every ring, passes.
     */
    public static final class MultiPolygon extends GeneratedMessage implements MultiPolygonOrBuilder {
        public static final MultiPolygon defaultInstance;
        public static final Parser parser;
        /**
         * Polygon elements, shared and read-only here.
         */
        public List polygons;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(MultiPolygon.class.getName());
            MultiPolygon multiPolygon = new MultiPolygon();
            multiPolygon.memoizedIsInitialized = -1;
            multiPolygon.polygons = Collections.emptyList();
            defaultInstance = multiPolygon;
            // Parses MultiPolygon records through a fresh Builder and e().
            parser = new AbstractParser<MultiPolygon>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    MultiPolygon.Builder builder = MultiPolygon.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form with the shared list rules over Polygon elements.
         */
        public static final class Builder extends GeneratedMessage.Builder<MultiPolygon.Builder> implements MultiPolygonOrBuilder {
            public int bitField0;
            public RepeatedFieldBuilder polygonsBuilder;
            public List polygons;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 7 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.multiPolygonDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof MultiPolygon) {
                    mergeFromMessage((MultiPolygon) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof MultiPolygon) {
                    mergeFromMessage((MultiPolygon) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.multiPolygonFieldAccessorTable;
                table.a(MultiPolygon.class, MultiPolygon.Builder.class);
                return table;
            }

            /**
             * Starts on the shared empty list.
             */
            public Builder() {
                this.polygons = Collections.emptyList();
            }

            /**
             * Leaves polygons null until MultiPolygon.x() assigns it.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return MultiPolygon.defaultInstance;
            }

            /**
             * Throws when any Polygon fails d().
             */
            @Override
            public final Message build() {
                MultiPolygon result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Example: 2 polygons built leave the result with 2 even if a 3rd is added later,
             * because e() cleared bit 1 and the add copies first.
             */
            @Override
            public final MultiPolygon e() {
                MultiPolygon result = new MultiPolygon(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.polygonsBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.polygons = Collections.unmodifiableList(this.polygons);
                        this.bitField0 &= ~1;
                    }
                    result.polygons = this.polygons;
                } else {
                    result.polygons = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Stops at the first Polygon whose d() fails.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.polygonsBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.polygons.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.polygonsBuilder;
                    if (!(current == null ? (Polygon) this.polygons.get(i) : (Polygon) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Appends other's polygons, adopting other's list object when this holds none.
             */
            public final void mergeFromMessage(MultiPolygon other) {
                if (other == MultiPolygon.defaultInstance) {
                    return;
                }
                if (this.polygonsBuilder == null) {
                    if (!other.polygons.isEmpty()) {
                        if (this.polygons.isEmpty()) {
                            this.polygons = other.polygons;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.polygons = new ArrayList<>(this.polygons);
                                this.bitField0 |= 1;
                            }
                            this.polygons.addAll(other.polygons);
                        }
                        S();
                    }
                } else if (!other.polygons.isEmpty()) {
                    boolean isEmpty = this.polygonsBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.polygonsBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.polygons = other.polygons;
                        this.bitField0 &= ~1;
                        this.polygonsBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.polygons);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10 parses one Polygon with Polygon.parser and appends it.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        Polygon subMessage = (Polygon) input.u(Polygon.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.polygonsBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.polygons = new ArrayList<>(this.polygons);
                                                this.bitField0 |= 1;
                                            }
                                            this.polygons.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public MultiPolygon(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public MultiPolygon() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Cached check over all Polygons.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.polygons.size(); i++) {
                if (!((Polygon) this.polygons.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each Polygon under field 1, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.polygons.size(); i++) {
                output.v0(1, (MessageLite) this.polygons.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; c0(1, polygon) per element plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.polygons.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.polygons.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list itself.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            MultiPolygon.Builder builder = new MultiPolygon.Builder(parent);
            builder.polygons = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        @Override
        public final MultiPolygon.Builder b() {
            if (this == defaultInstance) {
                return new MultiPolygon.Builder();
            }
            MultiPolygon.Builder builder = new MultiPolygon.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.multiPolygonFieldAccessorTable;
            table.a(MultiPolygon.class, MultiPolygon.Builder.class);
            return table;
        }

        /**
         * Equal when polygon lists and p fields match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MultiPolygon)) {
                return super.equals(obj);
            }
            return this.polygons.equals(((MultiPolygon) obj).polygons) && this.p.equals(((MultiPolygon) obj).p);
        }

        /**
         * Polygons mixed in with field number 1 only when the list is non-empty.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.multiPolygonDescriptor.hashCode() + 779;
            int scaled = (this.polygons.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.polygons.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface PolygonOrBuilder extends MessageOrBuilder {}

    /**
     * A list of LineString rings as field 1, in wire order; d() looks only at the Positions in
     * every ring, so an empty Polygon is initialized.
     */
    public static final class Polygon extends GeneratedMessage implements PolygonOrBuilder {
        public static final Polygon defaultInstance;
        public static final Parser parser;
        /**
         * LineString rings in the order read or merged.
         */
        public List rings;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Polygon.class.getName());
            Polygon polygon = new Polygon();
            polygon.memoizedIsInitialized = -1;
            polygon.rings = Collections.emptyList();
            defaultInstance = polygon;
            // MultiPolygon's stream loop calls this parser once per record.
            parser = new AbstractParser<Polygon>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Polygon.Builder builder = Polygon.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form with the shared list rules over LineString rings.
         */
        public static final class Builder extends GeneratedMessage.Builder<Polygon.Builder> implements PolygonOrBuilder {
            public int bitField0;
            public RepeatedFieldBuilder ringsBuilder;
            public List rings;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            /**
             * Descriptor from index 6 of the file descriptor.
             */
            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.polygonDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Polygon) {
                    mergeFromMessage((Polygon) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Polygon) {
                    mergeFromMessage((Polygon) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.polygonFieldAccessorTable;
                table.a(Polygon.class, Polygon.Builder.class);
                return table;
            }

            /**
             * Starts on the shared empty list.
             */
            public Builder() {
                this.rings = Collections.emptyList();
            }

            /**
             * Leaves rings null until Polygon.x() assigns it.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Polygon.defaultInstance;
            }

            /**
             * Throws when any ring fails d().
             */
            @Override
            public final Message build() {
                Polygon result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * An owned ring list is wrapped unmodifiable and bit 1 cleared before sharing it with
             * the result.
             */
            @Override
            public final Polygon e() {
                Polygon result = new Polygon(this);
                result.memoizedIsInitialized = -1;
                RepeatedFieldBuilder repeatedFieldBuilder = this.ringsBuilder;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.rings = Collections.unmodifiableList(this.rings);
                        this.bitField0 &= ~1;
                    }
                    result.rings = this.rings;
                } else {
                    result.rings = repeatedFieldBuilder.d();
                }
                R();
                return result;
            }

            /**
             * Stops at the first ring whose d() fails.
             */
            @Override
            public final boolean d() {
                int i = 0;
                while (true) {
                    RepeatedFieldBuilder repeatedFieldBuilder = this.ringsBuilder;
                    if (i >= (repeatedFieldBuilder == null ? this.rings.size() : repeatedFieldBuilder.b.size())) {
                        return true;
                    }
                    RepeatedFieldBuilder current = this.ringsBuilder;
                    if (!(current == null ? (LineString) this.rings.get(i) : (LineString) current.f(i, false)).d()) {
                        return false;
                    }
                    i++;
                }
            }

            /**
             * Appends other's rings after this Builder's, so merging two Polygons yields one
             * Polygon with the rings of both; 1 plus 2 rings gives 3.
             */
            public final void mergeFromMessage(Polygon other) {
                if (other == Polygon.defaultInstance) {
                    return;
                }
                if (this.ringsBuilder == null) {
                    if (!other.rings.isEmpty()) {
                        if (this.rings.isEmpty()) {
                            this.rings = other.rings;
                            this.bitField0 &= ~1;
                        } else {
                            if ((this.bitField0 & 1) == 0) {
                                this.rings = new ArrayList<>(this.rings);
                                this.bitField0 |= 1;
                            }
                            this.rings.addAll(other.rings);
                        }
                        S();
                    }
                } else if (!other.rings.isEmpty()) {
                    boolean isEmpty = this.ringsBuilder.b.isEmpty();
                    RepeatedFieldBuilder repeatedFieldBuilder2 = this.ringsBuilder;
                    if (isEmpty) {
                        repeatedFieldBuilder2.a = null;
                        this.rings = other.rings;
                        this.bitField0 &= ~1;
                        this.ringsBuilder = null;
                    } else {
                        repeatedFieldBuilder2.b(other.rings);
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10 parses one ring with LineString.parser and appends it.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        LineString subMessage = (LineString) input.u(LineString.parser, extensions);
                                        RepeatedFieldBuilder repeatedFieldBuilder = this.ringsBuilder;
                                        if (repeatedFieldBuilder == null) {
                                            if ((this.bitField0 & 1) == 0) {
                                                this.rings = new ArrayList<>(this.rings);
                                                this.bitField0 |= 1;
                                            }
                                            this.rings.add(subMessage);
                                            continue;
                                        }
                                        repeatedFieldBuilder.c(subMessage);
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public Polygon(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Polygon() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * Cached check over all rings.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.rings.size(); i++) {
                if (!((LineString) this.rings.get(i)).d()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each ring under field 1, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            for (int i = 0; i < this.rings.size(); i++) {
                output.v0(1, (MessageLite) this.rings.get(i));
            }
            this.p.p(output);
        }

        /**
         * Cached in o; c0(1, ring) per element plus the p field's i().
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int i = 0;
            for (int i2 = 0; i2 < this.rings.size(); i2++) {
                i += CodedOutputStream.c0(1, (MessageLite) this.rings.get(i2));
            }
            return this.o = this.p.i() + i;
        }

        /**
         * Assigns the empty list itself.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            Polygon.Builder builder = new Polygon.Builder(parent);
            builder.rings = Collections.emptyList();
            return builder;
        }

        @Override
        public final Parser l() {
            return parser;
        }

        @Override
        public final Polygon.Builder b() {
            if (this == defaultInstance) {
                return new Polygon.Builder();
            }
            Polygon.Builder builder = new Polygon.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.polygonFieldAccessorTable;
            table.a(Polygon.class, Polygon.Builder.class);
            return table;
        }

        /**
         * Equal when ring lists and p fields match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Polygon)) {
                return super.equals(obj);
            }
            return this.rings.equals(((Polygon) obj).rings) && this.p.equals(((Polygon) obj).p);
        }

        /**
         * Rings mixed in with field number 1 only when the list is non-empty.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.polygonDescriptor.hashCode() + 779;
            int scaled = (this.rings.size() > 0
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + this.rings.hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface PointOrBuilder extends MessageOrBuilder {}

    /**
     * A single Position location as field 1, required by d(): a Point without a location, or whose
     * location lacks lon or lat, is uninitialized.
     */
    public static final class Point extends GeneratedMessage implements PointOrBuilder {
        public static final Point defaultInstance;
        public static final Parser parser;
        /**
         * Bit 1 records that location was set.
         */
        public int bitField0;
        /**
         * May be null; getLocation() substitutes Position.defaultInstance.
         */
        public Position location;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Point.class.getName());
            Point point = new Point();
            // The default instance has no location bit, so its d() is false.
            point.memoizedIsInitialized = -1;
            defaultInstance = point;
            // Parses Point records through a fresh Builder and e().
            parser = new AbstractParser<Point>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Point.Builder builder = Point.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form of Point; location lives in the plain field or, once created, in
         * locationBuilder, and creating the builder nulls the plain field.
         */
        public static final class Builder extends GeneratedMessage.Builder<Point.Builder> implements PointOrBuilder {
            /**
             * Bit 1 means location has been set.
             */
            public int bitField0;
            public Position location;
            public SingleFieldBuilder locationBuilder;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.pointDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Point) {
                    mergeFromMessage((Point) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Point) {
                    mergeFromMessage((Point) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.pointFieldAccessorTable;
                table.a(Point.class, Point.Builder.class);
                return table;
            }

            public Builder() {
                // Reading the default instance makes sure Point is initialized.
                Point defaultPoint = Point.defaultInstance;
            }

            /**
             * Point.x() returns this directly, since there is no list to initialize.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Point.defaultInstance;
            }

            /**
             * Throws for a Point without a complete location.
             */
            @Override
            public final Message build() {
                Point result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Copies location only when bit 1 is set, from locationBuilder.b() when that builder
             * exists; toBits drops to 0 otherwise. Example: bits == 0 skips the block and the
             * result has no location.
             */
            @Override
            public final Point e() {
                Point result = new Point(this);
                result.memoizedIsInitialized = -1;
                int bits = this.bitField0;
                if (bits != 0) {
                    int toBits = 1;
                    if ((bits & 1) != 0) {
                        SingleFieldBuilder singleFieldBuilder = this.locationBuilder;
                        result.location = singleFieldBuilder == null ? this.location : (Position) singleFieldBuilder.b();
                    } else {
                        toBits = 0;
                    }
                    result.bitField0 |= toBits;
                }
                R();
                return result;
            }

            /**
             * True only when bit 1 is set and the location, from locationBuilder.d() or the plain
             * field with defaultInstance for null, passes its d().
             */
            @Override
            public final boolean d() {
                if ((this.bitField0 & 1) != 0) {
                    SingleFieldBuilder singleFieldBuilder = this.locationBuilder;
                    Position current;
                    if (singleFieldBuilder == null) {
                        current = this.location;
                        if (current == null) {
                            current = Position.defaultInstance;
                        }
                    } else {
                        current = (Position) singleFieldBuilder.d();
                    }
                    if (current.d()) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Follows the geometry rule of Feature.Builder.mergeFromMessage for location: an
             * existing non-default location moves into locationBuilder and other's is merged into
             * its c(), cast to Position.Builder; otherwise other's location is taken by reference.
             */
            public final void mergeFromMessage(Point other) {
                if (other == Point.defaultInstance) {
                    return;
                }
                if (other.hasLocation()) {
                    Position otherLocation = other.getLocation();
                    SingleFieldBuilder singleFieldBuilder = this.locationBuilder;
                    if (singleFieldBuilder == null) {
                        int bits = this.bitField0;
                        if ((bits & 1) != 0) {
                            Position current = this.location;
                            if (current != null) {
                                Position base = Position.defaultInstance;
                                if (current != base) {
                                    this.bitField0 = bits | 1;
                                    S();
                                    SingleFieldBuilder fieldBuilder = this.locationBuilder;
                                    if (fieldBuilder == null) {
                                        Position existing = this.location;
                                        if (existing != null) {
                                            base = existing;
                                        }
                                        // The new locationBuilder is seeded with the existing
                                        // location, and the plain field is nulled so only the
                                        // builder holds it.
                                        fieldBuilder = this.locationBuilder = new SingleFieldBuilder<>(base, L(), this.p);
                                        this.location = null;
                                    }
                                    ((Position.Builder) fieldBuilder.c()).mergeFromMessage(otherLocation);
                                } else {
                                    this.location = otherLocation;
                                }
                            } else {
                                this.location = otherLocation;
                            }
                        } else {
                            // No location bit yet: other's location is taken by reference.
                            this.location = otherLocation;
                        }
                    } else {
                        // Builder mode: other's location goes to locationBuilder.e(...).
                        singleFieldBuilder.e(otherLocation);
                    }
                    if (this.location != null) {
                        this.bitField0 |= 1;
                        S();
                    }
                }
                P(other.p);
                S();
            }

            /**
             * Tag 10, (1 << 3) | 2, is the location; each occurrence goes through locationBuilder,
             * created on first use from the current location or the default, and sets bit 1.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        SingleFieldBuilder singleFieldBuilder = this.locationBuilder;
                                        if (singleFieldBuilder == null) {
                                            Position current = this.location;
                                            if (current == null) {
                                                current = Position.defaultInstance;
                                            }
                                            singleFieldBuilder = this.locationBuilder = new SingleFieldBuilder<>(current, L(), this.p);
                                            this.location = null;
                                        }
                                        input.v(singleFieldBuilder.c(), extensions);
                                        this.bitField0 |= 1;
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Called from e(), which fills location and the bits afterwards.
         */
        public Point(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Point() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * True when bit 1 is set.
         */
        public final boolean hasLocation() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * Never null: an unset location reads as Position.defaultInstance, which has neither lon
         * nor lat.
         */
        public final Position getLocation() {
            Position current = this.location;
            return current == null ? Position.defaultInstance : current;
        }

        /**
         * Fails without a location or when the location fails its d(); cached as 0 or 1.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasLocation()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!getLocation().d()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the location under field 1 only when bit 1 is set, then the p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            if ((this.bitField0 & 1) != 0) {
                output.v0(1, getLocation());
            }
            this.p.p(output);
        }

        /**
         * Location adds c0(1, location) only when bit 1 is set; the total is cached in o.
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            size = (this.bitField0 & 1) != 0 ? CodedOutputStream.c0(1, getLocation()) : 0;
            return this.o = this.p.i() + size;
        }

        /**
         * No list to initialize, so the parent-taking constructor is enough.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            return new Point.Builder(parent);
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * Default instance: fresh Builder; otherwise a Builder sharing this Point's location
         * object.
         */
        @Override
        public final Point.Builder b() {
            if (this == defaultInstance) {
                return new Point.Builder();
            }
            Point.Builder builder = new Point.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.pointFieldAccessorTable;
            table.a(Point.class, Point.Builder.class);
            return table;
        }

        /**
         * Location presence must match, and locations are compared only when both are present.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Point)) {
                return super.equals(obj);
            }
            Point other = (Point) obj;
            if (hasLocation() != other.hasLocation()) {
                return false;
            }
            if (hasLocation() && !getLocation().equals(other.getLocation())) {
                return false;
            }
            return this.p.equals(other.p);
        }

        /**
         * Location mixed in with field number 1 only when present.
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.pointDescriptor.hashCode() + 779;
            int scaled = (hasLocation()
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + getLocation().hashCode() : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    /**
     * Declares no methods beyond MessageOrBuilder.
     */
    public interface PositionOrBuilder extends MessageOrBuilder {}

    /**
     * Leaf of the tree: float lon as field 1 and float lat as field 2, both required by d(); bits
     * 1 and 2 of bitField0 record which were set.
     */
    public static final class Position extends GeneratedMessage implements PositionOrBuilder {
        public static final Position defaultInstance;
        public static final Parser parser;
        /**
         * Bit 1 means lon present, bit 2 lat present.
         */
        public int bitField0;
        /**
         * Meaningful only when bit 1 is set; reads as 0.0f otherwise.
         */
        public float lon;
        public float lat;
        public byte memoizedIsInitialized;

        static {
            RuntimeVersion.a(Position.class.getName());
            Position position = new Position();
            // The default instance has neither bit, so its d() is false.
            position.lon = 0.0f;
            position.lat = 0.0f;
            position.memoizedIsInitialized = -1;
            defaultInstance = position;
            // LineString's and MultiPoint's stream loops call this parser once per field-1 record.
            parser = new AbstractParser<Position>() {
                @Override
                public final Object b(CodedInputStream input, ExtensionRegistryLite extensions)
                        throws InvalidProtocolBufferException {
                    Position.Builder builder = Position.defaultInstance.b();
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFromStream(input, extensions);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.e());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.e());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.e());
                    }
                    return builder.e();
                }
            };
        }

        /**
         * Mutable form holding lon and lat directly, with the same two presence bits.
         */
        public static final class Builder extends GeneratedMessage.Builder<Position.Builder> implements PositionOrBuilder {
            public int bitField0;
            public float lon;
            public float lat;

            @Override
            public final AbstractMessage.Builder B_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Message.Builder g(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder v_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                mergeFromStream(codedInputStream, extensionRegistryLite);
                return this;
            }

            @Override
            public final Descriptors.Descriptor C() {
                return Geojson.positionDescriptor;
            }

            @Override
            public final AbstractMessage.Builder D_2(Message other) {
                if (other instanceof Position) {
                    mergeFromMessage((Position) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Message.Builder m2(Message other) {
                if (other instanceof Position) {
                    mergeFromMessage((Position) other);
                    return this;
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final GeneratedMessage.FieldAccessorTable M() {
                GeneratedMessage.FieldAccessorTable table = Geojson.positionFieldAccessorTable;
                table.a(Position.class, Position.Builder.class);
                return table;
            }

            /**
             * Starts with neither coordinate set.
             */
            public Builder() {
            }

            /**
             * Same state as the no-argument constructor: both floats 0.0f and no bits.
             */
            public Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public final Message a() {
                return Position.defaultInstance;
            }

            /**
             * Throws unless both lon and lat were set.
             */
            @Override
            public final Message build() {
                Position result = e();
                if (!result.d()) {
                    throw AbstractMessage.Builder.F(result);
                }
                return result;
            }

            /**
             * Copies each coordinate only when its bit is set and sets the matching result bit.
             * Example: bits == 2 copies lat only, leaving lon at 0.0f and result bits at 2, so the
             * built Position fails d().
             */
            @Override
            public final Position e() {
                Position result = new Position(this);
                result.lon = 0.0f;
                result.lat = 0.0f;
                result.memoizedIsInitialized = -1;
                int bits = this.bitField0;
                if (bits != 0) {
                    int toBits;
                    if ((bits & 1) != 0) {
                        result.lon = this.lon;
                        toBits = 1;
                    } else {
                        toBits = 0;
                    }
                    if ((bits & 2) != 0) {
                        result.lat = this.lat;
                        toBits |= 2;
                    }
                    result.bitField0 |= toBits;
                }
                R();
                return result;
            }

            /**
             * True only when both bits are set; bits == 1 or bits == 2 alone gives false.
             */
            @Override
            public final boolean d() {
                int bits = this.bitField0;
                return (bits & 1) != 0 && (bits & 2) != 0;
            }

            /**
             * Copies each coordinate other has and leaves the rest; merging a lon-only Position
             * into a lat-only Builder yields both.
             */
            public final void mergeFromMessage(Position other) {
                if (other == Position.defaultInstance) {
                    return;
                }
                if (other.hasLon()) {
                    this.lon = other.lon;
                    this.bitField0 |= 1;
                    S();
                }
                if (other.hasLat()) {
                    this.lat = other.lat;
                    this.bitField0 |= 2;
                    S();
                }
                P(other.p);
                S();
            }

            /**
             * Tag 13, (1 << 3) | 5, and tag 21, (2 << 3) | 5, are lon and lat with the 32-bit wire
             * type; a repeated coordinate overwrites the earlier one.
             */
            public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
                try {
                    extensions.getClass();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.D();
                                if (tag != 0) {
                                    if (tag == 13) {
                                        this.lon = input.q();
                                        this.bitField0 |= 1;
                                        continue;
                                    }
                                    if (tag == 21) {
                                        this.lat = input.q();
                                        this.bitField0 |= 2;
                                        continue;
                                    }
                                    if (T(input, extensions, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            S();
                            throw e;
                        }
                    }
                    S();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        public Position(GeneratedMessage.Builder builder) {
            super(builder);
        }

        public Position() {
        }

        @Override
        public final Message a() {
            return defaultInstance;
        }

        /**
         * True when bit 1 is set.
         */
        public final boolean hasLon() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * True when bit 2 is set.
         */
        public final boolean hasLat() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * Fails when either coordinate is missing; cached as 0 or 1.
         */
        @Override
        public final boolean d() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasLon()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLat()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes lon under field 1 and lat under field 2, each only when its bit is set, then the
         * p field.
         */
        @Override
        public final void p(CodedOutputStream output) {
            if ((this.bitField0 & 1) != 0) {
                output.v(this.lon, 1);
            }
            if ((this.bitField0 & 2) != 0) {
                output.v(this.lat, 2);
            }
            this.p.p(output);
        }

        /**
         * Each present coordinate adds g0(field) plus 4 bytes for the float; with both present the
         * total is g0(1) + 4 + g0(2) + 4 before the p field's i() is added.
         */
        @Override
        public final int i() {
            int size = this.o;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) != 0) {
                size2 = CodedOutputStream.g0(1) + 4;
            }
            if ((this.bitField0 & 2) != 0) {
                size2 += CodedOutputStream.g0(2) + 4;
            }
            return this.o = this.p.i() + size2;
        }

        /**
         * Returns a Builder attached to parent; both coordinates start unset.
         */
        @Override
        public final Message.Builder x(AbstractMessage.BuilderParent parent) {
            return new Position.Builder(parent);
        }

        @Override
        public final Parser l() {
            return parser;
        }

        /**
         * Default instance: fresh Builder; otherwise a Builder carrying this Position's set
         * coordinates.
         */
        @Override
        public final Position.Builder b() {
            if (this == defaultInstance) {
                return new Position.Builder();
            }
            Position.Builder builder = new Position.Builder();
            builder.mergeFromMessage(this);
            return builder;
        }

        @Override
        public final Message.Builder c() {
            return defaultInstance.b();
        }

        @Override
        public final GeneratedMessage.FieldAccessorTable E() {
            GeneratedMessage.FieldAccessorTable table = Geojson.positionFieldAccessorTable;
            table.a(Position.class, Position.Builder.class);
            return table;
        }

        /**
         * Presence of each coordinate must match, and values compare by floatToIntBits, so NaN
         * equals NaN while 0.0f and -0.0f differ.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Position)) {
                return super.equals(obj);
            }
            Position other = (Position) obj;
            if (hasLon() != other.hasLon()) {
                return false;
            }
            if (hasLon() && Float.floatToIntBits(this.lon) != Float.floatToIntBits(other.lon)) {
                return false;
            }
            if (hasLat() != other.hasLat()) {
                return false;
            }
            if (hasLat() && Float.floatToIntBits(this.lat) != Float.floatToIntBits(other.lat)) {
                return false;
            }
            return this.p.equals(other.p);
        }

        /**
         * Each present coordinate is mixed in with its field number using floatToIntBits; a
         * Position with neither hashes to (descriptorHash + 779) * 29 + p.hashCode().
         */
        @Override
        public final int hashCode() {
            int hash = this.n;
            if (hash != 0) {
                return hash;
            }
            hash = Geojson.positionDescriptor.hashCode() + 779;
            if (hasLon()) {
                hash = GraphicsHelpers.scaleMultiplyAdd(hash, 37, 1, 53) + Float.floatToIntBits(this.lon);
            }
            int scaled = (hasLat()
                    ? GraphicsHelpers.scaleMultiplyAdd(hash, 37, 2, 53) + Float.floatToIntBits(this.lat) : hash) * 29;
            return this.n = this.p.hashCode() + scaled;
        }
    }

    static {
        RuntimeVersion.a(Geojson.class.getName());
        // Builds one FileDescriptor from the string array with no dependencies; every descriptor
        // below is read from its message list by position, so indices 0 to 11 must follow the
        // order of messages in that descriptor.
        Descriptors.FileDescriptor p = Descriptors.FileDescriptor.m(new String[]{""}, new Descriptors.FileDescriptor[0]);
        // Index 0 is FeatureCollection; its accessor table names one field, Features.
        featureCollectionDescriptor = (Descriptors.Descriptor) p.l().get(0);
        featureCollectionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(featureCollectionDescriptor, new String[]{"Features"});
        // Index 1 is Feature, with Geometry and Properties in field-number order.
        featureDescriptor = (Descriptors.Descriptor) p.l().get(1);
        featureFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(featureDescriptor, new String[]{"Geometry", "Properties"});
        // Indices 2 to 7 are Point, MultiPoint, LineString, MultiLineString, Polygon and
        // MultiPolygon, each given the single accessor name Coordinates, which differs from Java
        // field names such as location or rings.
        pointDescriptor = (Descriptors.Descriptor) p.l().get(2);
        pointFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(pointDescriptor, new String[]{"Coordinates"});
        multiPointDescriptor = (Descriptors.Descriptor) p.l().get(3);
        multiPointFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(multiPointDescriptor, new String[]{"Coordinates"});
        lineStringDescriptor = (Descriptors.Descriptor) p.l().get(4);
        lineStringFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(lineStringDescriptor, new String[]{"Coordinates"});
        multiLineStringDescriptor = (Descriptors.Descriptor) p.l().get(5);
        multiLineStringFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(multiLineStringDescriptor, new String[]{"Coordinates"});
        polygonDescriptor = (Descriptors.Descriptor) p.l().get(6);
        polygonFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(polygonDescriptor, new String[]{"Coordinates"});
        multiPolygonDescriptor = (Descriptors.Descriptor) p.l().get(7);
        multiPolygonFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(multiPolygonDescriptor, new String[]{"Coordinates"});
        // Index 8 is GeometryCollection, with the accessor name Geometries.
        geometryCollectionDescriptor = (Descriptors.Descriptor) p.l().get(8);
        geometryCollectionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(geometryCollectionDescriptor, new String[]{"Geometries"});
        // Index 9 is Position, with Lon and Lat.
        positionDescriptor = (Descriptors.Descriptor) p.l().get(9);
        positionFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(positionDescriptor, new String[]{"Lon", "Lat"});
        // Index 10 is Geometry; the seven shape names are followed by Type, the name of the oneof
        // that typeCase tracks.
        geometryDescriptor = (Descriptors.Descriptor) p.l().get(10);
        geometryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(geometryDescriptor, new String[]{"Point", "MultiPoint", "LineString", "MultiLineString", "Polygon", "MultiPolygon", "GeometryCollection", "Type"});
        // Index 11 is Property; Key, ValueString and ValueNumber are followed by Value, the oneof
        // that valueCase tracks.
        propertyDescriptor = (Descriptors.Descriptor) p.l().get(11);
        propertyFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(propertyDescriptor, new String[]{"Key", "ValueString", "ValueNumber", "Value"});
        // Called last, after every descriptor and table above has been assigned.
        p.n();
    }
}
