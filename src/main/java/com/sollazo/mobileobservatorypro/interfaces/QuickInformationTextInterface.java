/*
 * Text sink keyed by an int text type: set plain or styled text, append styled text, or clear
 * without a type.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import android.text.Spanned;

public interface QuickInformationTextInterface {
    public void setTextInfo(int textType, String textResult);
    public void setSpannedInfo(int textType, Spanned textResult);
    public void appendSpannedInfo(int textType, Spanned textResult);
    public void clearInfo();
}
