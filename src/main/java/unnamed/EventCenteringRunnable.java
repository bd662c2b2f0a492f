/*
 * Runs queued work against the sky view. It executes the view's pending resume action on its
 * model, optionally turns the object path display back on with a path type taken from the event
 * details, then clears the pending action and marks the drawer for redraw. The two variants share
 * this logic and differ only in their log text, and case 0 also warns when the action or the model
 * is missing. The pending action is consumed once, because the finally block clears it whether the
 * action succeeded or threw.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.OnResumeAction;
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.skyview.SkyPathType;

import timber.log.Timber;

public final class EventCenteringRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Carries the path type name and whether to show the object path; both are read again on each
     * run.
     */
    public final EventCenteringDetails details;
    public final SkyViewOpenGL skyView;

    public EventCenteringRunnable(SkyViewOpenGL skyView, EventCenteringDetails details, int caseIndex) {
        this.caseIndex = caseIndex;
        this.skyView = skyView;
        this.details = details;
    }

    @Override
    public final void run() {
        SkyPathType skyPathType;
        // Fields are copied to locals, and any index other than 0 takes the default branch.
        int caseIndex = this.caseIndex;
        EventCenteringDetails details = this.details;
        SkyViewOpenGL skyView = this.skyView;
        switch (caseIndex) {
            case 0: {
                String pathName = details.skyPathType;
                boolean showPath = details.showObjectPath;
                OnResumeAction onResumeAction = skyView.getOnResumeAction();
                ObservationStateModel model = skyView.getModel();
                // The action runs only when both the action and the model are present. If either
                // is missing, the else branch still restores the path as long as a model exists.
                if (onResumeAction != null && model != null) {
                    try {
                        // This runs before the path restore, so the action's changes to the model
                        // are applied first. If it throws, the path restore is skipped and control
                        // goes straight to the catch.
                        onResumeAction.onResume(model);
                        Timber.Forest logger = Timber.Forest;
                        logger.l("EventCentering");
                        logger.b("OnResumeAction executed on GL thread");
                        if (showPath) {
                            // Unknown or missing path names fall back to the day path
                            try {
                                // valueOf matches exact constant names only. For example,
                                // "DayPath" yields that constant, while "dayPath" throws
                                // IllegalArgumentException and lands in the catch.
                                skyPathType = pathName != null ? SkyPathType.valueOf(pathName) : SkyPathType.DayPath;
                                if (skyPathType == null) {
                                    skyPathType = SkyPathType.DayPath;
                                }
                            } catch (IllegalArgumentException ignored) {
                                skyPathType = SkyPathType.DayPath;
                            }
                            Timber.Forest pathLogger = Timber.Forest;
                            pathLogger.l("EventCentering");
                            pathLogger.b("Restoring object path display from event: " + skyPathType);
                            // Turns the path on with the resolved type. Any exception from this
                            // call is caught by the outer handler and logged rather than
                            // propagated out of run.
                            model.setObjectPath(true, skyPathType, true);
                        }
                    } catch (Exception e) {
                        Timber.Forest logger = Timber.Forest;
                        logger.l("EventCentering");
                        logger.c("Error executing OnResumeAction on GL thread", e);
                    } finally {
                        // This cleanup runs on success and failure alike. The action is cleared so
                        // that a later run does not repeat it, and the redraw flag is set so the
                        // drawer repaints the changes.
                        skyView.setOnResumeAction(null);
                        skyView.getSkyViewDrawer().needsRedraw = true;
                    }
                } else {
                    Timber.Forest logger = Timber.Forest;
                    logger.l("EventCentering");
                    logger.k("No OnResumeAction/model available when queueEvent executed. resumeAction=" + onResumeAction + ", model=" + model);
                    // With no model nothing can be changed, so the branch only logs. On this path
                    // the resume action is not cleared and the redraw flag is not set.
                    if (showPath && model != null) {
                        try {
                            skyPathType = pathName != null ? SkyPathType.valueOf(pathName) : SkyPathType.DayPath;
                            if (skyPathType == null) {
                                skyPathType = SkyPathType.DayPath;
                            }
                        } catch (IllegalArgumentException ignored) {
                            skyPathType = SkyPathType.DayPath;
                        }
                        Timber.Forest pathLogger = Timber.Forest;
                        pathLogger.l("EventCentering");
                        pathLogger.b("Restoring object path display (no resumeAction): " + skyPathType);
                        // Unlike the branch above, an exception thrown by setObjectPath here is
                        // not caught and leaves run.
                        model.setObjectPath(true, skyPathType, true);
                    }
                }
                return;
            }
            // Same flow as case 0 with messages prefixed by "Flow:", except that a missing action
            // or model is not logged.
            default: {
                String pathName = details.skyPathType;
                boolean showPath = details.showObjectPath;
                OnResumeAction onResumeAction = skyView.getOnResumeAction();
                ObservationStateModel model = skyView.getModel();
                if (onResumeAction != null && model != null) {
                    try {
                        onResumeAction.onResume(model);
                        Timber.Forest logger = Timber.Forest;
                        logger.l("EventCentering");
                        logger.b("Flow: OnResumeAction executed");
                        if (showPath) {
                            try {
                                skyPathType = pathName != null ? SkyPathType.valueOf(pathName) : SkyPathType.DayPath;
                                if (skyPathType == null) {
                                    skyPathType = SkyPathType.DayPath;
                                }
                            } catch (IllegalArgumentException ignored) {
                                skyPathType = SkyPathType.DayPath;
                            }
                            Timber.Forest pathLogger = Timber.Forest;
                            pathLogger.l("EventCentering");
                            pathLogger.b("Flow: Restoring object path display from event: " + skyPathType);
                            model.setObjectPath(true, skyPathType, true);
                        }
                    } catch (Exception e) {
                        Timber.Forest logger = Timber.Forest;
                        logger.l("EventCentering");
                        logger.c("Flow: Error executing OnResumeAction", e);
                    } finally {
                        skyView.setOnResumeAction(null);
                        skyView.getSkyViewDrawer().needsRedraw = true;
                    }
                } else {
                    if (showPath && model != null) {
                        try {
                            skyPathType = pathName != null ? SkyPathType.valueOf(pathName) : SkyPathType.DayPath;
                            if (skyPathType == null) {
                                skyPathType = SkyPathType.DayPath;
                            }
                        } catch (IllegalArgumentException ignored) {
                            skyPathType = SkyPathType.DayPath;
                        }
                        Timber.Forest logger = Timber.Forest;
                        logger.l("EventCentering");
                        logger.b("Flow: Restoring object path display without resume action: " + skyPathType);
                        // As in case 0, this call sits outside any try, so its exceptions
                        // propagate to whoever runs this Runnable.
                        model.setObjectPath(true, skyPathType, true);
                    }
                }
                return;
            }
        }
    }
}
