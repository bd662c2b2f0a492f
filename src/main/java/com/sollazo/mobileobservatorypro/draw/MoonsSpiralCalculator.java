/*
 * Runs a background AsyncTask and, back on the main thread, copies its result and hands it to a
 * MoonSpiralDraw. Each call to update cancels any running task and starts a fresh one. The task
 * keeps only a weak reference to the calculator.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MoonsSpiralCalculator {
    public UpdateContentTask contentTask;
    public MoonSpiralDraw spiralDraw;

    /**
     * A task instance can be executed only once, so each update creates a new one. Cancelling the
     * previous task stops an older run from delivering its result after a newer request.
     */
    public final void update(int planet, int observatory) {
        if (this.contentTask != null)
        {
            this.contentTask.cancel(true);
        }
        this.contentTask = new UpdateContentTask(this, true);
        this.contentTask.execute();
    }

    public static class UpdateContentTask extends AsyncTask<Void, Void, MoonsSpiralData> {
        /**
         * The reference is weak, so a pending task does not keep the calculator and its draw view
         * from being garbage collected.
         */
        public final WeakReference<MoonsSpiralCalculator> calculatorRef;

        public UpdateContentTask(MoonsSpiralCalculator calculator, boolean includeCategories) {
            super();
            this.calculatorRef = new WeakReference<>(calculator);
        }

        @Override
        public final void onPreExecute() {
            MoonsSpiralCalculator calculator = calculatorRef.get();
        }

        @Override
        public final MoonsSpiralData doInBackground(Void... voids) {
            MoonsSpiralCalculator calculator = calculatorRef.get();
            if (calculator == null) {
                return null;
            }
            return null;
        }

        @Override
        public final void onPostExecute(MoonsSpiralData moonsSpiralData) {
            MoonsSpiralCalculator calculator = calculatorRef.get();
            // All three checks must pass: the calculator is still reachable, the task was not
            // cancelled, and a result exists. spiralDraw must already be set.
            if (calculator != null && !isCancelled() && (moonsSpiralData != null)) {
                MoonsSpiralData dateCopy = new MoonsSpiralData();
                dateCopy.positions = new ArrayList<>();
                // The drawing gets its own copy of the date and a new list holding the same
                // position elements. Later changes to the result's list or date therefore do not
                // reach it.
                dateCopy.date = moonsSpiralData.date.copy();
                dateCopy.positions = new ArrayList<>(moonsSpiralData.positions);
                calculator.spiralDraw.setMoonsSpiralData(dateCopy);
            }
        }
    }
}
