/*
 * Binds a callback to one EventUiModel and, when invoked, passes it an argument chosen by action:
 * the eventId for actions 0 and 3 to 6, a VisibilityState computed from the event for action 7,
 * and the event itself for every other value. The result is always Unit. Action and callback have
 * to be created as a matching pair so the callback gets the argument type it expects.
 */
package unnamed;

import com.sollazo.feature.events.presentation.EventObservability;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventActionCallback implements Function0 {
	public final int action;
	public final Function1 callback;
	public final EventUiModel event;

	public EventActionCallback(Function1 callback, EventUiModel event, int action) {
		this.action = action;
		this.callback = callback;
		this.event = event;
	}

	@Override
	public final Object invoke() {
		int i = action;
		Unit unit;
		EventUiModel event = this.event;
		Function1 function1 = callback;
		switch (i) {
			case 0: {
				function1.invoke(event.eventId);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 1: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 2: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 3: {
				float f = EventDetailScreenKt.defaultSpacing;
				function1.invoke(event.eventId);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 4: {
				float f2 = EventDetailScreenKt.defaultSpacing;
				function1.invoke(event.eventId);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 5: {
				float f3 = EventDetailScreenKt.defaultSpacing;
				function1.invoke(event.eventId);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 6: {
				float f4 = EventDetailScreenKt.defaultSpacing;
				function1.invoke(event.eventId);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 7: {
				// Checks run in priority order: not visible wins over everything, then a local
				// horizon block, then CHALLENGING_TWILIGHT_OPTICS, then whether the event time
				// itself is visible.
				boolean isVisible = event.isVisible;
				boolean isVisibleAtEventTime = event.isVisibleAtEventTime;
				boolean blockedByLocalHorizonAtSuggestedTime = event.blockedByLocalHorizonAtSuggestedTime;
				EventObservability eventObservability = event.observability;
				// A null observability throws NullPointerException here, before the callback runs,
				// even when isVisible is false.
				eventObservability.getClass();
				// Example: isVisible true, not blocked, any other observability and
				// isVisibleAtEventTime false gives VISIBLE_AT_OTHER_TIME.
				function1.invoke(!isVisible ? VisibilityState.NOT_VISIBLE :
						blockedByLocalHorizonAtSuggestedTime ? VisibilityState.BLOCKED_BY_LOCAL_HORIZON :
								eventObservability == EventObservability.CHALLENGING_TWILIGHT_OPTICS
										? VisibilityState.CHALLENGING_TWILIGHT_OPTICS
										: !isVisibleAtEventTime ? VisibilityState.VISIBLE_AT_OTHER_TIME
												: VisibilityState.VISIBLE_AT_EVENT_TIME);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 8: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 9: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 10: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 11: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 12: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 13: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
			// Any action above 13 or below 0 also lands here and passes the whole event.
			default: {
				function1.invoke(event);
				unit = Unit.INSTANCE;
				return unit;
			}
		}
	}
}
