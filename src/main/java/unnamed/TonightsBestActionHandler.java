/*
 * Routes Tonights Best screen callbacks into one TonightsBestViewModel, with kind choosing the
 * action. Kinds 0 to 7 null-check their argument, forward it to a view model method and return
 * Unit. Any other kind maps a drawable name to a resource id and returns it as an Integer. Kinds 0
 * and 6 both open an event, and kinds 1 and 7 both toggle a notification, so either kind of each
 * pair behaves the same.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.CachedTonightsBest;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class TonightsBestActionHandler implements Function1 {
    public final int kind;
    public final TonightsBestViewModel viewModel;

    public TonightsBestActionHandler(TonightsBestViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TonightsBestViewModel tonightsBestViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A null id throws NullPointerException here, before openEvent is reached.
                String str = (String) obj;
                str.getClass();
                tonightsBestViewModel.openEvent(str);
                return unit;
            case 1:
                // The whole EventUiModel is passed to toggleNotification, not only an id.
                EventUiModel eventUiModel = (EventUiModel) obj;
                eventUiModel.getClass();
                tonightsBestViewModel.toggleNotification(eventUiModel);
                return unit;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                tonightsBestViewModel.setPreviewTitle(str2);
                return unit;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                tonightsBestViewModel.setNotes(str3);
                return unit;
            case 4:
                String str4 = (String) obj;
                str4.getClass();
                tonightsBestViewModel.setSearchText(str4);
                return unit;
            case 5:
                String str5 = (String) obj;
                str5.getClass();
                tonightsBestViewModel.openObject(str5);
                return unit;
            case 6:
                String str6 = (String) obj;
                str6.getClass();
                tonightsBestViewModel.openEvent(str6);
                return unit;
            case 7:
                EventUiModel eventUiModel2 = (EventUiModel) obj;
                eventUiModel2.getClass();
                tonightsBestViewModel.toggleNotification(eventUiModel2);
                return unit;
            default:
                // Resolves a drawable resource id by name, falling back to the events icon.
                String str7 = (String) obj;
                CachedTonightsBest cachedTonightsBest = TonightsBestViewModel.cachedTonightsBest;
                // This null check sits outside the try, so a null name throws instead of falling
                // back to the icon.
                str7.getClass();
                Context context = tonightsBestViewModel.context;
                try {
                    Resources resources = context.getResources();
                    String packageName = context.getPackageName();
                    // getIdentifier returns 0 when no drawable has that name, for example a
                    // misspelled key. The next lines turn that 0 into the fallback.
                    int identifier = resources.getIdentifier(str7, "drawable", packageName);
                    Integer valueOf = Integer.valueOf(identifier);
                    if (identifier == 0) {
                        valueOf = null;
                    }
                    // Any nonzero id is returned unchanged, and zero becomes icon_events.
                    return Integer.valueOf(valueOf != null ? valueOf.intValue()
                            : com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events);
                } catch (Exception e) {
                    // Failures from the resource lookup are logged under the TonightsBestViewModel
                    // tag and still return the fallback. Callers therefore get a drawable id for
                    // any non-null name.
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("TonightsBestViewModel");
                    forest.j("Failed to resolve drawable: ".concat(str7), e);
                    return Integer.valueOf(com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events);
                }
        }
    }
}
