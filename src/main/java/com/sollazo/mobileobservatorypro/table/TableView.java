/*
 * A scrolling table widget: it inflates a layout with a header, a table, a footer and a progress
 * bar, then builds a grid of text cells from collections of spannable strings. setRows or
 * setupTable first call buildRowLayouts to make one label layout per row, then buildTable puts an
 * empty placeholder at index 0 for the header row, so table row f shows label f-1 and owns
 * cells[f][*]. Header cells cycle sortFlags on long click, notify OnSortColumnListener, and
 * refreshSortButtons redraws them. The bindField and updateField methods find a field's row
 * through rowCollection.fields, shifted by one for the header row.
 */
package com.sollazo.mobileobservatorypro.table;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.draw.CalendarDayTitleItem;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

import java.util.ArrayList;
import java.util.List;

public class TableView
        extends ScrollView {

    /**
     * Used as the threshold for valid resource ids in setHeader and setFooter (only ids above 0
     * count), and as the base for the first data row, rows[1], in onDraw.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Indexed [row][column]; row 0 holds the column headers and data rows start at 1. buildTable
     * allocates it with one column per header entry.
     */
    public NiceTextView[][] cells;
    public SpannableStringCollection columnNames;
    public final Context context;
    public int cellGravity;
    public OnSortColumnListener sortColumnListener;
    public boolean verticalScrollEnabled = true;
    public GestureDetector gestureDetector;
    public int rowHeaderStyle;
    /**
     * firstRowIndex is 1 when the first column name is empty, which skips the header row, and 0
     * otherwise. lastRowIndex is the row count after the placeholder is inserted; setRowTags uses
     * both as its loop bounds.
     */
    public int firstRowIndex;
    public int lastRowIndex;
    /**
     * Holds one tag per row, with a leading 0 for the header row, so index f is the tag of
     * rows[f].
     */
    public ArrayList rowTags = new ArrayList();
    public boolean rowHeaderTopLeft = false;
    public float cellWeight = 0f;
    public List rowItems = new ArrayList();
    public boolean stretchAllColumns = true;
    public boolean boldHeaders = false;
    /**
     * Used as both the width and the height of row icons, so icons are square. The default is
     * WRAP_CONTENT.
     */
    public int maxRowHeightPixels = TableRow.LayoutParams.WRAP_CONTENT;
    public boolean noColumns = false;
    public boolean showIcons = true;
    public boolean autoColor = false;
    /**
     * One state per column: 0 means off, 1 ascending and 2 descending. buildTable appends entries,
     * and the header long-click handler rewrites them.
     */
    public ArrayList sortFlags = new ArrayList();
    public TableRow[] rows;
    public int columnHeaderStyle;
    public SpannableStringCollection rowCollection;
    public boolean headerTextVisible = true;
    public final TextView headerView;
    public final TextView footerView;
    public final TableLayout tableLayout;
    public final LinearLayout mainLinearLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout progressBarLayout;
    public int verticalFieldPadding;
    public OnScrollListener scrollListener;

    /**
     * Inflates the shared layout into this view and caches its parts. It then resets all options
     * through initDefaults, so setters must be called after construction.
     */
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tableview, this);

        // Clears the will-not-draw flag so that onDraw runs, which is where the scroll listener
        // gets notified.
        setWillNotDraw(false);

        headerView = (TextView) findViewById(R.id.textViewHeader);
        footerView = (TextView) findViewById(R.id.textViewFooter);
        tableLayout = (TableLayout) findViewById(R.id.tableLayout);
        mainLinearLayout = (LinearLayout) findViewById(R.id.linearLayoutMain);
        footerLayout = (LinearLayout) findViewById(R.id.linearLayoutFooter);
        progressBarLayout = (LinearLayout) findViewById(R.id.linearLayoutProgressBar);
        this.initDefaults();
    }

    private void setHeaderTextVisible(boolean aHeaderTextVisible) {
        headerTextVisible = aHeaderTextVisible;
    }

    /**
     * Builds one horizontal LinearLayout per spannable in aItems. Each holds an optional icon,
     * followed by the label text unless rowHeaderTopLeft is set. aItems is kept as rowCollection
     * for later field lookups and date grouping. When aRowIcons is not null, it needs an entry for
     * every item index.
     */
    public final ArrayList buildRowLayouts(SpannableStringCollection aItems, List aRowIcons) {
        ArrayList res = new ArrayList();
        int item_index = 0;
        this.rowCollection = aItems;
        // Turning icons off permanently sets vertical padding to 10 pixels before any row is
        // padded, and this setting also carries over to the cells.
        if (!showIcons)
            setVerticalFieldPadding(10);
        for (Object element : aItems.spannables) {
            DescriptiveSpannableString item = (DescriptiveSpannableString) element;
            LinearLayout LL = new LinearLayout(context);
            LL.setLayoutParams(new TableRow.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            LL.setOrientation(LinearLayout.HORIZONTAL);
            LL.setGravity(Gravity.CENTER_VERTICAL);
            LL.setPadding(2, verticalFieldPadding, 2, verticalFieldPadding);
            LinearLayout.LayoutParams lay = (LinearLayout.LayoutParams) LL.getLayoutParams();
            lay.gravity = Gravity.CENTER_VERTICAL;
            LL.setLayoutParams(lay);
            if (showIcons) {
                // An icon id of -1 means that row gets no icon, so rows with and without icons can
                // share one list.
                if ((aRowIcons != null) && ((int) aRowIcons.get(item_index) != -1)) {
                    ImageView icon = new ImageView(context);
                    icon.setLayoutParams(new LinearLayout.LayoutParams(maxRowHeightPixels, maxRowHeightPixels));
                    icon.setImageResource((int) aRowIcons.get(item_index));
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setPadding(0, 0, 2, 0);
                    LinearLayout.LayoutParams leyout = (LinearLayout.LayoutParams) icon.getLayoutParams();
                    leyout.gravity = Gravity.CENTER_VERTICAL;
                    icon.setLayoutParams(leyout);
                    LL.addView(icon);
                }
            } else
                setVerticalFieldPadding(10);
            // In top-left mode the label is not drawn inside the row. buildTable instead uses the
            // labels to group rows under date title items.
            if (!this.rowHeaderTopLeft) {
                NiceTextView tv = new NiceTextView(context, null);
                tv.setText(item);
                tv.setTextAppearance(context, rowHeaderStyle);
                if (this.boldHeaders)
                    tv.setTypeface(null, Typeface.BOLD);
                tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(2, 0, 0, 0);
                LL.addView(tv);
            }
            res.add(LL);
            item_index++;
        }
        return res;
    }

    /**
     * Restores the layout options to their starting values: vertical scroll on, stretched columns,
     * 3 px vertical padding, centred cells and the default row and column header styles. The
     * constructor calls it, so any setter called earlier is overwritten.
     */
    public final void initDefaults() {

        this.verticalScrollEnabled = true;
        this.rowHeaderTopLeft = false;
        this.stretchAllColumns = true;
        this.boldHeaders = false;
        this.noColumns = false;
        this.maxRowHeightPixels = TableRow.LayoutParams.WRAP_CONTENT;
        TextViewTools.dpToPixels(4f);
        this.verticalFieldPadding = 3;
        this.cellWeight = 0f;
        this.cellGravity = Gravity.CENTER;
        this.rowHeaderStyle = R.style.TextViewTableRowHeader;
        this.columnHeaderStyle = R.style.TextViewTableColumnHeader;
        new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds one to the field's position in rowCollection.fields to skip the header row, then writes
     * into column 0. For example, the field at index 2 is bound to cells[3][0]. A field that is
     * not in the list gives indexOf -1, which maps to the header cell cells[0][0].
     */
    public final void bindFieldText(TableField field, double aSiderealTimeHours) {
        int rowIdx   = rowCollection.fields.indexOf(field) + 1;
        int cellIdx  = 0;
        NiceTextView tv  = cells[rowIdx][cellIdx];
        field.bindText(context, tv, aSiderealTimeHours);
    }

    /**
     * A null value hides the field's whole row instead of clearing its cell.
     */
    public final void bindFieldValue(TableField field, Object aValue) {
        if (aValue == null)
            rows[rowCollection.fields.indexOf(field) + 1].setVisibility(View.GONE);
        else {
            int rowIdx   = rowCollection.fields.indexOf(field) + 1;
            int cellIdx  = 0;
            NiceTextView tv  = cells[rowIdx][cellIdx];
            field.bindValue(tv, aValue);
        }
    }

    /**
     * Uses the same field-to-row mapping as bindFieldText, but asks the field to update the
     * existing cell text.
     */
    public final void updateFieldText(TableField field, double aSiderealTimeHours) {
        int rowIdx   = rowCollection.fields.indexOf(field) + 1;
        int cellIdx  = 0;
        NiceTextView tv  = cells[rowIdx][cellIdx];
        field.updateText(context, tv, aSiderealTimeHours, true);
    }

    /**
     * Does nothing when there are no column names or the first name is empty, because then no
     * header row exists. Otherwise each flag is mapped to a background, and any unknown value
     * falls back to the off drawable. sortFlags must have at least one entry per column.
     */
    public final void refreshSortButtons() {
        if (columnNames == null)
            return;
        if ((columnNames.spannables.size() > 0) && (columnNames.getAt(0).length() > 0))
            for (int f = 0; f < columnNames.spannables.size(); f++) {
                switch((int) sortFlags.get(f)) {
                    case 0: this.cells[0][f].setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.button_sort_off); break;
                    case 1: this.cells[0][f].setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.button_sort_asc); break;
                    case 2: this.cells[0][f].setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.button_sort_desc); break;
                    default:
                        this.cells[0][f].setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.button_sort_off);
                }
            }
    }

    /**
     * A minimal setup with no icons and no row tags: buildTable gives every row tag 0, and the
     * body's row header style is forced.
     */
    public final void setupTable(SpannableStringCollection aBody, SpannableStringCollection aHeader) {
        rowHeaderStyle = R.style.TextViewTableRowHeader;
        rowItems = buildRowLayouts(aBody, null);
        buildTable(rowItems, aHeader, null, R.style.TextViewTableRowHeader, R.style.TextViewTableCell);
    }

    public SpannableStringCollection getColumnNames() {
        return columnNames;
    }

    public LinearLayout getMainLinearLayout() {
        return mainLinearLayout;
    }

    public int getNumCols() {
        return columnNames.spannables.size();
    }

    public int getNumRows() {
        return rowItems.size();
    }

    /**
     * Returns a copy, so callers cannot change the live flags through it.
     */
    public List<Integer> getSortFlags() {
        return new ArrayList<Integer>(sortFlags);
    }

    public TableLayout getTableLayout() {
        return tableLayout;
    }

    public TableRow[] getTrObject() {
        return rows;
    }

    /**
     * With no items, the header shows the filtered-out message and the current table is kept
     * unchanged. Otherwise the tags are the row positions, and buildTable later prepends a 0 to
     * them. For example, 3 items give tags [0,0,1,2], so rows 1 to 3 carry tags 0, 1 and 2.
     */
    public final void setRows(SpannableStringCollection aItems, SpannableStringCollection aHeader,
                         int aRowHeaderStyle, int aCellStyle, ArrayList aRowIcons) {
        if (aItems.spannables.size() == 0) {
            setHeader(R.string.AllObjectsFilteredOut);
            return;
        }
        rowHeaderStyle = aRowHeaderStyle;

        ArrayList rowLayouts;
        rowLayouts = buildRowLayouts(aItems, aRowIcons);

        this.rowItems = rowLayouts;
        this.rowHeaderStyle = aRowHeaderStyle;
        this.rowTags = new ArrayList();
        for (int f = 0; f < rowLayouts.size(); f++)
            rowTags.add(f);
        buildTable(rowItems, aHeader, rowTags, aRowHeaderStyle, aCellStyle);
    }

    /**
     * Rebuilds the whole table from aRows and aHeader. The number of columns comes from aHeader,
     * and aHeader needs at least one entry, because its first text decides whether the header row
     * is shown. This method changes both aRows and aRowTags by inserting an entry at index 0.
     */
    public final void buildTable(List aRows, SpannableStringCollection aHeader, ArrayList aRowTags,
                            int aRowHeaderStyle, int aCellStyle) {

        ArrayList headerColumns = aHeader.spannables;

        progressBarLayout.setVisibility(View.GONE);

        rowHeaderStyle = aRowHeaderStyle;

        ArrayList rt_tags;
        if (aRowTags == null) {
            rt_tags = new ArrayList();
            for (LinearLayout ll: (List<LinearLayout>)aRows)
                rt_tags.add(0);
        } else
            rt_tags = aRowTags;
        // The leading 0 is the header row's tag, which keeps tag indexes aligned with rowItems
        // once the placeholder is inserted below.
        rt_tags.add(0, 0);

        this.rowItems = aRows;
        columnNames = aHeader;
        // An empty layout takes the header row's label slot, so data rows run from 1 to size-1.
        rowItems.add(0, new LinearLayout(context));
        rows = new TableRow[rowItems.size() + 1];
        cells = new NiceTextView[rowItems.size() + 1][headerColumns.size()];

        View c = findViewById(R.id.scrollView);
        c.setPadding(0, 0, 0, 0);

        // Without column names the header row is skipped
        if (aHeader.getAt(0).length() == 0)
            this.firstRowIndex = 1;
        else
            this.firstRowIndex = 0;
        this.lastRowIndex = rowItems.size();
        // Earlier rows are removed because the arrays are rebuilt from scratch on every call.
        tableLayout.removeAllViews();
        for (int f = firstRowIndex; f < rowItems.size(); f++) {
            rows[f] = new TableRow(context);
            rows[f].setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            // In top-left mode, a CalendarDayTitleItem goes above the first row shown and above
            // every row whose label text differs from the previous row's. For example, labels Mon,
            // Mon, Tue give titles before rows 1 and 3. Here the row tags must be DatePosition
            // objects.
            if ((rowHeaderTopLeft) && (rowCollection.getAt(f - 1) != null)) {
                if ((f==firstRowIndex) || ((f > firstRowIndex) && (! rowCollection.getAt(f-2).toString().equals(rowCollection.getAt(f-1).toString())))) {
                    CalendarDayTitleItem item = new CalendarDayTitleItem(context, null);
                    item.setDatePosition((DatePosition) rt_tags.get(f));
                    tableLayout.addView(item);
                }
            }
            tableLayout.addView(rows[f]);

            ((LinearLayout) rowItems.get(f)).setLayoutParams(
                    new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
            LinearLayout chld = (LinearLayout) rowItems.get(f);
            LinearLayout.LayoutParams ly = (LinearLayout.LayoutParams) chld.getLayoutParams();
            rows[f].addView(
                    (View) rowItems.get(f),
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);

            // Rows are indented by 10 dp on the left, converted to pixels.
            rows[f].setPadding(TextViewTools.dpToPixels(10f), 0, 0, 0);

            rows[f].setTag(rt_tags.get(f));

            // With autoColor set, odd rows get the striped background, which starts at the first
            // data row.
            if (autoColor && (f % 2 == 1))
                rows[f].setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.box_tablerow1);

            // Do we want to stretch all columns?
            if (noColumns) {
                tableLayout.setStretchAllColumns(false);
                tableLayout.setColumnStretchable(1, true);
            } else {
                this.tableLayout.setStretchAllColumns(stretchAllColumns);
            }

            // Cells...
            if (!noColumns) {
                // Header cells and data cells differ only in text style: header cells use
                // columnHeaderStyle and data cells use aCellStyle.
                if (f == 0) {
                    // Header line
                    for (int g = 0; g < headerColumns.size(); g++) {
                        cells[f][g] = new NiceTextView(context, null);
                        TableRow.LayoutParams lay = new TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT, cellWeight);
                        cells[f][g].setLayoutParams(lay);
                        cells[f][g].setTextAppearance(columnHeaderStyle);
                        cells[f][g].setGravity(cellGravity);
                        cells[f][g].setPadding(0, verticalFieldPadding, 2, verticalFieldPadding);
                        rows[f].addView(cells[f][g]);
                    }
                } else
                    // Content line
                    for (int g = 0; g < headerColumns.size(); g++) {
                        cells[f][g] = new NiceTextView(context, null);
                        TableRow.LayoutParams lay = new TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT, cellWeight);
                        cells[f][g].setLayoutParams(lay);
                        cells[f][g].setTextAppearance(aCellStyle);
                        cells[f][g].setGravity(cellGravity);
                        cells[f][g].setPadding(0, verticalFieldPadding, 2, verticalFieldPadding);
                        rows[f].addView(cells[f][g]);
                    }
            }

            // Only runs when the first column name is not empty, which means firstRowIndex is 0
            // and cells[0] exists. Each header cell gets its text, its column index as a tag and a
            // long-click sort handler.
            if ((columnNames != null) && (columnNames.spannables.size() > 0) && (columnNames.getAt(0).length() > 0))
                for (int h = 0; h < columnNames.spannables.size(); h++) {
                    TableRow.LayoutParams lay = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT, cellWeight);
                    lay.setMargins(1, 0, 1, 0);
                    cells[0][h].setLayoutParams(lay);

                    cells[0][h].setText(columnNames.getAt(h));
                    cells[0][h].setTag(h);
                    cells[0][h].setTextAppearance(context, columnHeaderStyle);
                    cells[0][h].setGravity(Gravity.CENTER_HORIZONTAL);

                    cells[0][h].setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {

                            try {
                                if (sortColumnListener != null) {
                                    // The column comes from the tag set on the header cell above.
                                    int colId = (int) v.getTag();

                                    int oldState = (int) sortFlags.get(colId);

                                    // Disable all buttons
                                    for (int f = 0; f < sortFlags.size(); f++)
                                        sortFlags.set(f, 0);
                                    refreshSortButtons();

                                    switch (oldState) {
                                        case 0: // Off --> asc
                                            sortFlags.set(colId, 1);
                                            break;
                                        case 1: // asc --> desc
                                            sortFlags.set(colId, 2);
                                            break;
                                        case 2: // desc --> asc
                                            sortFlags.set(colId, 1);
                                            break;
                                    }
                                    // The listener runs after the flags are updated, so it can
                                    // read the new state through getSortFlags.
                                    sortColumnListener.onSortColumnChanged();
                                    refreshSortButtons();
                                }
                            } catch (Exception e) {
                            }
                            // Returning true consumes the long click. Any exception in the handler
                            // is dropped.
                            return true;
                        }
                    });
                    sortFlags.add(0);
                }
        }

        // The view's enabled state follows the verticalScrollEnabled option.
        if (verticalScrollEnabled) {
            this.setEnabled(true);
        } else {
            this.setEnabled(false);
        }
    }

    /**
     * Works out the object's horizontal coordinates at the given date, with refraction, and
     * compares topo.y with the object's horizon altitude to choose the below-horizon or
     * above-horizon gradient. aRowIdx indexes rows directly, so 1 is the first data row.
     */
    public final void updateRowBackground(int aRowIdx,
                                     DatePosition aDatePosition,
                                     CelestialObject aObject) {
        Coordinates3D coord = aObject.getCoordinates(aDatePosition);
        Coordinates3D topo = new Coordinates3D();
        Ephemeris.setHorizontalFromCoords(aDatePosition, coord, topo, ObjectCoordinatesManager.altitudeRefractionCalculator);
        if (topo.y < aObject.getHorizonAltitude())
            rows[aRowIdx].setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_below_horizon));
        else
            rows[aRowIdx].setBackground(context.getDrawable(com.sollazo.mobileobservatorypro.R.drawable.gradient_above_horizon));
    }

    @Override
    public final void onDraw(Canvas aCanvas) {
        super.onDraw(aCanvas);
        // The listener is only called once a listener is set and the first data row exists.
        // Scrolling redraws the view, so the listener runs during scrolling too.
        if (scrollListener != null && (rows != null) && (rows[DEFAULT_VALUE + 1] != null)) {
            getScrollY();
            getScrollY();
            getHeight();
            rows[DEFAULT_VALUE + 1].getHeight();
            scrollListener.onScrollChanged();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The gesture detector sees every touch first, and when it handles one, neither the
        // children nor the scroll view get it.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event))
            return true;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event))
            return true;
        return super.onTouchEvent(event);
    }

    public void setAutoColor(boolean autoColor) {
        this.autoColor = autoColor;
    }

    public void setBoldHeaders(boolean aBoldHeaders) {
        this.boldHeaders = aBoldHeaders;
    }

    public void setCellGravity(int aCellGravity) {
        this.cellGravity = aCellGravity;
    }

    public void setColumnNames(SpannableStringCollection aColNames) {
        columnNames = aColNames;
    }

    /**
     * Resource ids of 0 or less hide the footer.
     */
    public void setFooter(int strId) {
        if (strId > DEFAULT_VALUE) {
            footerView.setText(strId);
            footerView.setVisibility(VISIBLE);
        } else
            footerView.setVisibility(GONE);
    }

    /**
     * A null or empty string leaves the footer as it is; it does not hide it.
     */
    public void setFooter(final SpannableString str) {
        if ((str != null) && (str.length() > 0)) {
            footerView.setText(str);
            footerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Views are added, not replaced, so repeated calls stack them in the footer.
     */
    public void setFooterLayout(View aLayout) {
        footerLayout.addView(aLayout);
    }

    public void setGestureScanner(GestureDetector dispatcher) {
        this.gestureDetector = dispatcher;
    }

    /**
     * Ids of 0 or less are ignored, so the current header stays.
     */
    public void setHeader(int textId) {
        if (textId > DEFAULT_VALUE)
            setHeader(new SpannableString(context.getString(textId)));
    }

    /**
     * Null is ignored and an empty string hides the header and its card. Non-empty text is always
     * set, but it is only shown while headerTextVisible is true.
     */
    public void setHeader(SpannableString str) {

        if (str == null) {
            return;
        }

        if (str.length() > 0) {
            this.headerView.setText(str);
            if (headerTextVisible) {
                headerView.setVisibility(VISIBLE);
                findViewById(R.id.cardViewHeader).setVisibility(VISIBLE);
            } else {
                headerView.setVisibility(GONE);
                findViewById(R.id.cardViewHeader).setVisibility(GONE);
            }
        } else {
            headerView.setVisibility(GONE);
            findViewById(R.id.cardViewHeader).setVisibility(GONE);
        }
    }

    public void setHeader(String str) {
        setHeader(new SpannableString(str));
    }

    public void setHorizontalFieldPadding(int horizontalFieldPadding) {
    }

    public void setMaxRowHeightPixels(int maxRowHeightPixels) {
        this.maxRowHeightPixels = maxRowHeightPixels;
    }

    public void setNoColums(boolean noColums) {
        this.noColumns = noColums;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The sort buttons are redrawn right away, which needs sortFlags to already cover every
     * column.
     */
    public void setOnSortColumnListener(
            OnSortColumnListener sortColumnListener) {
        this.sortColumnListener = sortColumnListener;
        refreshSortButtons();
    }

    public void setRowHeaderTopLeft(boolean rowHeaderTopLeft) {
        this.rowHeaderTopLeft = rowHeaderTopLeft;
    }

    /**
     * Prepends a 0 for the header row, then retags the rows that were built. For example, with
     * tags [a,b] and firstRowIndex 1, rows 1 and 2 get a and b. aList must have an entry for every
     * data row.
     */
    public void setRowTags(List<Object> aList) {
        rowTags.clear();
        rowTags.addAll(aList);
        rowTags.add(0, 0);
        for (int f = firstRowIndex; f < lastRowIndex; f++)
            rows[f].setTag(rowTags.get(f));
    }

    public void setShowIcons(boolean aShowIcons) {
        this.showIcons = aShowIcons;
    }

    public void setSortFlags(List<Integer> flags) {
        sortFlags = new ArrayList<Integer>(flags);
    }

    public void setStretchAllColumns(boolean aStretchAllColumns) {
        this.stretchAllColumns = aStretchAllColumns;
    }

    public void setTextStyleColumnHeader(int aTextStyleColumnHeader) {
        this.columnHeaderStyle = aTextStyleColumnHeader;
    }

    public void setVerticalFieldPadding(int aVerticalFieldPadding) {
        this.verticalFieldPadding = aVerticalFieldPadding;
    }

    public void setVerticalScroll(boolean verticalScrollEnabled) {
        this.verticalScrollEnabled = verticalScrollEnabled;
    }

    /**
     * Called from onDraw each time the table redraws while data rows exist.
     */
    public interface OnScrollListener {

        void onScrollChanged();

    }

    /**
     * Called when a header long click has changed the sort flags.
     */
    public interface OnSortColumnListener {

        void onSortColumnChanged();

    }

}
