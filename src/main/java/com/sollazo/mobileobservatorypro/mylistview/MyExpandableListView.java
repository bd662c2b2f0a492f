/*
 * Wraps an ExpandableListView with a row of up to six column headers and a selector image. Tapping
 * the selector opens a single-choice dialog listing the titles in columnSets. Picking one sets
 * selectedColumn and reapplies the current adapter: the chosen set's fields are copied into the
 * adapter's columns, the headers are rebuilt and every group is expanded. headerViews and
 * stringCollection are cleared and refilled together on each rebuild, so their indexes line up
 * column by column.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import java.util.ArrayList;

public class MyExpandableListView extends LinearLayout {
	
	/**
	 * Starting choice, the first entry of columnSets.
	 */
	public static final int DEFAULT_SELECTION = 0;
	
	public final Context context;
	
	/**
	 * Headers shown for the current columns, in column order; entry i belongs to field i in
	 * stringCollection.
	 */
	public final ArrayList<NiceTextView> headerViews=new ArrayList<NiceTextView>();
	
	public final ExpandableListView listView;
	public final LinearLayout columnsLayout;
	
	public final ArrayList<CelestialObjectListColumnSet> columnSets=new ArrayList<CelestialObjectListColumnSet>();
	public CelestialObjectIDExpandableAdapter adapter;

	public final SpannableStringCollection stringCollection;
	
	/**
	 * Index into columnSets; columnSets must hold more than selectedColumn entries whenever
	 * setAdapter runs, or the get call there throws.
	 */
	public int selectedColumn=DEFAULT_SELECTION;

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		
		LayoutInflater.from(context).inflate(R.layout.my_expandable_list_view, this);

		listView = (ExpandableListView)findViewById(R.id.expandableListView);		
		columnsLayout=(LinearLayout)findViewById(R.id.linearLayoutColumns);	
		
		stringCollection=new SpannableStringCollection(context);	
		
		((ImageView)findViewById(R.id.imageViewListSelection)).setOnClickListener((View view) -> {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			// Names follow columnSets order, so the position the dialog reports maps directly onto
			// selectedColumn.
			String[] columnSetNames=new String[columnSets.size()];
			int i=0;
			for (CelestialObjectListColumnSet columnSet:columnSets) {
				columnSetNames[i]=context.getString(columnSet.titleId);
				i++;
			}
			
			builder.setSingleChoiceItems(columnSetNames, selectedColumn, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					selectedColumn=arg1;
					// Reapplies the adapter held in the field, so that field must already be
					// assigned before the dialog is used.
					setAdapter(adapter);
					adapter.notifyDataSetChanged();
					
					dialog.cancel();
				}		
			});
			
			Dialog dialog=builder.create();
			dialog.show();
						
			NightLayout nightLayout=new NightLayout(context, null);
			nightLayout.attachToDialog(dialog);
		});
	}
	
	private void setAdapter(CelestialObjectIDExpandableAdapter adapter) {
		// Old headers are hidden and forgotten first, so switching to a set with fewer columns
		// leaves no stale headers visible.
		for (NiceTextView view:headerViews)
			view.setVisibility(View.GONE);
		headerViews.clear();
		
		// Both lists are emptied so setColumnHeaders can add strings and fields again from index
		// 0.
		stringCollection.spannables.clear();
		stringCollection.fields.clear();
		
		this.adapter=adapter;
		CelestialObjectListColumnSet columnSet=columnSets.get(selectedColumn);

		// The adapter's columns are replaced, not merged, with the chosen set's fields.
		adapter.columns.clear();
		for (PhysicalDataTableField column:columnSet.fields)
			adapter.columns.add(column);
		
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);

		setColumnHeaders(adapter);

		{
			// The header row's weight equals the number of columns, e.g. four columns give weight
			// 4.
			LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)columnsLayout.getLayoutParams();
			layoutParams.weight=headerViews.size();
			columnsLayout.setLayoutParams(layoutParams);
		}
		// Every group is expanded after each rebuild, so a new column set never leaves groups
		// collapsed.
		for (int i=0;i<listView.getExpandableListAdapter().getGroupCount();i++) {
			listView.expandGroup(i);
		}		
	}
			
	/**
	 * Column i shows in header view textView(i+1); only indexes 0 to 5 have a view, so a column
	 * set must hold at most six fields. headerViews must be empty on entry, because each view is
	 * read back by index i right after it is added.
	 */
	private void setColumnHeaders(CelestialObjectIDExpandableAdapter adapter) {
		for (int i=0; i<adapter.columns.size(); i++) {
			PhysicalDataTableField column=(PhysicalDataTableField)adapter.columns.get(i);
			switch(i) {
			case 0:
				headerViews.add((NiceTextView)findViewById(R.id.textView1));
				break;
			case 1:
				headerViews.add((NiceTextView)findViewById(R.id.textView2));
				break;
			case 2:
				headerViews.add((NiceTextView)findViewById(R.id.textView3));
				break;
			case 3:
				headerViews.add((NiceTextView)findViewById(R.id.textView4));
				break;
			case 4:
				headerViews.add((NiceTextView)findViewById(R.id.textView5));
				break;
			case 5:
				headerViews.add((NiceTextView)findViewById(R.id.textView6));
				break;
			default:
				break;
			}	
			headerViews.get(i).setVisibility(View.VISIBLE);
			
			stringCollection.addField(column);
			setHeaderRowBackground(headerViews.get(i));
			headerViews.get(i).setText(stringCollection.getAt(i));			
		}
	}		
	
	private void setHeaderRowBackground(NiceTextView view) {
		view.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.button_sort_off);
	}
	
}
