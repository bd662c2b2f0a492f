/*
 * Two callbacks share one view model, selected by switchId. Id 0 sets the view model's dataReady
 * flag to true and makes two Timber.Forest calls. Any other id loads the ic_skyview_satellites
 * drawable from the view model's appContext and wraps it as an AndroidImageBitmap, or returns null
 * when that fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.core.graphics.drawable.DrawableKt;

import com.sollazo.common.extensions.BitmapExtensionsKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class EarthMapLambda2 implements Function0 {

    public final EarthMapViewModel viewModel;
    public final int switchId;

    public EarthMapLambda2(final EarthMapViewModel viewModel, final int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                this.viewModel.dataReady = true;
                Timber.Forest.l("EarthMapViewModel");
                Timber.Forest.b("Slider dragging started - twilight calculation will be skipped");
                return Unit.INSTANCE;
            }
            default: {
                final AndroidImageBitmap crop;
                try {
                    final Drawable drawable = this.viewModel.appContext.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_satellites);
                    // A missing drawable, a null bitmap from BitmapExtensionsKt.detachForCompose,
                    // or any Exception all end in null, so callers must handle a null image.
                    if (drawable != null) {
                        final Bitmap bitmap = BitmapExtensionsKt.detachForCompose(DrawableKt.a(drawable, 0, 0, 7));
                        crop = ((bitmap != null) ? new AndroidImageBitmap(bitmap) : null);
                    }
                    else {
                        crop = null;
                    }
                }
                catch (final Exception ex) {
                    Timber.Forest.l("EarthMapViewModel");
                    Timber.Forest.c("Failed to load satellite icon", ex);
                    return null;
                }
                return crop;
            }
        }
    }
}
