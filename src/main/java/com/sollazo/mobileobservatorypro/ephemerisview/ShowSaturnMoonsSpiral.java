/*
 * Builds a section that shows a SaturnMoonsSpiral drawing under a help header. createView creates
 * a section with a black background and attaches a help listener to it, then creates and
 * initialises the spiral and adds it as the section's content. The help listener opens the same
 * kind of bright-satellite popup as the Saturn moons panel, with the spiral help text as its
 * header. The satellite list comes from the object-descriptions database when it is available and
 * is empty otherwise.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.PopupImageView;
import com.sollazo.mobileobservatorypro.draw.SaturnMoonsSpiral;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.HelpButton;

public class ShowSaturnMoonsSpiral extends InformationBehavior {

    /**
     * Replaced with a new spiral on each createView call; null before the first call.
     */
    public SaturnMoonsSpiral saturnMoonsSpiralView;

    public ShowSaturnMoonsSpiral(Context context,
                                 CelestialObject celestialObject,
                                 ObservationStateModel stateModel,
                                 boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(final Context context) {

        final DatePosition datePosition = stateModel.datePosition;

        // Built before the section so that it can be passed to setHelpClickListener; stateModel
        // and celestialObject are read again on each press.
        HelpButton.OnHelpButtonClickedListener helpListener =
                new HelpButton.OnHelpButtonClickedListener() {
                    @Override
                    public void onHelpButtonClicked() {
                        CelestialObject celestialObject =
                                ShowSaturnMoonsSpiral.this.celestialObject;
                        ObservationStateModel mStateModel = stateModel;
                        ObjectDescriptionsDownloadService downloadService =
                                ObjectDescriptionsServiceHelper.getDownloadService
                                        (context);
                        CelestialObjectCollection brightSatellites;
                        // A missing download service and an unavailable database both fall back to
                        // a new empty collection, so the popup still opens in either case.
                        if(downloadService!=null) {
                            ObjectDescriptionsDatabaseManager manager =
                                    downloadService.databaseManager;
                            if(manager.isDatabaseAvailable()) {
                                brightSatellites =
                                        manager.getBrightSaturnSatellites();
                            }
                            else{
                                brightSatellites =
                                        new CelestialObjectCollection();
                            }
                        }
                        else{
                            brightSatellites = new CelestialObjectCollection();
                        }

                        ShowMoonsData showMoonsData = new ShowMoonsData(
                                context,
                                celestialObject,
                                mStateModel,
                                false,
                                brightSatellites);
                        // This header resource is the only difference from the help popup built
                        // for the Saturn moons panel.
                        showMoonsData.header = R.string
                                .SaturnMoonsSpiralHelp;

                        EphemerisInformationSectionView view =
                                (EphemerisInformationSectionView)
                                        showMoonsData.createView(context);

                        PopupImageView.show(context, view);
                    }
                };
        // Created with only the context and an attribute set; the NextDays string, the true flag
        // and the help listener are attached afterwards through setHelpClickListener.
        EphemerisInformationSectionView view = new
                EphemerisInformationSectionView(context, null);
        view.setBlackBackground();
        view.setHelpClickListener(R.string.NextDays,true,helpListener);

        // The spiral is created and initialised after the header is set up and is added as content
        // last, so the returned section already holds it.
        saturnMoonsSpiralView = new SaturnMoonsSpiral(context, null);
        saturnMoonsSpiralView.initViews();

        view.getProgressBar();

        view.addContentView(saturnMoonsSpiralView);

        return view;
    }
}
