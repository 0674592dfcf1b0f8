package logging;

/**
 * The same logger as Logger2, under the name that some callers import.
 */
public class Logger extends Logger2 {
}
