/*
 * Forwards one kind of Android host event to the held FragmentManager: a Configuration for kind 0,
 * an Integer trim-memory level for kind 1, a multi-window change for kind 2, and a
 * picture-in-picture change for any other kind. Each branch forwards only when P() returns true,
 * and otherwise drops the event. The object passed to accept must have the type that matches the
 * kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.manager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FragmentManager fragmentManager = this.manager;
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (fragmentManager.P()) {
                    fragmentManager.j(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // 80 is TRIM_MEMORY_COMPLETE
                if (fragmentManager.P() && num.intValue() == 80) {
                    fragmentManager.n(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager.P()) {
                    fragmentManager.o(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager.P()) {
                    fragmentManager.t(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
        }
    }
}
