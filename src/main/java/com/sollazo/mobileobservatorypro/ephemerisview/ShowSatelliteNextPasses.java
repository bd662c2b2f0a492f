/*
 * Builds the next passes section: a TableView of the SatelliteStart, SatelliteHighest and
 * SatelliteEnd fields plus six empty entries, wrapped in an EphemerisInformationSectionView titled
 * NextPasses. When selectedIndex is set, the row at that index is highlighted. The class also
 * declares itself an UpdateViewListener for SatelliteNextPassesData.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowSatelliteNextPasses extends InformationBehavior implements InformationBehavior.UpdateViewListener<ShowSatelliteNextPassesCalculator.SatelliteNextPassesData> {

  /**
   * Index of the row to highlight; -1 means none, and any other value must be a valid index into
   * table.rows when createView runs.
   */
  public int selectedIndex = -1;
  public TableView table;

  public ShowSatelliteNextPasses(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
  }

  @Override
  public final View createView(Context context) {
    table = new TableView(context, null);
    // Despite its name, this collection receives the field labels, while tablenames below is the
    // collection appendField returns.
    SpannableStringCollection tablevalues = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
    tablevalues.addField(PhysicalDataTableField.SatelliteStart);
    tablevalues.addField(PhysicalDataTableField.SatelliteHighest);

    SpannableStringCollection tablenames = EventTableHelpers.appendField(tablevalues, PhysicalDataTableField.SatelliteEnd, context);
    // Six empty HTML entries go into the collection returned by appendField, which setupTable then
    // takes as its first argument.
    for (int i = 0; i < 6; i++) {
      tablenames.addHtml("");
    }

    table.setCellGravity(Gravity.START);
    table.setVerticalFieldPadding(1);
    table.setAutoColor(true);
    table.setupTable(tablenames, tablevalues);
    // The highlight is applied after setupTable. Its drawable comes from the mobileobservatorypro
    // R imported here, so the title string below names the other package's R in full.
    if (selectedIndex > -1) {
      table.rows[selectedIndex].setBackgroundResource(R.drawable.box_tablerow_selected);
    }
    return new EphemerisInformationSectionView(context, null, com.sollazo.mobileobservatory.R.string.NextPasses, table, true, -1, this.enabled, true);
  }

}
