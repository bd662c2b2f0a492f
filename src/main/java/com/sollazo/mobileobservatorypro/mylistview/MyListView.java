/*
 * Wraps a ListView with an optional header card, a loading indicator, a row of up to eight column
 * headers and an optional gesture detector. Touches go to the detector both when this layout
 * intercepts them and when the list receives them; they are consumed only if the detector reports
 * handling them. Column headers put Name first, followed by the adapter's items. Long-pressing a
 * multi-line header cycles its sort order through 0, 1 and 2 and resets every other field to 0.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.table.TableField;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyListView extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	public static final int DEFAULT_SORT_INDEX=0;
	
	public final ArrayList<NiceTextView> headerViews=new ArrayList<NiceTextView>();
	
	public final ListView listView;
	public final LinearLayout columnsLayout;
	public final TextView headerText;
	public final LinearLayout loadingView;
	
	public final boolean columnsVisible;
	
	public final ArrayList<CelestialObjectListColumnSet> columnSets=new ArrayList<CelestialObjectListColumnSet>();
	
	/**
	 * Both are fixed at -1, so sortOrder is never 1 and the condition in setSortingAsc is always
	 * true.
	 */
	public final int sortIndex=-1;
	public final int sortOrder=-1;

	public final SpannableStringCollection stringCollection;
	
	public GestureDetector gestureDetector;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		columnsVisible=true;
		
		Timber.Forest.tag("MyListView");
		Timber.Forest.d("constructor");
		
		// Inflation must come before the findViewById calls, which look up views from my_list_view
		// inside this layout.
		LayoutInflater.from(context).inflate(R.layout.my_list_view, this);

		listView = (ListView)findViewById(R.id.listView);
		columnsLayout=(LinearLayout)findViewById(R.id.linearLayoutColumns);
		headerText=(TextView)findViewById(R.id.textViewHeader);
		loadingView=(LinearLayout)findViewById(R.id.linearLayoutLoading);
		
		stringCollection=new SpannableStringCollection(context);
		
		PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override	
	public final boolean onInterceptTouchEvent(MotionEvent e) {
	    // Returning true takes the gesture away from the child views; otherwise the normal
	    // LinearLayout logic decides.
	    if (gestureDetector != null)
	        if (gestureDetector.onTouchEvent(e))
	            return true;
	    return super.onInterceptTouchEvent(e);
	}
	
	/**
	 * Stores the detector for interception and also installs it as the list's touch listener. With
	 * a null detector the listener passes every event to the list's own onTouchEvent.
	 */
	public void setGestureScanner(GestureDetector detector) {
	    this.gestureDetector = detector;
	    
	    listView.setOnTouchListener(new View.OnTouchListener() {            
            //onTouch returns true if the detector consumed the event
			@Override
            public boolean onTouch(View v, MotionEvent event) {
                if (detector != null)
                    if (detector.onTouchEvent(event))
                        return true;
                // Events the detector leaves unconsumed fall through to the list's own handling,
                // so scrolling and item clicks still work.
                return v.onTouchEvent(event);
            }           
        });     		
	}
	
	private void setHeaderRowBackground(NiceTextView view) {
		view.setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.column_header_off);
	}	
	
	public CelestialObjectIDAdapter getAdapter() {
		return null;
	}	

	public PhysicalDataTableField getSortField() {
		return PhysicalDataTableField.Default;
	}
	
	public List<CelestialObjectListColumnSet> getColumnSets() {
		return columnSets;
	}	
	
	/**
	 * The current set is always the first one, so columnSets must hold at least one entry or
	 * get(0) throws.
	 */
	public CelestialObjectListColumnSet getCurrentColumnSet() {
		return columnSets.get(0);
	}

	public ListView getListView() {	
		return listView;
	}	
	
	/**
	 * Resets sortOrder to 0 on every field except the one at index, compared by identity, and sets
	 * that field to 1. index must fall within stringCollection.fields.
	 */
	public void setSortingAsc(int index) {
		if (sortOrder!=1 || sortIndex!=index) {
			for (TableField tableField:stringCollection.fields) {
				PhysicalDataTableField field=(PhysicalDataTableField)tableField;
				if (field!=stringCollection.fields.get(index))
					field.sortOrder=0;
			}
			
			stringCollection.fields.get(index).sortOrder=1;
			throw null;
		}
	}	
	
	public void setHeader(int resID) {
		// Only positive resource ids are applied; zero or a negative id leaves the header as it
		// was.
		if (resID>0) {
			headerText.setVisibility(View.VISIBLE);
			findViewById(R.id.cardViewHeader).setVisibility(View.VISIBLE);
			headerText.setText(resID);
		}
	}

	public void setHeader(String text) {
		// A null text leaves the header as it was.
		if (text!=null) {
			headerText.setVisibility(View.VISIBLE);
			findViewById(R.id.cardViewHeader).setVisibility(View.VISIBLE);
			headerText.setText(text);
		}
	}

	public void setHeader(SpannableString text) {
		if (text!=null) {
			headerText.setVisibility(View.VISIBLE);
			findViewById(R.id.cardViewHeader).setVisibility(View.VISIBLE);
			headerText.setText(text);
		}
	}
	
	public void setLoading(boolean mode) {
		// Synchronized on this, so concurrent callers change the loading view's visibility one at
		// a time.
		synchronized (this) {
			if (mode)
				loadingView.setVisibility(View.VISIBLE);
			else
				loadingView.setVisibility(View.GONE);			
		}
	}
	
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}	
	
	/**
	 * Builds itemList.size()+1 headers: column 0 is always Name and column i is itemList entry
	 * i-1. For example, two items give Name, item 0 and item 1 in textViewColumn1 to 3. Only cases
	 * 0 to 7 add a view, so itemList may hold at most seven entries. headerViews must be empty on
	 * entry, since each view is read back by index i.
	 */
	private void setColumnHeaders(CelestialObjectIDAdapter adapter) {
		for (int i=0; i<adapter.itemList.size()+1; i++) {				
			PhysicalDataTableField column;
			if (i==0)
				column=PhysicalDataTableField.Name;
			else
				column=adapter.itemList.get(i-1);
			
			switch(i) {
			case 0:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn1));
				break;
			case 1:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn2));
				break;
			case 2:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn3));
				break;
			case 3:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn4));
				break;
			case 4:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn5));
				break;
			case 5:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn6));
				break;
			case 6:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn7));
				break;
			case 7:
				headerViews.add((NiceTextView)findViewById(R.id.textViewColumn8));
				break;
			default:
				break;
			}	
			headerViews.get(i).setVisibility(View.VISIBLE);
			if (!columnsVisible) {
				findViewById(R.id.textViewColumn1).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn2).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn3).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn4).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn5).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn6).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn7).setVisibility(View.GONE);
				findViewById(R.id.textViewColumn8).setVisibility(View.GONE);
			}
			
			stringCollection.addField(column);
			setHeaderRowBackground(headerViews.get(i));
			if (column.multiLine) {
				// Copied into a final local so each header's listener keeps the field of its own
				// column.
				final PhysicalDataTableField longPressField=column;
				headerViews.get(i).setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {	
						// Other fields are compared by identity and reset to 0, so at most one
						// column carries a nonzero sort order.
						for (TableField tableField:stringCollection.fields) {
							PhysicalDataTableField field=(PhysicalDataTableField)tableField;
							if (field!=longPressField)
								field.sortOrder=0;
						}
						
						// Cycles 0 to 1 to 2 and back to 0: 2 becomes 3, and 3 % 3 gives 0.
						longPressField.sortOrder++;
						longPressField.sortOrder=longPressField.sortOrder%3;
						
						throw null;
					}
				});
			} else
				headerViews.get(i).setOnLongClickListener(null);
		}
		// Second pass sets each header's text from its field; the count comes from the spannable
		// strings in the collection.
		for (int i=0; i<stringCollection.spannables.size(); i++) {
			headerViews.get(i).setHeaderText(stringCollection.fields.get(i));
		}
	}	
	
	/**
	 * Weight of the header row inside this layout, as used for the column count in the expandable
	 * list.
	 */
	private void setColumnWeights(float weight) {
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)columnsLayout.getLayoutParams();
		layoutParams.weight=weight;
		columnsLayout.setLayoutParams(layoutParams);		
	}
}
