/*
 * Builds the Saturn-moons panel of an object's ephemeris page. createView inflates a moon drawing
 * into a SaturnMoons view and wires its reset and orientation buttons. It registers five moons
 * with the view's draw properties and wraps the result in a titled section with a black
 * background. The section's help button opens a popup of bright Saturn satellites, read from the
 * object-descriptions database when the download service and its database are available, and an
 * empty collection otherwise. The SaturnMoons instance is kept in a public field so other code can
 * reach the drawing after createView returns.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SaturnMoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.MoonDraw;
import com.sollazo.mobileobservatorypro.draw.MoonEventsView;
import com.sollazo.mobileobservatorypro.draw.PopupImageView;
import com.sollazo.mobileobservatorypro.draw.SaturnMoons;
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton;
import com.sollazo.mobileobservatorypro.draw.SwapNorthSouthButton;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.HelpButton;

import unnamed.MoonButtonClickListener;
import unnamed.SaturnMoonsOrientationListener;

public class ShowSaturnMoons extends InformationBehavior {

    /**
     * Set by each createView call, so it is null until the first call and is replaced by a new
     * instance on every later call.
     */
    public SaturnMoons saturnMoonsView;

    public ShowSaturnMoons(Context context,
                           CelestialObject celestialObject,
                           ObservationStateModel stateModel,
                           boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(final Context context) {
        // The view is stored in the field before any child lookup, so the field and the listeners
        // created below refer to the same object.
        saturnMoonsView = new SaturnMoons(context, null);
        SaturnMoons view = saturnMoonsView;
        // A ViewGroup skips its own onDraw by default; clearing this flag lets SaturnMoons draw
        // its own content as well as its children.
        view.setWillNotDraw(false);
        // Inflates the jupiter_moons layout with the view as parent, so every child looked up
        // below comes from that layout.
        LayoutInflater.from(view.getContext()).inflate(R.layout.jupiter_moons, view);
        // Forces software rendering for this view and everything it draws.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ImageView imageViewReset = view.findViewById(R.id.imageViewReset);
        MoonDraw moonDraw = view.findViewById(R.id.basisMoonDraw);
        // The drawing child and a new SaturnObject are stored on the view itself before the
        // listeners that are handed the view are created.
        view.moonDraw = moonDraw;
        SaturnObject saturnObject = new SaturnObject();
        view.saturnObject = saturnObject;
        SwapEastWestButton swapEastWestButton =
                view.findViewById(R.id.swapEastWestButton);
        SwapNorthSouthButton swapNorthSouthButton =
                view.findViewById(R.id.swapNorthSouthButton);
        ((MoonEventsView)view.findViewById(R.id.moonEventsView))
                .setVisibility(View.GONE);
        new SaturnMoonsEphemeris();
        // Events are turned off in two places: the moonEventsView child is hidden just above, and
        // the drawing is told not to show them.
        moonDraw.showEvents = false;
        // The reset image gets a listener that holds the view and both swap buttons; the integer 2
        // here and the 0 and 1 given to the two orientation listeners are passed as given.
        imageViewReset.setOnClickListener(new MoonButtonClickListener(view,
                swapEastWestButton, swapNorthSouthButton, 2));
        swapNorthSouthButton.setOnNorthSouthClickedListener
                (new SaturnMoonsOrientationListener(view, 0));
        swapEastWestButton.setOnEastWestClickedListener(new
                SaturnMoonsOrientationListener(view, 1));
        MoonDrawProperties moonDrawProperties = view.moonDrawProperties;
        // The properties object belongs to the view; it is set up with the SaturnObject created
        // above and the Saturn name resource, then receives five moons in the order Enceladus,
        // Tethys, Dione, Rhea and Titan, each with its own float argument.
        moonDrawProperties.setup(saturnObject, R.string.Saturn, 60268f,
                1004.4667f, 300);
        moonDrawProperties.addMoon(MoonsEphemeris.Moon.Enceladus,
                5000f);
        moonDrawProperties.addMoon(MoonsEphemeris.Moon.Tethys,
                720f);
        moonDrawProperties.addMoon(MoonsEphemeris.Moon.Dione,
                7000f);
        moonDrawProperties.addMoon(MoonsEphemeris.Moon.Rhea,
                8000f);
        moonDrawProperties.addMoon(MoonsEphemeris.Moon.Titan,
                10000f);
        // configure runs after the last addMoon, so the drawing receives properties that already
        // hold all five moons.
        moonDraw.configure(moonDrawProperties,3e6f,MoonDraw.LABEL_MODE);

        HelpButton.OnHelpButtonClickedListener helpListener =
                new HelpButton.OnHelpButtonClickedListener() {
                    @Override
                    public void onHelpButtonClicked() {
                        // celestialObject and stateModel are read when the help button is pressed,
                        // not when the view is built, so the popup reflects their values at that
                        // time.
                        CelestialObject celestialObject =
                                ShowSaturnMoons.this.celestialObject;
                        ObservationStateModel mStateModel = stateModel;
                        ObjectDescriptionsDownloadService downloadService =
                                ObjectDescriptionsServiceHelper.getDownloadService
                                        (context);
                        CelestialObjectCollection brightSatellites;
                        // The database is used only if the download service exists and reports its
                        // database as available; in both other cases the popup gets a new empty
                        // collection rather than being skipped.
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

                        // The popup view is built with enabled set to false and its own header
                        // resource, then cast to EphemerisInformationSectionView; the cast throws
                        // if ShowMoonsData.createView returns any other type.
                        ShowMoonsData showMoonsData = new ShowMoonsData(
                                context,
                                celestialObject,
                                mStateModel,
                                false,
                                brightSatellites);
                        showMoonsData.header = R.string.SaturnMoonsHelp;

                        EphemerisInformationSectionView view =
                                (EphemerisInformationSectionView)
                                showMoonsData.createView(context);
                        PopupImageView.show(context,view);
                    }
                };
        // The outer section is titled with the CurrentPosition string, wraps the SaturnMoons view,
        // carries the help listener and passes on this behaviour's enabled flag.
        EphemerisInformationSectionView informationSectionView =
                new EphemerisInformationSectionView(context, null,
                R.string.CurrentPosition, view, true, helpListener, enabled);
        informationSectionView.setBlackBackground();
        return informationSectionView;
    }
}
