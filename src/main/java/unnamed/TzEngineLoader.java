/*
 * Produces one of many fixed values selected by kind, often after reading a static field of
 * another class. Kinds 7 and 10 return static fields of other classes, kind 16 returns
 * TimeControlButtonsKt.DefaultPalette, kind 3 returns the result of SnapshotStateKt.e on
 * Boolean.FALSE, 8 and 9 return a zero IntOffset, 5 and 6 return null, 28 and any unlisted kind
 * return Boolean.TRUE, and kind 25 loads a time zone engine from a bundled compressed tar archive.
 * Every other case returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.room.TriggerBasedInvalidationTracker;

import com.github.luben.zstd.ZstdInputStream;
import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.feature.location.data.timezone.TimeShapeTimeZoneResolver;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dordevel.timeshape.TimeZoneEngine;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.slf4j.Logger;

public final class TzEngineLoader implements Function0 {
    /**
     * Chosen once at construction; cases 0 to 28 are listed and any other value takes the default
     * branch.
     */
    public final int kind;

    public TzEngineLoader(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // The unused reads below only make sure the owning classes are initialized.
        switch (kind) {
            case 0: {
                float padding = TelescopeControlScreenKt.ScreenPadding;
                break;
            }
            case 1: {
                float padding = TelescopeControlScreenKt.ScreenPadding;
                break;
            }
            case 2: {
                float padding = TelescopeControlScreenKt.ScreenPadding;
                break;
            }
            case 3: {
                float padding = TelescopeControlScreenKt.ScreenPadding;
                return SnapshotStateKt.e(Boolean.FALSE);
            }
            case 4:
                break;
            case 5: {
                DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.a;
                // Kinds 5 and 6 return null, not Unit, so callers must handle a null result.
                return null;
            }
            case 6: {
                DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.a;
                return null;
            }
            case 7: {
                DynamicProvidableCompositionLocal local = TextKt.a;
                return TypographyTokensKt.a;
            }
            case 8:
                IntOffset.Companion.getClass();
                // IntOffset packs x and y into one long, so the packed value 0L is the offset (0,
                // 0).
                return new IntOffset(0L);
            case 9:
                IntOffset.Companion.getClass();
                return new IntOffset(0L);
            case 10: {
                DynamicProvidableCompositionLocal local = TextSelectionColorsKt.a;
                return DefaultTextSelectionColors_androidKt.a;
            }
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                // Kind 16 returns the palette itself, while 17 to 19 read it and fall through to
                // Unit.
                return TimeControlButtonsKt.DefaultPalette;
            case 17: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.DefaultPalette;
                break;
            }
            case 18: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.DefaultPalette;
                break;
            }
            case 19: {
                TimeControlButtonPalette palette = TimeControlButtonsKt.DefaultPalette;
                break;
            }
            case 20:
                break;
            case 21:
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                break;
            case 25: {
                TimeShapeTimeZoneResolver.Companion resolver = TimeShapeTimeZoneResolver.companion;
                // Only kind 25 does I/O; it returns the engine, or null when loading fails.
                return loadTimeZoneEngine();
            }
            case 26:
                break;
            case 27:
                break;
            case 28: {
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                // Kind 28 and the default branch both return Boolean.TRUE after reading a static
                // field.
                return Boolean.TRUE;
            }
            default: {
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
                return Boolean.TRUE;
            }
        }
        // Reached by every case that breaks: 0 to 2, 4, 11 to 15, 17 to 24, 26 and 27.
        return unit;
    }

    // Reads the bundled time zone data; returns null when it can't be read.
    private final TimeZoneEngine loadTimeZoneEngine() {
        Logger logger = TimeZoneEngine.o;
        // try-with-resources closes the four streams in reverse order, tar reader first, whether
        // parsing returns or throws.
        try (InputStream resourceAsStream = TimeZoneEngine.class.getResourceAsStream("/data.tar.zstd");
                ZstdInputStream zstdInputStream = new ZstdInputStream(resourceAsStream);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(zstdInputStream);
                TarArchiveInputStream tarArchiveInputStream = new TarArchiveInputStream(bufferedInputStream)) {
            // The chain is resource bytes, Zstandard decompression, buffering, then tar entries,
            // so TimeZoneEngine.a is handed a reader over the archive's entries.
            return TimeZoneEngine.a(tarArchiveInputStream);
        } catch (NullPointerException | IOException e) {
            // Only NullPointerException and IOException are caught here; any other exception
            // reaches the caller of invoke.
            TimeZoneEngine.o.b(e);
            ExceptionHandler.handle(e);
            // Null is the failure result that kind 25 hands on unchanged.
            return null;
        }
    }
}
