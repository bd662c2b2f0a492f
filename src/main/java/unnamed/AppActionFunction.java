/*
 * Runs one of fourteen app-level actions against the stored Context, picked by the kind value
 * fixed at construction, and returns its result as a Function0. The side-effect actions return
 * Unit: opening the feedback page, opening the store listing with a web fallback, relaunching the
 * app, and opening the store subscriptions page. The other actions return a computed value: a
 * RotationProvider, a pixel dimension, the cache directory, a low-RAM flag, an internet-capability
 * flag, a coordinates manager instance, or a value from MainModule.Companion. Nothing is cached
 * between calls, so every invoke repeats its lookup or launch.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Process;

import androidx.camera.core.CameraX;
import androidx.camera.core.RotationProvider;
import androidx.compose.ui.graphics.LinearGradient;

import coil.util._Utils;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.sollazo.feature.premium.presentation.SupporterViewModel;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.mylistview.CelestialObjectIDAdapter;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import java.io.File;
import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppActionFunction implements Function0 {
    /**
     * Values 0 to 12 select the matching case in invoke, and any other value, including the 13 set
     * by the second constructor, runs the default branch.
     */
    public final int kind;
    public final Context context;

    public AppActionFunction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Kind is fixed at 13, which no case label matches, so instances built here always open the
     * subscriptions page when invoked.
     */
    public AppActionFunction(SupporterViewModel supporterViewModel, Context context) {
        this.kind = 13;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Read only by cases 7 and 11; each clears it unless a low-RAM ActivityManager is found,
        // so those cases return true only on a device reporting low RAM.
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0:
                LinearGradient linearGradient = AppFeedbackScreenKt.heroGradient;
                // Any Throwable from startActivity, for example when no app can handle the view
                // intent, is caught here, so case 0 returns Unit instead of propagating the error.
                try {
                    int resultValue = Result.o;
                    context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://app.example/api/feedback.php?view=feedback"))));
                } catch (Throwable th) {
                    int resultValue2 = Result.o;
                    new Result.Failure(th);
                }
                return unit;
            case 1:
                Object cameraXState = CameraX.s;
                // A new RotationProvider is built around the context on every invoke; callers that
                // need one instance must keep the result themselves.
                return new RotationProvider(context);
            case 2:
                int adapterInitValue = CelestialObjectIDAdapter.initValue;
                // The resource dimension is converted to whole pixels for the current display
                // density and boxed, so callers receive an Integer rather than an int.
                return Integer.valueOf(context.getResources().getDimensionPixelSize(R.dimen.ImageViewCelestialObjectHeight));
            case 3:
                return FirebaseSessionsComponent.MainModule.Companion.a(context);
            case 4:
                return FirebaseSessionsComponent.MainModule.Companion.b(context);
            case 5:
                Bitmap.Config[] configArr = _Utils.a;
                // The boolean result of mkdirs is ignored, so a directory that already exists
                // passes through unchanged; a null directory is handed to
                // Preconditions2.throwIllegalState with the message "cacheDir == null".
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                } else {
                    Preconditions2.throwIllegalState("cacheDir == null");
                }
                return cacheDir;
            case 6:
                Bitmap.Config[] configArr2 = _Utils.a;
                // Same steps as case 5, so kinds 5 and 6 produce the same directory.
                File cacheDir2 = context.getCacheDir();
                if (cacheDir2 != null) {
                    cacheDir2.mkdirs();
                } else {
                    Preconditions2.throwIllegalState("cacheDir == null");
                }
                return cacheDir2;
            case 7:
                NewSolarSystemOpenGLView.Companion companion3 = NewSolarSystemOpenGLView.Companion;
                // Any service object that is not an ActivityManager, including null, is treated as
                // absent, and an absent manager gives false instead of an exception.
                Object systemService = context.getApplicationContext().getSystemService("activity");
                if (!(systemService instanceof ActivityManager)) {
                    systemService = null;
                }
                ActivityManager activityManager2 = (ActivityManager) systemService;
                if (activityManager2 == null || !activityManager2.isLowRamDevice()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 8:
                // The first intent is restricted by setPackage to the store app; only when no
                // activity resolves it does ActivityNotFoundException send the user to the web
                // listing. A failure of that fallback launch is not caught.
                Intent intent = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=com.example.mobileobservatorypro")));
                intent.setPackage("com.android.vending");
                Intent intent2 = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=com.example.mobileobservatorypro")));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    context.startActivity(intent2);
                }
                return unit;
            case 9:
                // Relaunch the app and end the current process
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // When the package has no launch intent, nothing is started and the process keeps
                // running.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(335577088);
                    context.startActivity(launchIntentForPackage);
                    // The launch request is handed to the system before the process is killed;
                    // reversing the two calls would end the process before startActivity ran.
                    Process.killProcess(Process.myPid());
                }
                return unit;
            case 10:
                // getClass on a null context throws NullPointerException, so this acts as a
                // non-null check before the service lookup.
                context.getClass();
                Object systemService2 = context.getSystemService("connectivity");
                // A null connectivity service fails here with NullPointerException before the cast
                // is attempted.
                systemService2.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) systemService2;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // With no active network the capabilities stay null, and the method returns false
                // instead of querying them.
                NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
                // 12 is NET_CAPABILITY_INTERNET
                return networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasCapability(12)) : Boolean.FALSE;
            case 11:
                SkyViewOpenGL.Companion companion4 = SkyViewOpenGL.Companion;
                // Same low-RAM check as case 7: the flag becomes true only if an ActivityManager
                // is present and reports a low-RAM device.
                Object systemService3 = context.getApplicationContext().getSystemService("activity");
                if (!(systemService3 instanceof ActivityManager)) {
                    systemService3 = null;
                }
                ActivityManager activityManager3 = (ActivityManager) systemService3;
                if (activityManager3 == null || !activityManager3.isLowRamDevice()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 12:
                int drawerInitValue = SkyViewOpenGLDrawer.initValue;
                ObjectCoordinatesManager.Companion companion6 = ObjectCoordinatesManager.Companion;
                // Whatever getInstance returns for this context is passed straight back to the
                // caller.
                return ObjectCoordinatesManager.Companion.getInstance(context);
            default:
                context.getClass();
                // Unlike case 0, a failure in startActivity here is not caught and propagates to
                // the caller.
                context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/account/subscriptions"))));
                return unit;
        }
    }
}
