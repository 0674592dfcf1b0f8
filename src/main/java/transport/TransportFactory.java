/*
 * Builds an EventSender<T> from a key, a class and a d_2<T, byte[]> converter; the deprecated form
 * drops the b_2 argument.
 */
package transport;

import transport.b_2;
import transport.d_2;

public interface TransportFactory {

    <T> EventSender<T> getTransport(String metricsKey, Class<T> requestType, b_2 sendPayloadAsJson, d_2<T, byte[]> metricsConverter);

    @Deprecated
    <T> EventSender<T> getTransportLegacy(String metricsKey, Class<T> requestType, d_2<T, byte[]> metricsConverter);
}
