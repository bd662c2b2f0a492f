/*
 * Reacts to a dialog being cancelled in one of two ways set by kind: kind 0 dismisses the
 * catalogue-update dialog fragment, and any other value asks the sky path computer's path owner to
 * update its sky path with SkyPathType.ConstantSunAltitude.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollazo.mobileobservatorypro.draw.DoYouWantToUpdateCatalogueDialogFragment;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer;
import com.sollazo.skyview.SkyPathType;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    /**
     * Arguments are target then kind; the target's type must match the kind or onCancel throws
     * ClassCastException.
     */
    public DialogCancelHandler(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DoYouWantToUpdateCatalogueDialogFragment doYouWantToUpdateCatalogueDialogFragment = (DoYouWantToUpdateCatalogueDialogFragment) target;
                doYouWantToUpdateCatalogueDialogFragment.dismiss();
                break;
            default:
                OpenGLSkyPathComputer openGLSkyPathComputer = (OpenGLSkyPathComputer) target;
                openGLSkyPathComputer.pathOwner.updateSkyPath(false, SkyPathType.ConstantSunAltitude, false);
                break;
        }
    }
}
