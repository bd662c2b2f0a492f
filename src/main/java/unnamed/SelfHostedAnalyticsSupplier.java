/*
 * Supplies analytics metadata from the uploader's application. Kind 0 returns an anonymous install
 * id kept in private shared preferences, and every other kind returns an environment label.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.analytics.SelfHostedAnalyticsUploader;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SelfHostedAnalyticsSupplier implements Function0 {

  public final int kind;
  public final SelfHostedAnalyticsUploader uploader;

  public SelfHostedAnalyticsSupplier(final SelfHostedAnalyticsUploader uploader, final int kind) {
    this.kind = kind;
    this.uploader = uploader;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        // Reading a static field makes sure the uploader class is initialized.
        int marker = SelfHostedAnalyticsUploader.STATIC_MARKER;
        SharedPreferences sharedPreferences = this.uploader.application.getSharedPreferences("mo_self_hosted_analytics", 0);
        String string = sharedPreferences.getString("anonymous_install_id", null);
        // A missing or blank id is replaced by a random UUID. apply saves it in the background and
        // the new id is returned at once, so later calls read the same value.
        if (string == null || StringsKt.isBlank(string)) {
          string = UUID.randomUUID().toString();
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putString("anonymous_install_id", string);
          editor.apply();
        }
        return string;
      }
      default: {
        String packageName = this.uploader.application.getPackageName();
        // The label is "development" when StringsKt.r on the package name with ".debug" and false
        // returns true, and "production" otherwise.
        return StringsKt.r(packageName, ".debug", false) ? "development" : "production";
      }
    }
  }
}
