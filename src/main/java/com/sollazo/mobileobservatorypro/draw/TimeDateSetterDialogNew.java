/*
 * Shows a dialog of scrolling wheels for editing a private copy of the observation date: year,
 * month, day, hour, minute and second, plus an AM/PM wheel in 12-hour mode. Each wheel stores an
 * index, and the listeners and button handlers convert indices to values before writing a
 * DatePosition: year index plus 1900, month and day plus 1, and hour through hourAdapter. Moving
 * any wheel rebuilds the title from a scratch copy, and year or month changes also rebuild the day
 * wheel for that month's length. Only Set writes the copy back to the observation state; Cancel
 * and taps outside leave it unchanged. The edited copy survives recreation through
 * setRetainInstance and the saved-state bundle.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CurrentDate;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;
import com.sollazo.numberwheel.ArrayWheelAdapter;
import com.sollazo.numberwheel.NumericWheelAdapter;
import com.sollazo.numberwheel.OnWheelChangedListener;
import com.sollazo.numberwheel.WheelView;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.MutableDateTime;

public class TimeDateSetterDialogNew extends MyDialogFragment {
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public TextView titleView;
    /**
     * Chooses, when Set is pressed, between the silent and the applying observation-state call; it
     * is read from the "setDateQuietly" argument.
     */
    public boolean dateQuietly;
    /**
     * Working copy edited by the wheels; it reaches the observation state only through the Set
     * button.
     */
    public DatePosition datePosition;
    /**
     * Adapters are kept as fields so that syncWheelsToPosition and the listeners can convert
     * between field values and wheel indices.
     */
    public NumericWheelAdapter yearAdapter;
    public NumericWheelAdapter minuteAdapter;
    public NumericWheelAdapter secondAdapter;
    public NumericWheelAdapter hourAdapter;
    /**
     * Replaced on each updateDayWheel call, so its range is 1 to the length of the month last
     * selected.
     */
    public NumericWheelAdapter dayAdapter;

    // Adapter für 24 Stunden
    public class Adapter24Hours extends NumericWheelAdapter {
        /**
         * Adds nothing to NumericWheelAdapter; the dialog creates it with 0 to 23, so hours need
         * no 12-hour mapping.
         */
        public Adapter24Hours(Context context, int min, int max, String format, int defValue) {
            super(context, min, max, format, defValue);
        }
    }

    // AM/PM Adapter
    public class AdapterAMPM extends NumericWheelAdapter {
        /**
         * The separate AM/PM wheel: item 0 stands for hours before noon and item 1 for noon
         * onwards.
         */
        public final WheelView ampm;

        /**
         * Range 1 to 12 with the AM/PM wheel made visible; the 24-hour path hides that wheel
         * instead.
         */
        public AdapterAMPM(Context context, WheelView ampm) {
            super(context, 1, 12, "%2d", 11);
            ampm.setVisibility(View.VISIBLE);
            this.ampm = ampm;
        }

        @Override
        public final int getItemIndex(int value) {
            int cv = value % 12;
            if (cv == 0) {
                cv = 12;
            }
            if (value < 12) {
                ampm.setCurrentItem(0);
            } else {
                ampm.setCurrentItem(1);
            }
            if (cv < minValue || cv > maxValue) {
                return 0;
            } else {
                return cv - minValue;
            }
        }

        @Override
        public final int getCurrentValue(WheelView wv) {
            int cv = wv.getCurrentItem() + minValue;
            if (cv == 12) {
                cv = 0;
            }
            if (this.ampm.getCurrentItem() == 0) {
                return cv;
            } else {
                return cv + 12;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so datePosition and the wheel fields, across
        // configuration changes; onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // getArguments() is used directly, so the fragment must be given an arguments bundle; a
        // missing key reads as false.
        dateQuietly = getArguments().getBoolean("setDateQuietly");

        // A fresh dialog copies the shared position so that edits stay local; after recreation,
        // the position stored by onSaveInstanceState is restored instead.
        if (savedInstanceState == null) {
            datePosition = observationState.datePosition.copy();
        } else {
            datePosition = DatePosition.restoreOrCurrent(requireContext(), savedInstanceState.getParcelable("datePosition"));
        }

        boolean is24Hour = CurrentDate.getInstance(requireContext()).is24Hour;
        datePosition.set24Hour(is24Hour);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.time_date_setter_view_new, null);
        builder.setView(layout);

        titleView = layout.findViewById(R.id.textViewTitleTime);

        // Previews the wheels on a copy so that datePosition itself is not changed until Set. The
        // title reads as the formatted time, a comma and the weekday in upper case.
        OnWheelChangedListener listenerTime = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel) {
                DatePosition newDatePosition = datePosition.copy();
                newDatePosition.setDateTime(
                        yearWheel.getCurrentItem() + 1900,
                        monthWheel.getCurrentItem() + 1,
                        dayWheel.getCurrentItem() + 1,
                        hourAdapter.getCurrentValue(hourWheel),
                        minuteWheel.getCurrentItem(),
                        secondWheel.getCurrentItem()
                );

                MyDateFormats formats = MyDateFormats.getInstance(getContext());
                MutableDateTime dateTime = newDatePosition.getDateTime();
                String dow = formats.dateFormats.formatDayOfWeek(dateTime);
                dow = dow.toUpperCase(LanguageSetting.currentLocale);
                String time = formats.dateFormats.formatTime(newDatePosition.getDateTime());
                String title = new StringBuilder(time).append(", ").append(dow).toString();
                titleView.setText(title);
            }
        };

        hourWheel = layout.findViewById(R.id.wheelHour);
        hourWheel.setVisibleItems(4);
        minuteWheel = layout.findViewById(R.id.wheelMinute);
        minuteWheel.setVisibleItems(4);
        // Minutes and seconds start at 0, so their wheel index is used directly as the value.
        minuteAdapter = new NumericWheelAdapter(getContext(), 0, 59, "%02d", 58);
        minuteWheel.setViewAdapter(minuteAdapter);
        secondWheel = layout.findViewById(R.id.wheelSecond);
        secondWheel.setVisibleItems(4);
        secondAdapter = new NumericWheelAdapter(getContext(), 0, 59, "%02d", 58);
        secondWheel.setViewAdapter(secondAdapter);

        WheelView ampmWheel = layout.findViewById(R.id.wheelAMPM);
        String[] vals = getContext().getResources().getStringArray(R.array.AMPM);
        ArrayWheelAdapter after = new ArrayWheelAdapter(getContext(), vals, 0);
        ampmWheel.setVisibleItems(4);
        ampmWheel.setViewAdapter(after);

        // 12-hour mode pairs the hour wheel with the AM/PM wheel; 24-hour mode uses a 0 to 23
        // wheel and hides AM/PM.
        if (!is24Hour) {
            hourAdapter = new AdapterAMPM(getContext(), ampmWheel);
        } else {
            hourAdapter = new Adapter24Hours(getContext(), 0, 23, "%2d", 23);
            ampmWheel.setVisibility(View.GONE);
        }

        hourWheel.setViewAdapter(hourAdapter);
        // The hour index goes through the adapter, so in 12-hour mode the AM/PM wheel is set as
        // well.
        hourWheel.setCurrentItem(hourAdapter.getItemIndex(datePosition.get(DateTimeFieldType.hourOfDay())));
        minuteWheel.setCurrentItem(minuteAdapter.getItemIndex(datePosition.get(DateTimeFieldType.minuteOfHour())));
        secondWheel.setCurrentItem(secondAdapter.getItemIndex(datePosition.get(DateTimeFieldType.secondOfMinute())));

        dayWheel = layout.findViewById(R.id.wheelDay);
        dayWheel.setVisibleItems(4);
        monthWheel = layout.findViewById(R.id.wheelMonth);
        monthWheel.setVisibleItems(4);
        String months[] = getContext().getResources().getStringArray(R.array.MonthNames);
        // Month names are indexed from 0, so the month index plus 1 is the month of year.
        ArrayWheelAdapter monthsAdapter = new ArrayWheelAdapter(getContext(), months, 8);
        monthWheel.setViewAdapter(monthsAdapter);

        // Year and month changes rebuild the day wheel because the month's length can change, for
        // example from 31 days to 28 or 29.
        OnWheelChangedListener listenerDate = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel) {
                updateDayWheel(yearWheel, monthWheel, dayWheel);
            }
        };

        monthWheel.addChangingListener(listenerDate);

        yearWheel = layout.findViewById(R.id.wheelYear);
        yearWheel.setVisibleItems(4);
        // Years 1900 to 2100; the index plus 1900 is the year, matching the conversions in the
        // listeners and buttons.
        yearAdapter = new NumericWheelAdapter(getContext(), 1900, 2100, "%4d", 2000);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addChangingListener(listenerDate);

        // Attached only after every wheel and hourAdapter are assigned, since listenerTime reads
        // all of them.
        hourWheel.addChangingListener(listenerTime);
        minuteWheel.addChangingListener(listenerTime);
        secondWheel.addChangingListener(listenerTime);
        ampmWheel.addChangingListener(listenerTime);
        dayWheel.addChangingListener(listenerTime);
        monthWheel.addChangingListener(listenerTime);
        yearWheel.addChangingListener(listenerTime);

        // Update all
        syncWheelsToPosition();

        android.widget.Button buttonCancel = (Button) layout.findViewById(R.id.buttonCancel);
        android.widget.Button buttonSet = (Button) layout.findViewById(R.id.buttonSet);
        android.widget.Button buttonCurrentTime = (Button) layout.findViewById(R.id.buttonCurrentTime);

        final AlertDialog dialog = builder.create();
        // Tapping outside closes the dialog without writing datePosition anywhere.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the wheels into the working copy, then hands that copy to the
                // observation state.
                datePosition.setDateTime(yearWheel.getCurrentItem() + 1900,
                        monthWheel.getCurrentItem() + 1,
                        dayWheel.getCurrentItem() + 1,
                        hourAdapter.getCurrentValue(hourWheel),
                        minuteWheel.getCurrentItem(),
                        secondWheel.getCurrentItem()
                );

                if (dateQuietly) {
                    observationState.setDatePositionSilently(getContext(), datePosition);
                } else {
                    observationState.applyDatePosition(getContext(), datePosition, true);
                }
                dialog.dismiss();
            }
        });

        buttonCurrentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the copy to the system time and moves the wheels to it; nothing is
                // applied until Set.
                datePosition.setSystemTimeAndPosition(getContext());
                syncWheelsToPosition();
            }
        });

        NightLayout nightLayout = new NightLayout(getContext(), null);
        nightLayout.attachToDialog(dialog);

        return dialog;
    }

    // Sets all wheels from datePosition
    public final void syncWheelsToPosition(){
        // The time wheels are set through getItemIndex, so the hour also updates the AM/PM wheel
        // in 12-hour mode.
        hourWheel.setCurrentItem(hourAdapter.getItemIndex(datePosition.get(DateTimeFieldType.hourOfDay())));
        minuteWheel.setCurrentItem(minuteAdapter.getItemIndex(datePosition.get(DateTimeFieldType.minuteOfHour())));
        secondWheel.setCurrentItem(minuteAdapter.getItemIndex(datePosition.get(DateTimeFieldType.secondOfMinute())));
        // The month wheel index is the month of year minus 1.
        monthWheel.setCurrentItem(datePosition.get(DateTimeFieldType.monthOfYear())-1);
        yearWheel.setCurrentItem(yearAdapter.getItemIndex(datePosition.get(DateTimeFieldType.year())));

        // Update day wheel first
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        // dayAdapter is now the one just built for this month, so the day index fits its range of
        // 1 to maxDay.
        dayWheel.setCurrentItem(dayAdapter.getItemIndex(datePosition.get(DateTimeFieldType.dayOfMonth())));
    }

    /**
     * Rebuilds the day wheel for the selected year and month, keeping the chosen day when it
     * exists and otherwise using the month's last day. Example: day 31 with a switch to April
     * gives maxDay 30, so currDay is 30 and the index is 29; February 2024 gives 29 days and
     * February 2023 gives 28.
     */
    public final void updateDayWheel(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        // Only the year and month of this scratch date are used, through the month's day count.
        MutableDateTime mutableDateTime = new MutableDateTime(DateTimeZone.UTC);
        mutableDateTime.set(DateTimeFieldType.year(), yearWheel.getCurrentItem() + 1900);
        mutableDateTime.set(DateTimeFieldType.monthOfYear(), monthWheel.getCurrentItem() + 1);
        int maxDay = mutableDateTime.dayOfMonth().getMaximumValue();
        int currDay = dayWheel.getCurrentItem() + 1;
        currDay = Math.min(maxDay, currDay);
        // A new adapter is built on each call and also replaces the dayAdapter field that
        // syncWheelsToPosition reads.
        dayAdapter = new NumericWheelAdapter(getContext(), 1, maxDay, "%2d", 26);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.selectItem(currDay - 1);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // a retained dialog must not send its dismiss message when the view goes away
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // update datePosition
        datePosition.setDateTime(yearWheel.getCurrentItem() + 1900,
                monthWheel.getCurrentItem() + 1,
                dayWheel.getCurrentItem() + 1,
                hourAdapter.getCurrentValue(hourWheel),
                minuteWheel.getCurrentItem(),
                secondWheel.getCurrentItem()
        );
        // Stored under the key that onCreateDialog reads back, so wheel edits not yet committed
        // survive recreation.
        outState.putParcelable("datePosition", datePosition);
    }

}
