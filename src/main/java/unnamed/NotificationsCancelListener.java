/*
 * On cancel, records the inverse of the checkbox under the fragment's preferencesKey unless
 * getHideDontShowAgain() is true, then dismisses the fragment in either case.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.sollazo.mobileobservatorypro.draw.NotificationsDialogFragment;

public final class NotificationsCancelListener implements DialogInterface.OnCancelListener {
	public final NotificationsDialogFragment fragment;
	public final SharedPreferences.Editor prefsEditor;
	public final CheckBox checkBox;

	public NotificationsCancelListener(NotificationsDialogFragment fragment, SharedPreferences.Editor prefsEditor,
			CheckBox checkBox) {
		this.fragment = fragment;
		this.prefsEditor = prefsEditor;
		this.checkBox = checkBox;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		NotificationsDialogFragment dialogFragment = this.fragment;
		if (!dialogFragment.getHideDontShowAgain()) {
			String str = dialogFragment.preferencesKey;
			// Inverted: a checked box stores false, an unchecked one true.
			boolean isChecked = !checkBox.isChecked();
			SharedPreferences.Editor editor = prefsEditor;
			editor.putBoolean(str, isChecked);
			// commit writes the change synchronously, before the dismiss below.
			editor.commit();
		}
		dialogFragment.dismiss();
	}
}
