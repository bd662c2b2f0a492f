/*
 * Maps a zero-based part index to the path of one segment of a split ZIP archive, as an
 * IntFunction. The index partCount - 1 returns the stored last-part path. Any other index n
 * resolves baseName.z with n + 1 zero-padded to two digits inside directory, and uses the
 * upper-case .Z spelling only when the lower-case file is absent and the upper-case one exists.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.IntFunction;

import org.apache.commons.compress.archivers.zip.ZipFile;

public final class SplitZipPartPath implements IntFunction {
    public final long partCount;
    public final Path lastPartPath;
    public final Path directory;
    public final String baseName;

    public SplitZipPartPath(long partCount, Path lastPartPath, Path directory, String baseName) {
        this.partCount = partCount;
        this.lastPartPath = lastPartPath;
        this.directory = directory;
        this.baseName = baseName;
    }

    @Override
    public final Object apply(int partIndex) {
        if (partIndex == partCount - 1L) {
            return lastPartPath;
        }

        Object[] objArr = new Object[2];
        // Part numbers are one-based: with baseName "data", index 0 gives "data.z01" and index 9
        // gives "data.z10".
        int partNumber = partIndex + 1;
        Integer boxedPartNumber = partNumber;
        String baseName = (String) (objArr[0] = this.baseName);
        objArr[1] = boxedPartNumber;

        String format = String.format("%s.z%02d", objArr);
        Path directory = this.directory;
        Path partPath = directory.resolve(format);

        // Falls back to the upper-case extension when the lower-case part is missing
        if (!Files.exists(partPath)) {
            Path upperCasePartPath = directory.resolve(String.format("%s.Z%02d", baseName, Integer.valueOf(partNumber)));
            if (Files.exists(upperCasePartPath)) {
                return upperCasePartPath;
            }
        }

        // When neither spelling exists on disk, the lower-case path is returned anyway.
        return partPath;
    }
}
