/*
 * Reacts to a tap on a search result. Kind 0 treats the target as a SolarSystemObject and every
 * other kind treats it as a CelestialObject; past the cast, all three branches run the same steps.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Click handler for a search result: passes name, display name and type to the selection callback
 * if there is one, otherwise hands the object to the view model; then calls onDone.
 */
public final class SearchResultClickHandler implements Function1 {

  public final int kind;
  public final Function3 onSelected;
  public final Context context;
  public final SearchViewModelImpl viewModel;
  /**
   * Invoked on every path, after the selection or view model work, so it must not be null.
   */
  public final Function0 onDone;

  public SearchResultClickHandler(final Function3 onSelected, final Context context,
      final SearchViewModelImpl viewModel, final Function0 onDone, final int kind) {
    this.kind = kind;
    this.onSelected = onSelected;
    this.context = context;
    this.viewModel = viewModel;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke(final Object target) {
    // A target of the wrong type for the kind throws ClassCastException before any callback runs.
    switch (this.kind) {
      case 0: {
        SolarSystemObject object = (SolarSystemObject) target;
        Function3 onSelected = this.onSelected;
        if (onSelected != null) {
          String name = object.getName();
          String displayName = object.getDisplayName(this.context);
          // A null display name falls back to the raw name, so in that case the callback gets the
          // name twice; the type is passed as the string from getType().name().
          onSelected.invoke(name, displayName == null ? object.getName() : displayName, object.getType().name());
        } else {
          // The object is added to history before centerObjectAtCurrentTime is called with it.
          this.viewModel.addToHistory(object);
          this.viewModel.centerObjectAtCurrentTime(object);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
      }
      case 1: {
        // This branch writes the same display name fallback in two steps instead of with a
        // ternary.
        CelestialObject object = (CelestialObject) target;
        Function3 onSelected = this.onSelected;
        if (onSelected != null) {
          String name = object.getName();
          String displayName = object.getDisplayName(this.context);
          if (displayName == null) {
            displayName = object.getName();
          }
          onSelected.invoke(name, displayName, object.getType().name());
        } else {
          this.viewModel.addToHistory(object);
          this.viewModel.centerObjectAtCurrentTime(object);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
      }
      // Every kind other than 0 and 1 lands here and behaves exactly as kind 1.
      default: {
        CelestialObject object = (CelestialObject) target;
        Function3 onSelected = this.onSelected;
        if (onSelected != null) {
          String name = object.getName();
          String displayName = object.getDisplayName(this.context);
          if (displayName == null) {
            displayName = object.getName();
          }
          onSelected.invoke(name, displayName, object.getType().name());
        } else {
          this.viewModel.addToHistory(object);
          this.viewModel.centerObjectAtCurrentTime(object);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
