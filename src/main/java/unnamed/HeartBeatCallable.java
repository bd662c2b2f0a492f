/*
 * Defers one of two static calls on a DefaultHeartBeatController, chosen by id, until this
 * Callable is run, and returns that call's result.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/** Runs one of two heartbeat controller tasks, selected by {@code id}. */
public final class HeartBeatCallable implements Callable {
    public final int id;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.id = i;
        this.controller = defaultHeartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.id) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            // Any id other than 0 calls d. IOException and JSONException from either call
            // propagate out of call().
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
