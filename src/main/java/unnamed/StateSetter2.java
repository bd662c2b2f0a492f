/*
 * Writes a photo value and a loading flag into two shared MutableState holders, with the id
 * choosing the writes. Ids 0 and 3 store any non-null argument and set loading to true. Id 2
 * stores a Bitmap and any id above 3 or below 0 stores a String, both setting loading to false. Id
 * 1 writes nothing and returns a dispose object built from both holders.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$3$6$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter2 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $photoCache$delegate;
    public final /* synthetic */ MutableState $photoLoading$delegate;

    public StateSetter2(final MutableState f$delegate, final MutableState f$delegate2, final int n) {
        $r8$classId = n;
        $photoCache$delegate = f$delegate;
        $photoLoading$delegate = f$delegate2;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o) {
        switch ($r8$classId) {
            case 0:
                // getClass only rejects null, so any type is accepted here, unlike id 2 and the
                // default, which cast first.
                o.getClass();
                // The photo value is written before the flag in every writing case.
                $photoCache$delegate.setValue(o);
                $photoLoading$delegate.setValue(true);
                return Unit.INSTANCE;
            case 1:
                ((DisposableEffectScope)o).getClass();
                // Both holders are handed to the returned object, which decides what happens to
                // them on dispose.
                return new MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$3$6$0$$inlined$onDispose$1($photoCache$delegate, $photoLoading$delegate);
            case 2:
                ((Bitmap)o).getClass();
                $photoCache$delegate.setValue(o);
                $photoLoading$delegate.setValue(false);
                return Unit.INSTANCE;
            case 3:
                o.getClass();
                $photoCache$delegate.setValue(o);
                $photoLoading$delegate.setValue(true);
                return Unit.INSTANCE;
            default:
                ((String)o).getClass();
                $photoCache$delegate.setValue(o);
                $photoLoading$delegate.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
