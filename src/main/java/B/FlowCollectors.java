/*
 * Receives each value a coroutine flow emits and decides by kind what to do with it. Only kind 4
 * is handled: the value is stored on the ListeningService held in target, and then the service's
 * notification is refreshed.
 */
package B;

import app.cache.UserSettings;
import com.vinylnowplaying.service.ListeningService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's flow collectors, chosen by kind. Kind 4 is the listening service's settings
 * collector: it keeps the latest settings on the service and refreshes its notification.
 */
public final class FlowCollectors implements FlowCollector<Object> {
    public final int kind;
    public final Object target;

    /**
     * target must match kind; for kind 4 it has to be a ListeningService, or the cast in emit
     * throws on the first emission.
     */
    public FlowCollectors(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 4:
                ListeningService service = (ListeningService) target;
                // Stored before refreshNotification runs, so the refresh sees the newly emitted
                // settings.
                service.currentSettings = (UserSettings) value;
                service.refreshNotification();
                return Unit.INSTANCE;
            default:
                // Any other kind fails on its first emission instead of dropping the value.
                throw new IllegalStateException("No collector of kind " + kind);
        }
    }
}
