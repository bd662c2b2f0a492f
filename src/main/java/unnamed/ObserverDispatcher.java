/*
 * Adapts an Observer to one of five targets, stored as a plain Object and cast on every change
 * according to kind. Kinds 0, 1 and 3 forward the new value to a producer scope, a Compose state
 * or an AsyncTransformer. Kind 2 fans a result out to registered executors. Any other kind starts
 * or stops a dashboard time ticker.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.channels.ProducerScope;

// The kind picks which observer body this instance runs.
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ProducerScope) obj2).k(obj);
                return;
            case 1:
                ((MutableState) obj2).setValue(obj);
                return;
            case 2:
                LiveDataObservable.Result result = (LiveDataObservable.Result) obj;
                HashMap hashMap;
                // The map is copied while holding the lock on b, so the loop below runs without
                // the lock and iterates the entries present at copy time even if b changes
                // meanwhile.
                synchronized (((LiveDataObservable) obj2).b) {
                    hashMap = new HashMap(((LiveDataObservable) obj2).b);
                }
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((Executor) entry.getValue()).execute(new HandlerRunnable(7, entry, result));
                }
                return;
            case 3:
                ((AsyncTransformer) obj2).invoke(obj);
                return;
            // Here the value must be a Boolean. True starts the ticker. False cancels any running
            // job, clears the field and stops the ticker controller, even when no job existed.
            default:
                ObservatoryDashboardViewModel observatoryDashboardViewModel = (ObservatoryDashboardViewModel) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    observatoryDashboardViewModel.startDashboardTimeTicker();
                    return;
                }
                Job job = observatoryDashboardViewModel.timeTickerJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                observatoryDashboardViewModel.timeTickerJob = null;
                observatoryDashboardViewModel.tickerController.stop();
                return;
        }
    }
}
