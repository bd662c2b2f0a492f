/*
 * Wraps a solar-system view in a one-argument callback whose behaviour depends on branch. Code 0
 * takes a Boolean and posts a CallbackDispatcher4, built from the view and that flag, onto the
 * view's queue. Any other value takes a Context, null-checks it and returns the same view
 * instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SolarSystemViewCallback implements Function1 {
    public final int branch;
    public final NewSolarSystemOpenGLView solarView;

    public SolarSystemViewCallback(NewSolarSystemOpenGLView solarView, int branch) {
        this.branch = branch;
        this.solarView = solarView;
    }

    @Override
    public final Object invoke(Object argument) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        View solarView = this.solarView;
        switch (branch) {
            case 0:
                solarView.post(new CallbackDispatcher4(solarView, ((Boolean) argument).booleanValue(), 2));
                return unit;
            default:
                ((Context) argument).getClass();
                return solarView;
        }
    }
}
