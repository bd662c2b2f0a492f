/*
 * Collects display strings in insertion order. Data-table fields are wrapped with the shared
 * context and expanded flag, HTML is parsed with Html.fromHtml, and both go into one list that
 * callers iterate or index.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.text.Html;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import java.util.ArrayList;
import java.util.Iterator;

// a sequence of descriptive spannable strings
public class SpannableStringCollection implements Iterable<DescriptiveSpannableString> {
	public final ArrayList<DescriptiveSpannableString> spannables = new ArrayList<DescriptiveSpannableString>();
	/**
	 * Gets entries only from addField, so once addHtml has been used its indexes no longer line up
	 * with spannables.
	 */
	public final ArrayList<PhysicalDataTableField> fields = new ArrayList<PhysicalDataTableField>();
	public final Context context;

	/**
	 * Set at construction and passed to every field string that addField builds.
	 */
	public final boolean expanded;

	// constructor
	public SpannableStringCollection(Context context, boolean expanded) {
		this.context   = context;
		this.expanded  = expanded;
	}
	public SpannableStringCollection(Context context) {
		this.context   = context;
		this.expanded  = false;
	}

	// adds the given field as a descriptive spannable string to the collection
	public final void addField(PhysicalDataTableField field) {
		// A null field is ignored and adds nothing to either list.
		if (field != null) {
			this.fields.add(field);
			DescriptiveSpannableString fieldString = new DescriptiveSpannableString(this.context, field, this.expanded);
			this.spannables.add(fieldString);
		}
	}

	// adds the given HTML string to the collection
	public final void addHtml(String html) {
		if (html != null) {
			DescriptiveSpannableString htmlString = new DescriptiveSpannableString(Html.fromHtml(html));
			this.spannables.add(htmlString);
		}
	}

	@Override
	public final Iterator<DescriptiveSpannableString> iterator() {
		// Returns the live list iterator, so its remove deletes from spannables without touching
		// fields.
		return this.spannables.iterator();
	}

	/**
	 * Indexes spannables; an index outside 0..size−1 throws IndexOutOfBoundsException.
	 */
	public final DescriptiveSpannableString getAt(int index) {
		return this.spannables.get(index);
	}
}
