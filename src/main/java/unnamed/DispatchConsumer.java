/*
 * Adapts eleven small element handlers to java.util.function.Consumer, each bound to one captured
 * target and picked by kind at construction. Each accept call casts target and the incoming
 * element to the types its case expects, then changes target or element in place; a kind paired
 * with the wrong objects throws ClassCastException. The cases cover filter lists, a processor map,
 * exception table entries, pack200 string pruning, monitor observers, checked-exception
 * forwarding, suppressed exceptions, phoneme merging and zip entries grouped by name.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.Languages;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.harmony.pack200.CPSignature;
import org.apache.commons.compress.harmony.pack200.CPUTF8;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.ExceptionTableEntry;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.arch.Processor;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object obj) {
        final int kind = this.kind;
        final Object target = this.target;

        switch (kind) {
            case 0: {
                AndFileFilter filter = (AndFileFilter) target;
                IOFileFilter fileFilter = (IOFileFilter) obj;
                ArrayList fileFilters = filter.p;
                // A null filter throws NullPointerException with the message fileFilter, so this
                // path never adds null to the list read from p.
                Objects.requireNonNull(fileFilter, "fileFilter");
                fileFilters.add(fileFilter);
                return;
            }
            case 1: {
                Processor processor = (Processor) target;
                String key = (String) obj;
                HashMap processors = ArchUtils.a;
                // The first processor stored under a key is kept; a repeated key goes to
                // Failures.fail instead of overwriting the map entry.
                if (!processors.containsKey(key)) {
                    processors.put(key, processor);
                } else {
                    Failures.fail(StringConcat.concat("Key ", key, " already exists in processor map"));
                }
                return;
            }
            case 2: {
                List offsets = (List) target;
                ExceptionTableEntry entry = (ExceptionTableEntry) obj;
                int start = entry.a;
                // Three lookups into offsets, each index built on the last: a, then a plus b, then
                // that sum plus c; e.g. a=2, b=3, c=4 reads indices 2, 5 and 9. Any index past the
                // list end throws IndexOutOfBoundsException.
                entry.e = (Integer) offsets.get(start);
                int end = start + entry.b;
                entry.f = (Integer) offsets.get(end);
                entry.g = (Integer) offsets.get(end + entry.c);
                return;
            }
            case 3: {
                CpBands bands = (CpBands) target;
                CPSignature signature = (CPSignature) obj;
                String signatureString = signature.q;
                // Only signatures whose string differs from the one read through o.o are
                // candidates for removal.
                if (!signatureString.equals(signature.o.o)) {
                    HashMap strings = bands.s;
                    CPUTF8 utf8 = (CPUTF8) strings.get(signatureString);
                    // The CPUTF8 is removed from both s and g only when s holds it and t has no
                    // entry for the same string; otherwise nothing changes.
                    if (utf8 != null && bands.t.get(signatureString) == null) {
                        strings.remove(signatureString);
                        bands.g.remove(utf8);
                    }
                }
                return;
            }
            case 4: {
                FileAlterationMonitor monitor = (FileAlterationMonitor) target;
                FileAlterationObserver observer = (FileAlterationObserver) obj;
                // A null observer is ignored rather than added to the list read from n.
                if (observer != null) {
                    monitor.n.add(observer);
                }
                return;
            }
            case 5:
                try {
                    ((IOConsumer) target).accept(obj);
                } catch (IOException e) {
                    // Rethrown undeclared because Consumer.accept cannot throw a checked
                    // IOException.
                    throw sneakyThrow(e);
                }
                return;
            case 6:
                ((IOException) target).addSuppressed((Exception) obj);
                return;
            case 7: {
                OrFileFilter filter = (OrFileFilter) target;
                IOFileFilter fileFilter = (IOFileFilter) obj;
                ArrayList fileFilters = filter.p;
                Objects.requireNonNull(fileFilter, "fileFilter");
                fileFilters.add(fileFilter);
                return;
            }
            case 8: {
                TreeMap phonemes = (TreeMap) target;
                Rule.Phoneme phoneme = (Rule.Phoneme) obj;
                EnumMap unusedPrefixes = PhoneticEngine.f;
                if (phonemes.containsKey(phoneme)) {
                    // Merges the languages of an equal phoneme already in the map.
                    Rule.Phoneme oldPhoneme = (Rule.Phoneme) phonemes.remove(phoneme);
                    Languages.LanguageSet languages = phoneme.b;
                    // The merged phoneme keeps the old entry's a text and passes the new phoneme's
                    // languages to e on the old set; removing first leaves a single entry for that
                    // key.
                    Rule.Phoneme merged = new Rule.Phoneme(oldPhoneme.a.toString(), oldPhoneme.b.e(languages));
                    phonemes.put(merged, merged);
                } else {
                    phonemes.put(phoneme, phoneme);
                }
                return;
            }
            case 9: {
                CharSequence sequence = (CharSequence) target;
                ((Rule.Phoneme) obj).a.append(sequence);
                return;
            }
            default: {
                ZipFile file = (ZipFile) target;
                ZipArchiveEntry entry = (ZipArchiveEntry) obj;
                String unusedName = ZipFile.G;
                String name = entry.getName();
                ((LinkedList) file.o.computeIfAbsent(name, new DispatchFunction(20))).addLast(entry);
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
