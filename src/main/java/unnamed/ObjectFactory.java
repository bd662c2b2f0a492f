/*
 * Supplies an object selected by a fixed kind code: canned IOExceptions, empty collections and
 * Guava builders, zip extra-field objects from Commons Compress, byte and char buffers, Jackson
 * recycler pools, or random number sources. The kind is fixed at construction, so one instance
 * always yields the same sort of object. Most kinds allocate a fresh object on each get call,
 * while kinds 22, 27 and 28 hand out existing objects.
 */
package unnamed;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import org.apache.commons.compress.archivers.zip.AsiExtraField;
import org.apache.commons.compress.archivers.zip.JarMarker;
import org.apache.commons.compress.archivers.zip.ResourceAlignmentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodeCommentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodePathExtraField;
import org.apache.commons.compress.archivers.zip.X000A_NTFS;
import org.apache.commons.compress.archivers.zip.X0014_X509Certificates;
import org.apache.commons.compress.archivers.zip.X0015_CertificateIdForFile;
import org.apache.commons.compress.archivers.zip.X0016_CertificateIdForCentralDirectory;
import org.apache.commons.compress.archivers.zip.X0017_StrongEncryptionHeader;
import org.apache.commons.compress.archivers.zip.X0019_EncryptionRecipientCertificateList;
import org.apache.commons.compress.archivers.zip.X5455_ExtendedTimestamp;
import org.apache.commons.compress.archivers.zip.X7875_NewUnix;
import org.apache.commons.compress.archivers.zip.Zip64ExtendedInformationExtraField;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;
import org.apache.commons.lang3.RandomUtils;

public final class ObjectFactory implements Supplier {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            // Kinds 0 to 2 return, not throw, a new IOException with a fixed message; the caller
            // decides whether to throw it.
            case 0:
                // static reads kept so the owning classes get initialized
                return new IOException("Broken input stream");
            case 1:
                return new IOException("Broken reader");
            case 2:
                return new IOException("Broken writer");
            // Kinds 3 to 7 give a fresh empty mutable list, a builder for a Guava immutable
            // collection, or a fresh HashSet.
            case 3:
                return new ArrayList();
            case 4:
                return new ImmutableSet.Builder();
            case 5:
                return new ImmutableRangeSet.Builder();
            case 6:
                return new ImmutableList.Builder();
            case 7:
                return new HashSet();
            // Kinds 8 to 21 each construct a new, empty zip extra-field object through its
            // no-argument constructor.
            case 8:
                return new AsiExtraField();
            case 9:
                return new Zip64ExtendedInformationExtraField();
            case 10:
                return new X000A_NTFS();
            case 11:
                return new X0014_X509Certificates();
            case 12:
                return new X0015_CertificateIdForFile();
            case 13:
                return new X0016_CertificateIdForCentralDirectory();
            case 14:
                return new X0017_StrongEncryptionHeader();
            case 15:
                return new X0019_EncryptionRecipientCertificateList();
            case 16:
                return new ResourceAlignmentExtraField();
            case 17:
                return new X5455_ExtendedTimestamp();
            case 18:
                return new X7875_NewUnix();
            case 19:
                return new JarMarker();
            case 20:
                return new UnicodePathExtraField();
            case 21:
                return new UnicodeCommentExtraField();
            case 22:
                // clears and hands out the shared buffer
                byte[] sharedBuffer = IOUtils.c;
                // Zeroes the array in place and returns that same reference, not a copy, so
                // callers holding it at the same time share one array.
                Arrays.fill(sharedBuffer, (byte) 0);
                return sharedBuffer;
            case 23:
                // Kinds 23 and 24 allocate a new 8192-element array on each call.
                return new byte[8192];
            case 24:
                return new char[8192];
            case 25:
                // Kinds 25 and 26 build a new Jackson recycler pool on each call, both with
                // argument 1.
                return new JsonRecyclerPools.ConcurrentDequePool(1);
            case 26:
                return new JsonRecyclerPools.LockFreePool(1);
            case 27:
                // Returned as stored, without allocation.
                return RandomUtils.b;
            case 28:
                // Returns the calling thread's generator, so the object depends on which thread
                // calls get and is meant for use on that thread.
                return ThreadLocalRandom.current();
            default:
                // Any kind outside 0 to 28, negatives included, gets a new SecureRandom.
                return new SecureRandom();
        }
    }
}
