/*
 * Hands an Event over alone or together with a g_2 callback.
 */
package transport;

import transport.g_2;

public interface EventSender<T> {
    void sendFireAndForget(Event<T> event);

    void send(Event<T> event, g_2 callback);
}
