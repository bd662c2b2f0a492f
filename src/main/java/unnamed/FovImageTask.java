/*
 * Renders a field-of-view framing preview onto a bitmap and then either saves it to the device's
 * image collection or shares it, depending on `mode`. Both paths build the same annotated bitmap
 * from the stored calculation, size text, metadata and flags, and write it as JPEG at quality 95.
 * Saving inserts a MediaStore entry, shows a toast and reports back through a one-argument
 * callback. Sharing writes a cache file, wraps it in a `FileProvider` URI and passes a `SEND`
 * intent either to a two-argument callback or to a chooser. Exceptions in either path are logged
 * and swallowed, so `invoke` always returns `Unit`.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.FovPreviewMetadata;
import com.sollazo.feature.equipment.presentation.FramingObjectSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Function;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * The `callback` must match the mode: mode 0 casts it to `Function1` and every other mode casts it
 * to `Function2`. A wrong arity fails the cast before the try block, so that exception is not
 * caught.
 */
public final class FovImageTask implements Function0 {
    // 0 saves the preview to the gallery, any other value shares it
    public final int mode;
    public final Context context;
    public final Bitmap bitmap;
    public final DsoFramingCalculation calculation;
    public final boolean renderFlag;
    public final FramingObjectSize objectSize;
    public final FovPreviewMetadata metadata;
    public final boolean sharedFlag;
    /**
     * The callback may be null; both paths check for that before invoking it.
     */
    public final Function callback;

    public FovImageTask(Context context, Bitmap bitmap, DsoFramingCalculation dsoFramingCalculation, boolean renderFlag, FramingObjectSize framingObjectSize, FovPreviewMetadata fovPreviewMetadata, boolean sharedFlag, Function role, int mode) {
        this.mode = mode;
        this.context = context;
        this.bitmap = bitmap;
        this.calculation = dsoFramingCalculation;
        this.renderFlag = renderFlag;
        this.objectSize = framingObjectSize;
        this.metadata = fovPreviewMetadata;
        this.sharedFlag = sharedFlag;
        // The constructor parameter named `role` is the callback stored here.
        this.callback = role;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function role = this.callback;
        FramingObjectSize framingObjectSize = this.objectSize;
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        int mode = this.mode;
        DsoFramingCalculation dsoFramingCalculation = this.calculation;
        boolean renderFlag = this.renderFlag;
        FovPreviewMetadata fovPreviewMetadata = this.metadata;
        boolean sharedFlag = this.sharedFlag;
        switch (mode) {
            case 0:
                Function1 function1 = (Function1) role;
                // The size text is formatted outside the try block, so a failure here propagates
                // instead of being logged.
                String formatFramingObjectSize = AstroCalculatorsScreenKt.formatFramingObjectSize(framingObjectSize);
                try {
                    String string = context.getString(com.sollazo.mobileobservatory.R.string.fov_created_with);
                    Bitmap renderFramingPreviewBitmap = AstroCalculatorsScreenKt.renderFramingPreviewBitmap(bitmap, dsoFramingCalculation, renderFlag, formatFramingObjectSize, fovPreviewMetadata, sharedFlag, string);
                    // The timestamp in the name gives each saved image a distinct file name per
                    // millisecond, so repeated saves do not replace each other.
                    String fileName = "MO_FOV_" + System.currentTimeMillis() + ".jpg";
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    // The relative-path column exists only from API 29. Older devices get no
                    // subfolder hint, and the resolver picks the location.
                    if (Build.VERSION.SDK_INT >= 29) {
                        contentValues.put("relative_path", "Pictures/Mobile Observatory");
                    }
                    Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null URI means the resolver refused the insert. The method then returns
                    // quietly with no toast and no callback.
                    if (insert != null) {
                        OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                        if (openOutputStream != null) {
                            // Catching `Throwable` here only ensures the stream is closed with the
                            // original cause attached before rethrowing. Any `Exception` then
                            // reaches the outer catch and is logged.
                            try {
                                renderFramingPreviewBitmap.compress(Bitmap.CompressFormat.JPEG, 95, openOutputStream);
                            } catch (Throwable cause) {
                                CloseableKt.closeFinally(openOutputStream, cause);
                                throw cause;
                            }
                            openOutputStream.close();
                        }
                        // The toast uses duration 0 (`Toast.LENGTH_SHORT`). It is shown even when
                        // `openOutputStream` returned null and nothing was written.
                        Toast.makeText(context, context.getString(com.sollazo.mobileobservatory.R.string.fov_image_saved), 0).show();
                        if (function1 != null) {
                            // The callback receives `sharedFlag`, the same flag that was passed to
                            // the renderer.
                            function1.invoke(Boolean.valueOf(sharedFlag));
                        }
                        return unit;
                    }
                    return unit;
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("AstroCalculators");
                    forest.c("Failed to save FOV image", e);
                    return unit;
                }
            default:
                Function2 function2 = (Function2) role;
                String formatFramingObjectSize2 = AstroCalculatorsScreenKt.formatFramingObjectSize(framingObjectSize);
                try {
                    String string2 = context.getString(com.sollazo.mobileobservatory.R.string.fov_created_with);
                    Bitmap renderFramingPreviewBitmap2 = AstroCalculatorsScreenKt.renderFramingPreviewBitmap(bitmap, dsoFramingCalculation, renderFlag, formatFramingObjectSize2, fovPreviewMetadata, sharedFlag, string2);
                    // Every share writes to the same `cache/images/fov_preview.jpg`, so a new
                    // share overwrites the previous file. `mkdirs` is harmless when the folder
                    // already exists.
                    File file = new File(context.getCacheDir(), "images");
                    file.mkdirs();
                    File file2 = new File(file, "fov_preview.jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        renderFramingPreviewBitmap2.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
                    } catch (Throwable cause) {
                        CloseableKt.closeFinally(fileOutputStream, cause);
                        throw cause;
                    }
                    fileOutputStream.close();
                    // The authority is the package name plus `.fileprovider`, which must match a
                    // provider declared for this app, or `getUriForFile` throws and the error is
                    // logged.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/jpeg");
                    // Flag 1 is `FLAG_GRANT_READ_URI_PERMISSION`, which lets the receiving app
                    // read the content URI.
                    intent.addFlags(1);
                    // When a callback is supplied it takes over launching the intent. Only without
                    // one does this code open a system chooser with no title.
                    if (function2 != null) {
                        function2.invoke(intent, Boolean.valueOf(sharedFlag));
                    } else {
                        context.startActivity(Intent.createChooser(intent, null));
                    }
                    return unit;
                } catch (Exception e2) {
                    Timber.Forest forest2 = Timber.Forest;
                    forest2.l("AstroCalculators");
                    forest2.c("Failed to share FOV image", e2);
                    return unit;
                }
        }
    }
}
