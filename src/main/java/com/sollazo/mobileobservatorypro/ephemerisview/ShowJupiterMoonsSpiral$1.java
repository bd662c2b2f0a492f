/*
 * Handles the help button of the Jupiter moons spiral section by showing a popup table of the
 * moons. On each click it looks up the object-descriptions download service and reads the Galilean
 * satellites from its database when that is available. It then builds a ShowMoonsData section for
 * the owner's object and state and shows that section in a PopupImageView. The owner and context
 * are captured when the listener is created, so the popup uses the behavior that built the
 * section.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.PopupImageView;
import com.sollazo.mobileobservatorypro.tools.HelpButton;

class ShowJupiterMoonsSpiral$1 implements HelpButton.OnHelpButtonClickedListener {
    public final ShowJupiterMoonsSpiral owner;
    public final Context context;

    public ShowJupiterMoonsSpiral$1(ShowJupiterMoonsSpiral jupiterMoonsSpiral, Context context) {
        owner = jupiterMoonsSpiral;
        this.context = context;
    }

    @Override
    public final void onHelpButtonClicked() {
        CelestialObjectCollection moons;
        ObjectDescriptionsDownloadService downloadService = ObjectDescriptionsServiceHelper.getDownloadService(context);
        // Both checks guard the database read. With no service, or with a service whose database
        // is not available, the popup still opens, but the collection it receives is empty.
        if (downloadService != null && downloadService.databaseManager.isDatabaseAvailable())
            moons = downloadService.databaseManager.getGalileianSatellites();
        else
            moons = new CelestialObjectCollection();

        // false is passed as showHypothesesButton, and the collection chosen above becomes the
        // rows that ShowMoonsData lists.
        ShowMoonsData showMoonsData = new ShowMoonsData(context, owner.celestialObject, owner.stateModel, false, moons);
        // header must be assigned before createView, because createView hands it to the table
        // through setHeader.
        showMoonsData.header = R.string.JupiterMoonsSpiralHelp;
        // The cast holds because ShowMoonsData.createView builds and returns an
        // EphemerisInformationSectionView.
        PopupImageView.show(context, (EphemerisInformationSectionView) showMoonsData.createView(context));
    }
}
