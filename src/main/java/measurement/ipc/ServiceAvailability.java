/*
 * Single query that reports whether a service can currently be used.
 */
package measurement.ipc;

public interface ServiceAvailability {
    boolean isAvailable();
}
