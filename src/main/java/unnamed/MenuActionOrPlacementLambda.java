/*
 * Serves two unrelated Function1 bodies, chosen by mode, that share generic fields whose meaning
 * depends on which constructor ran. Mode 0, set by the staggered-grid constructor, receives a
 * PlacementScope and hands it a LazyStaggeredPlacement built from the stored list, flag, packed
 * value and measure scope. Mode 1, set by the Context constructor, receives a text context-menu
 * session. It launches the resolved PROCESS_TEXT activity on a slice of the stored text and then
 * closes the session.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuActionOrPlacementLambda implements Function1 {
    public final int mode;
    /**
     * host, payload and subject change type with the mode. In mode 1 they hold a Context, a
     * ResolveInfo and a CharSequence; in mode 0, a measure context, an ArrayList and a
     * LazyLayoutMeasureScope. The casts in invoke rely on this pairing.
     */
    public final Object host;
    public final Object payload;
    public final boolean flag;
    public final Object subject;
    /**
     * In mode 1 this is a TextRange packed into a long that marks the slice of subject to send. In
     * mode 0 it is passed as is to LazyStaggeredPlacement.
     */
    public final long packedValue;

    public MenuActionOrPlacementLambda(Context context, ResolveInfo resolveInfo, boolean z, CharSequence charSequence, long j) {
        this.mode = 1;
        this.host = context;
        this.payload = resolveInfo;
        this.flag = z;
        this.subject = charSequence;
        this.packedValue = j;
    }

    public MenuActionOrPlacementLambda(LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext, ArrayList list, boolean z, long j, LazyLayoutMeasureScope measureScope) {
        this.mode = 0;
        this.host = lazyStaggeredGridMeasureContext;
        this.payload = list;
        this.flag = z;
        this.packedValue = j;
        this.subject = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.subject;
        long j = this.packedValue;
        Object obj3 = this.payload;
        Object obj4 = this.host;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                LazyStaggeredGridMeasureContext lazyStaggeredGridMeasureContext = (LazyStaggeredGridMeasureContext) obj4;
                ((Placeable.PlacementScope) obj).I(new LazyStaggeredPlacement((ArrayList) obj3, this.flag, j, (LazyLayoutMeasureScope) obj2));
                lazyStaggeredGridMeasureContext.a.u.getValue();
                return unit;
            }
            default: {
                TextContextMenuSession session = (TextContextMenuSession) obj;
                // The bounds TextRange derives from packedValue cut out that slice of the stored
                // text. The slice is turned into a plain String for the intent extra.
                String obj5 = ((CharSequence) obj2).subSequence(TextRange.g(j), TextRange.f(j)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.flag);
                ActivityInfo activityInfo = ((ResolveInfo) obj3).activityInfo;
                // setClassName makes the intent explicit, so Android starts only the activity
                // described by the stored ResolveInfo instead of resolving a handler.
                Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
                target.putExtra("android.intent.extra.PROCESS_TEXT", obj5);
                ((Context) obj4).startActivity(target);
                // The session is closed after the launch call, so the menu stays open until
                // startActivity has returned.
                session.close();
                return unit;
            }
        }
    }
}
