/*
 * Responds to a lunar feature illumination by looking up its name in a map of lunar features. When
 * an entry is found, it stores freshly built feature info in a shared mutable state. The feature
 * list, context and three floats captured at construction are passed through to the info builder
 * on every call.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.astronomy.LunarFeature;
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LunarFeatureInfoHandler implements Function1 {
    public final Map featuresByName;
    public final List features;
    public final Context context;
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;
    public final MutableState infoState;

    public LunarFeatureInfoHandler(Map featuresByName, List features, Context context, double d, float firstValue, float secondValue, float thirdValue, MutableState infoState) {
        this.featuresByName = featuresByName;
        this.features = features;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.infoState = infoState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LunarFeatureIllumination illumination = (LunarFeatureIllumination) obj;
        float ignored = LunarTerminatorCardKt.cardPadding;
        String str = illumination.name;
        // The lookup is by exact name. A name with no entry, or one mapped to null, leaves
        // infoState unchanged, so whatever info it held before stays in place.
        LunarFeature lunarFeature = (LunarFeature) this.featuresByName.get(str);
        if (lunarFeature != null) {
            // New info is built on every successful call rather than cached, so it always reflects
            // the floats and list captured in this instance.
            this.infoState.setValue(MoonFeatureInfoDialogKt.buildFeatureInfo(lunarFeature, this.features, this.context, this.firstValue, this.secondValue, this.thirdValue));
        }
        return Unit.INSTANCE;
    }
}
