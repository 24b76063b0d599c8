/*
 * FileSystemException subclass carrying a required file, an optional second file and an optional
 * reason, with a second constructor that nulls omitted arguments by bit mask.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.io.FileSystemException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class FileSegment extends FileSystemException {
    public FileSegment(@NonNull File file, @Nullable File other, @Nullable String reason) {
        super(file, other, reason);
        Intrinsics.checkNotNullParameter(file, "file");
    }

    public FileSegment(File file, File other, String reason, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 nulls other and bit 4 nulls reason, so mask 6 keeps only file.
        this(file, (mask & 2) != 0 ? null : other, (mask & 4) != 0 ? null : reason);
    }
}
