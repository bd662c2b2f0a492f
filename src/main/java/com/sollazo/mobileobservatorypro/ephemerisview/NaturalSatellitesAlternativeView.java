/*
 * Table of physical data for the natural satellites in the current object list. refreshTable
 * builds four columns (diameter, semi-major axis, orbital period, magnitude) with one row per
 * object and a click dialog on each row header. setBasis reuses cachedData when the basis is
 * unchanged. Otherwise it starts an UpdateContentTask that collects the values in the background
 * and, in onPostExecute, stores them in cachedData and calls showData to fill the cells. The four
 * lists in MyData run in the same order as objectList.objects.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatellite;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalData;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NaturalSatellitesAlternativeView extends ObjectListTableBasis {
    /**
     * Last computed values; null until the first task finishes. Reused by setBasis while the basis
     * stays the same.
     */
    public MyData cachedData;
    /**
     * Task started most recently; kept so a newer setBasis call can cancel it.
     */
    public UpdateContentTask updateTask;

    public NaturalSatellitesAlternativeView(Context context) {
        super(context);
        this.cachedData = null;
        this.updateTask = null;
        // Both constructors turn the horizon legend off for this table.
        this.showHorizonLegend = false;
    }

    public NaturalSatellitesAlternativeView(Context context, TableView v, ObservationStateModel stateModel) {
        super(context, v);
        this.cachedData = null;
        this.updateTask = null;
        this.showHorizonLegend = false;

    }

    @Override
    public final void refreshTable(final boolean withImages) {
        // The base refresh runs first; the table set up below is then replaced by initTable.
        super.refreshTable(withImages);
        final SpannableStringCollection captions = new SpannableStringCollection(this.context);
        // Column order here fixes the cell indices in showData: 0 diameter, 1 semi-major axis, 2
        // orbital period, 3 magnitude.
        captions.addField(PhysicalDataTableField.Diameter);
        captions.addField(PhysicalDataTableField.SemiMajorAxis);
        captions.addField(PhysicalDataTableField.OrbitalPeriod);
        captions.addField(PhysicalDataTableField.Magnitude);
        this.table.setCellGravity(Gravity.START);
        this.table.setHorizontalFieldPadding(4);
        this.table.columnsLogicalWeight = 1.0f;
        // Row height is capped at the object list image height from the dimension resources.
        this.table.setMaxRowHeightPixels((int) this.context.getResources().getDimension(R.dimen.ImageViewObjectListHeightCelestialObjects));
        this.table.setTextStyleColumnHeader(R.style.TextViewTableCellSmall);
        // Row headers: the object names rendered from HTML
        final Context basisContext = this.currentBasis.context;
        final SpannableStringCollection names = new SpannableStringCollection(basisContext);
        // One name per object, in list order, which is the same order showData and the task use.
        for (final CelestialObject object : this.currentBasis.objectList.objects) {
            names.strings.add(new DescriptiveSpannableString(Html.fromHtml(object.getHtmlName(basisContext))));
        }
        // Image list runs parallel to the names, so row i gets the image of object i.
        final ArrayList<Integer> imageResources = new ArrayList<>();
        for (final CelestialObject object : this.currentBasis.objectList.objects) {
            imageResources.add(object.getImageResource(this.currentBasis.context));
        }
        this.table.initTable(names, captions, R.style.TextViewTableRowHeaderSmall, R.style.TextViewTableCellSmall, imageResources);
        // Table rows are offset by one from the object list: object i sits at row i + 1.
        int v = 1;
        for (final CelestialObject object : this.currentBasis.objectList.objects) {
            // Each header click opens a dialog for its own object, because the loop variable is
            // final and captured per iteration.
            this.table.rowHeaderViews[v].setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = NaturalSatellitesAlternativeView.this.context;
                            @SuppressLint("InflateParams") LayoutInflater inflater = LayoutInflater.from(context);
                            View imageView = inflater.inflate(R.layout.simple_image_dialog, null, false);
                            ImageView image = imageView.findViewById(R.id.imageView);
                            image.setImageResource(object.getBrightnessLevel(context));
                            Dialog dialog = new Dialog(context);
                            dialog.setContentView(imageView);
                            dialog.setTitle(object.getDisplayName(context));
                            // Attaches a NightLayout to the dialog before it is shown.
                            new NightLayout(context, null).attachToDialog(dialog);
                            // A touch outside the dialog closes it.
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }
                    });
            ++v;
        }
    }

    @Override
    public final void setBasis(final DatePosition position, final CelestialObjectListBasis celestialObjectListBasis) {
        super.setBasis(position, celestialObjectListBasis);
        // basisChanged is read after super.setBasis has run; with no change and data in cache, the
        // table refills at once and no task is started.
        if (!this.basisChanged && this.cachedData != null) {
            this.showData(this.cachedData);
            return;
        }
        position.copy();
        if (this.updateTask != null) {
            // Cancelling makes the old task's onPostExecute skip its result, so an older basis
            // can't overwrite newer data.
            this.updateTask.cancel(true);
        }
        (this.updateTask = new UpdateContentTask(this)).execute();
    }

    public final void showData(final MyData data) {
        int v = 1;
        for (final CelestialObject object : this.currentBasis.objectList.objects) {
            // Data lists are zero-based while table rows start at 1, hence v - 1. The lists must
            // hold at least as many entries as there are objects.
            this.table.cells[v][0].setTextKmMi(data.diameters.get(v - 1));
            this.table.cells[v][1].setTextKmMi(data.semiMajorAxes.get(v - 1));
            // Uses the absolute value, so a period of -3.5 is shown as 3.5.
            this.table.cells[v][2].setTextYDHMAuto(Math.abs(data.orbitalPeriods.get(v - 1)));
            this.table.cells[v][3].setTextLatitude(data.magnitudes.get(v - 1), 1);
            try {
                // Looks up a Moon constant whose name equals the display name. When none matches,
                // valueOf throws, the catch swallows it, and the magnitude cell keeps its default
                // color.
                MoonsEphemeris.Moon type = Enum.valueOf(MoonsEphemeris.Moon.class, object.getDisplayName(this.context));
                this.table.cells[v][3].setTextColor(type.color);
            } catch (Exception ignore) {
            }
            ++v;
        }
    }

    /**
     * Reads the physical data off the main thread. The WeakReference lets the view be collected
     * while the task runs, and both callbacks check for that.
     */
    public static class UpdateContentTask extends AsyncTask<Void, Void, MyData> {

        public final WeakReference<NaturalSatellitesAlternativeView> viewRef;

        public UpdateContentTask(NaturalSatellitesAlternativeView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final MyData doInBackground(final Void... params) {
            final NaturalSatellitesAlternativeView view = this.viewRef.get();
            // If the view is gone, null is returned and onPostExecute does nothing.
            if (view == null) {
                return null;
            }
            MyData data = new MyData();
            for (CelestialObject object : view.currentBasis.objectList.objects) {
                // Each object's basis must be a NaturalSatellite; any other type throws
                // ClassCastException here.
                PhysicalData physicalData = ((NaturalSatellite) object.getBasis()).physicalData;
                Float diameter = physicalData.diameter;
                data.diameters.add(diameter);
                Float semiMajorAxis = physicalData.semiMajorAxis;
                data.semiMajorAxes.add(semiMajorAxis);
                Float orbitalPeriod = physicalData.orbitalPeriod;
                data.orbitalPeriods.add(orbitalPeriod);
                // Magnitude comes from the satellite itself, not from its PhysicalData.
                Float magnitude = ((NaturalSatellite) object.getBasis()).magnitude;
                data.magnitudes.add(magnitude);
            }
            return data;
        }

        @Override
        public final void onPostExecute(final MyData newData) {
            final NaturalSatellitesAlternativeView view = this.viewRef.get();
            // Applies the result only while the view still exists and this task was not cancelled
            // by a newer setBasis.
            if (view != null && !this.isCancelled()) {
                if (newData != null) {
                    // The new MyData holds the same list objects as newData, not copies of them.
                    view.cachedData = new MyData(newData.diameters, newData.semiMajorAxes, newData.orbitalPeriods, newData.magnitudes);
                    view.showData(newData);
                }
            }
        }
    }

    /**
     * Four parallel lists, one entry per object in objectList order; index i of each list belongs
     * to the same satellite.
     */
    public static class MyData {

        public final ArrayList<Float> diameters;
        public final ArrayList<Float> semiMajorAxes;
        public final ArrayList<Float> orbitalPeriods;
        public final ArrayList<Float> magnitudes;

        /**
         * Keeps the given lists by reference.
         */
        public MyData(ArrayList<Float> diameters, ArrayList<Float> semiMajorAxes, ArrayList<Float> orbitalPeriods, ArrayList<Float> magnitudes) {
            this.diameters = diameters;
            this.semiMajorAxes = semiMajorAxes;
            this.orbitalPeriods = orbitalPeriods;
            this.magnitudes = magnitudes;
        }

        /**
         * Starts with four empty lists that doInBackground fills.
         */
        public MyData() {
            this.diameters = new ArrayList<>();
            this.semiMajorAxes = new ArrayList<>();
            this.orbitalPeriods = new ArrayList<>();
            this.magnitudes = new ArrayList<>();
        }
    }
}
