/*
 * SpannableString that also carries an int fieldId, which is -1 unless a constructor sets it. The
 * TableField constructors parse a string resource as HTML for the text, either the field's label
 * or the resource id returned by getTextColor(flag), and set fieldId from getColumnWidth.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;

import com.sollazo.mobileobservatorypro.table.TableField;

public class DescriptiveSpannableString extends SpannableString {
    public int fieldId;

    public DescriptiveSpannableString(final CharSequence text) {
        super(text);
        fieldId = -1;
    }

    public DescriptiveSpannableString(final Context context, final TableField field) {
        // The label resource is parsed as HTML, so markup in it becomes spans and not literal
        // tags.
        super(Html.fromHtml(context.getString(field.getLabelResId())));
        fieldId = -1;
        fieldId = field.getColumnWidth();
    }

    public DescriptiveSpannableString(final Context context, final TableField field, final boolean flag) {
        // The int from getTextColor(flag) is used here as a string resource id for the text.
        super(Html.fromHtml(context.getString(field.getTextColor(flag))));
        fieldId = -1;
        fieldId = field.getColumnWidth();
    }

    /**
     * The only constructor that takes fieldId directly from the caller.
     */
    public DescriptiveSpannableString(final CharSequence text, final int fieldId) {
        super(text);
        this.fieldId = fieldId;
    }
}
