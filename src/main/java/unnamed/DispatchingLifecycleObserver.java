/*
 * A single lifecycle observer class serves six unrelated jobs chosen by kind, with two untyped
 * constructor arguments that onStateChanged casts according to kind. Kinds 0 to 5 cover the
 * activity back dispatcher, fragment navigation transitions, a lifecycle controller with its
 * dispatch queue, a one-event callback, menu provider removal and the celestial popup's realtime
 * updates, and any other kind drives a StreetViewPanoramaView. The observer keeps no state of its
 * own; cases 3, 5 and the default read Compose state, and only the default writes it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class DispatchingLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * Meaning and type depend on kind; objects of the wrong type for the kind throw
     * ClassCastException when the first event arrives.
     */
    public final Object first;
    public final Object second;

    public DispatchingLifecycleObserver(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ComponentActivity.d((OnBackPressedDispatcher) first, (ComponentActivity) second, lifecycleOwner, event);
                return;
            case 1:
                FragmentNavigator fragmentNavigator = (FragmentNavigator) first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) second;
                int ignored = FragmentNavigator.h;
                // ON_RESUME is acted on only while the entry is still in the list read from the
                // state's e; the ON_DESTROY branch below has no such check.
                if (event == Lifecycle.Event.ON_RESUME && ((List) fragmentNavigator.getState().e.getValue()).contains(navBackStackEntry)) {
                    // The verbose log line is written only when FragmentNavigator.d() returns
                    // true.
                    if (FragmentNavigator.d()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + lifecycleOwner + " view lifecycle reaching RESUMED");
                    }
                    fragmentNavigator.getState().b(navBackStackEntry);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.d()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + navBackStackEntry + " due to fragment " + lifecycleOwner + " view lifecycle reaching DESTROYED");
                    }
                    fragmentNavigator.getState().b(navBackStackEntry);
                    return;
                }
                return;
            case 2:
                LifecycleController lifecycleController = (LifecycleController) first;
                Job job = (Job) second;
                // When the owner is DESTROYED, job.a(null) and lifecycleController.a() run and the
                // queue flags are left untouched.
                if (lifecycleOwner.getLifecycle().b() == Lifecycle.State.DESTROYED) {
                    job.a(null);
                    lifecycleController.a();
                    return;
                }
                // Lifecycle.State orders DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED; an
                // owner at CREATED against a controller b of STARTED gives a negative result and
                // sets the queue's a flag, and a later event at STARTED or RESUMED clears it and
                // calls dispatchQueue.a().
                int compareTo = lifecycleOwner.getLifecycle().b().compareTo(lifecycleController.b);
                DispatchQueue dispatchQueue = lifecycleController.c;
                if (compareTo < 0) {
                    dispatchQueue.a = true;
                    return;
                } else {
                    if (dispatchQueue.a) {
                        // With both a and b set, the queue is not restarted, and
                        // DeviceSurfaceProvider.throwIllegalState is called with a
                        // finished-dispatcher message.
                        if (dispatchQueue.b) {
                            DeviceSurfaceProvider.throwIllegalState("Cannot resume a finished dispatcher");
                            return;
                        } else {
                            dispatchQueue.a = false;
                            dispatchQueue.a();
                            return;
                        }
                    }
                    return;
                }
            case 3:
                Lifecycle.Event targetEvent = (Lifecycle.Event) first;
                State state = (State) second;
                // The Function0 is read from state when the event fires, so the callback run is
                // the state's current value, not the one held at registration.
                if (event == targetEvent) {
                    ((Function0) state.getValue()).invoke();
                    return;
                }
                return;
            case 4:
                MenuHostHelper menuHostHelper = (MenuHostHelper) first;
                MenuProvider menuProvider = (MenuProvider) second;
                // Only ON_DESTROY passes the provider to menuHostHelper.c; every other event is
                // ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.c(menuProvider);
                    return;
                }
                return;
            case 5:
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = (CelestialObjectPopupViewModel) first;
                State popupState = (State) second;
                // Event order as mapped by the app's Kotlin `when`
                switch (MobileObservatoryAppKt.WhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()]) {
                    case 1:
                        // Realtime updates restart only while the popup state reports it visible,
                        // so a hidden popup stays idle after this event.
                        if (((CelestialObjectPopupState) popupState.getValue()).isVisible) {
                            celestialObjectPopupViewModel.startRealtimeUpdates();
                        }
                        break;
                    case 2:
                        Job updateJob = celestialObjectPopupViewModel.realtimeUpdateJob;
                        // A null job is skipped, so this case does nothing when no update job is
                        // held.
                        if (updateJob != null) {
                            ((JobSupport) updateJob).a(null);
                        }
                        break;
                    default:
                        break;
                }
                return;
            default:
                MutableState lastEvent = (MutableState) first;
                StreetViewPanoramaView streetViewPanoramaView = (StreetViewPanoramaView) second;
                event.a();
                switch (event) {
                    // onCreate gets an empty Bundle unless the last recorded event was ON_STOP;
                    // from any other value, such as the initial state, the view is created.
                    case ON_CREATE:
                        if (lastEvent.getValue() != Lifecycle.Event.ON_STOP) {
                            streetViewPanoramaView.onCreate(new Bundle());
                        }
                        break;
                    case ON_START:
                        streetViewPanoramaView.onStart();
                        break;
                    case ON_RESUME:
                        streetViewPanoramaView.onResume();
                        break;
                    case ON_PAUSE:
                        streetViewPanoramaView.onPause();
                        break;
                    case ON_STOP:
                        streetViewPanoramaView.onStop();
                        break;
                    // ON_DESTROY makes no view call but still reaches the line below and is
                    // recorded as the last event.
                    case ON_DESTROY:
                        break;
                    // Any other event, such as ON_ANY, throws IllegalStateException through
                    // NullCheckHelper and returns before lastEvent is updated.
                    default:
                        NullCheckHelper.throwIllegalState();
                        return;
                }
                // Recording the event after the switch is what lets a later ON_CREATE see an
                // earlier ON_STOP.
                lastEvent.setValue(event);
                return;
        }
    }
}
