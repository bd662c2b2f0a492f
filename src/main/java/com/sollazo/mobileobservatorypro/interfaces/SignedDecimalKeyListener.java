package com.sollazo.mobileobservatorypro.interfaces;

import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

public class SignedDecimalKeyListener extends NumberKeyListener {

    @Override
    public final char[] getAcceptedChars() {
        return null;
    }

    @Override
    public final int getInputType() {
        // A numeric keyboard with a decimal point and a minus sign.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // When the superclass changes the input, the checks below work on its result with start 0.
        CharSequence filteredText = super.filter(source, start, end, dest, dstart, dend);

        if (filteredText != null) {
            source = filteredText;
            start = 0;
            end = filteredText.length();
        }

        // Reject a minus sign that is not the first character and a dot at the start.
        if (dstart > 0 && source.equals("-") || dstart == 0 && source.equals(".")) {
            // Create a new string with the characters.
            SpannableStringBuilder edited = new SpannableStringBuilder(source, start, end);

            // Remove the character.
            edited.delete(start, end);

            // Returning an empty replacement drops the typed text.
            return edited;
        } else if (source.equals(".")) {
            // Check if a dot is already in the string outside the replaced range.
            for (int i = 0; i < dest.length(); i++) {
                // Scans all of dest, skipping the characters being replaced.
                if ((i < dstart || i >= dend) && source.equals(String.valueOf(dest.charAt(i)))) {
                    // Create a new string with the characters.
                    SpannableStringBuilder edited = new SpannableStringBuilder(source, start, end);

                    // Remove the character.
                    edited.delete(start, end);

                    return edited;
                }
            }
        }

        if (filteredText != null) {
            return filteredText;
        }

        // Returning null keeps the typed text unchanged.
        return null;
    }
}
