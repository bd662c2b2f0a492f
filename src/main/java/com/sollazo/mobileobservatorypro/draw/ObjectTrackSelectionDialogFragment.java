/*
 * Dialog fragment that lists the path types offered for one celestial object and applies the
 * chosen one to the shared observation state. onCreateDialog rebuilds the object named in the
 * celestialObject argument at the state's date, picks the allowed items from its identifier and
 * kind, and binds them through ObjectPathItemsAdapter. A tap calls
 * observationState.toggleObjectPath. When objectPath is on afterwards, it shows a tip dialog and,
 * for three of the four items, a long toast naming the object. The arguments bundle must hold the
 * celestialObject string before the dialog is created.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;
import com.sollazo.skyview.AbstractSkyViewPreferenceItem;
import com.sollazo.skyview.ObjectPathItem;
import com.sollazo.skyview.ObjectPathItemsAdapter;
import com.sollazo.skyview.SkyPathType;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

/**
 * Shows the options for the path type drawn for the selected object.
 */
public class ObjectTrackSelectionDialogFragment extends MyDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining is off, so the fragment and its dialog are rebuilt with the activity rather
        // than kept across configuration changes.
        setRetainInstance(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);

        // getArguments() must be non-null and hold the celestialObject key, and the object is
        // created at observationState.datePosition.
        final CelestialObject selectedObject = CelestialObjectFactory.createCelestialObjectAtDate(
                getContext(), getArguments().getString("celestialObject"), observationState.datePosition
        );
        final ArrayList<AbstractSkyViewPreferenceItem> list = new ArrayList<AbstractSkyViewPreferenceItem>();

        // The order of additions fixes both the rows the dialog shows and the positions that
        // onClick's which indexes. A satellite gets only the RA/Dec item, and a solar-system body
        // of nonzero kind gets four: RA/Dec, Az/Alt, Day and Constant altitude. Any other
        // non-satellite gets Az/Alt and Day, plus Constant altitude when its kind is nonzero.
        if (CelestialObjectFactory.isArtificialSatelliteId(selectedObject.getName())) {
            list.add(ObjectPathItem.ObjectPathRADec);
        } else {
            if (CelestialObjectFactory.isSolarSystemBodyId(selectedObject.getName())) {
                list.add(ObjectPathItem.ObjectPathRADec);
            }
            list.add(ObjectPathItem.ObjectPathAzAlt);

            if (!CelestialObjectFactory.isArtificialSatelliteId(selectedObject.getName())) {
                list.add(ObjectPathItem.ObjectPathDay);
            }
            if (selectedObject.getKind() != 0) {
                if (!CelestialObjectFactory.isArtificialSatelliteId(selectedObject.getName())) {
                    list.add(ObjectPathItem.ObjectPathConstantAlt);
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.PathSelecionDialogTitle);
        final ObjectPathItemsAdapter adapter = new ObjectPathItemsAdapter(this.getContext(), list);
        // Each tap handler reads observationState at tap time, not at dialog creation.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                String subTitle = "";
                // which is a position in list, the same list the adapter displays, so the cast
                // recovers the tapped item.
                switch ((ObjectPathItem) list.get(which)) {
                    case ObjectPathRADec:
                        // The tip and toast below run only if objectPath is true after this call.
                        observationState.toggleObjectPath(SkyPathType.RADec, true);
                        if (observationState.objectPath) {
                            TipOfTheDayDialogFragment tipDialog = TipOfTheDayDialogFragment.newInstance(
                                    R.string.ObjectPathRADecItemTitle,
                                    R.string.ObjectPathRADecHelp,
                                    "ObjectPathRADec2");
                            tipDialog.showTip(
                                    ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                                    "OBJECT_PATH_RADEC", getContext(), "ObjectPathRADec2");

                            // The subtitle comes from observationState.selectedObject, not from
                            // the selectedObject built above, and a null subtitle leaves subTitle
                            // empty so the toast format still gets a string.
                            String objectSubtitle = observationState.selectedObject.getSubtitle(getContext());
                            subTitle = objectSubtitle != null ? objectSubtitle : subTitle;

                            ToastCompat.makeText(ObjectTrackSelectionDialogFragment.this.getContext(),
                                    getContext().getString(R.string.ObjectPathRADecToast, subTitle), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ObjectPathAzAlt:
                        observationState.toggleObjectPath(SkyPathType.AzAlt, true);
                        if (observationState.objectPath) {
                            TipOfTheDayDialogFragment tipDialog = TipOfTheDayDialogFragment.newInstance(
                                    R.string.ObjectPathAzAltItemTitle,
                                    R.string.ObjectPathAzAltHelp,
                                    "ObjectPathAzAlt2");
                            tipDialog.showTip(
                                    ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                                    "OBJECT_PATH_AZALT", getContext(), "ObjectPathAzAlt2");

                            String objectSubtitle = observationState.selectedObject.getSubtitle(getContext());
                            subTitle = objectSubtitle != null ? objectSubtitle : subTitle;

                            ToastCompat.makeText(ObjectTrackSelectionDialogFragment.this.getContext(),
                                    getContext().getString(R.string.ObjectPathAzAltToast, subTitle), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ObjectPathDay:
                        observationState.toggleObjectPath(SkyPathType.DayPath, true);
                        if (observationState.objectPath) {
                            TipOfTheDayDialogFragment tipDialog = TipOfTheDayDialogFragment.newInstance(
                                    R.string.ObjectPathDayItemTitle,
                                    R.string.ObjectPathDayHelp,
                                    "ObjectPathDay");
                            tipDialog.showTip(
                                    ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                                    "OBJECT_PATH_DAY", getContext(), "ObjectPathDay");

                            String objectSubtitle = observationState.selectedObject.getSubtitle(getContext());
                            subTitle = objectSubtitle != null ? objectSubtitle : subTitle;

                            ToastCompat.makeText(ObjectTrackSelectionDialogFragment.this.getContext(),
                                    getContext().getString(R.string.ObjectPathDayToast, subTitle), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ObjectPathConstantAlt:
                        // When a path is already shown, this item passes the current
                        // objectPathType back to toggleObjectPath and stops, so no tip appears;
                        // only otherwise is the constant sun altitude path requested.
                        if (observationState.objectPath) {
                            observationState.toggleObjectPath(observationState.objectPathType, true);
                            break;
                        }

                        observationState.toggleObjectPath(SkyPathType.ConstantSunAltitude, true);
                        if (observationState.objectPath) {
                            TipOfTheDayDialogFragment tipDialog = TipOfTheDayDialogFragment.newInstance(
                                    R.string.ObjectPathSunConstantAltitudeItemTitle,
                                    R.string.ObjectPathSunConstantAltitudeHelp,
                                    "ObjectPathConstantSunAltitude2");
                            // Unlike the other three items, this one shows the tip without a
                            // toast.
                            tipDialog.showTip(
                                    ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                                    "OBJECT_PATH_CONSTANT_SUN_ALTITUDE", getContext(), "ObjectPathConstantSunAltitude2");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        Dialog dialog = builder.create();

        // A touch outside the dialog cancels it, NightLayout is attached only after show(), and
        // the already-shown dialog is then returned.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        new NightLayout(getContext(), null).attachToDialog(dialog);
        return dialog;

    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // The dismiss message is cleared only for a retained instance, and it is cleared before
        // super.onDestroyView() runs.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

}
