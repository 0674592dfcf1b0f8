package app.log;

final class LogResponseValue extends LogResponse {

  private final long nextRequestWaitMillis;

  /** Constructs a new instance of the {@code LogResponse} object. */
  LogResponseValue(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  /**
   * Returns the minimum time in milliseconds for which the request should be delayed.
   */
  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    // Any LogResponse with the same wait time counts as equal, not only another LogResponseValue.
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      return (this.nextRequestWaitMillis
              == that.getNextRequestWaitMillis());
    }
    return false;
  }

  @Override public int hashCode() {
    final int prime = 1000003;
    int result = 1;
    result *= prime;
    // This folds the long's high and low halves together. For example, a wait of 5000 hashes to
    // 1000003 ^ 5000.
    result ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return result;
  }

  @Override
  public String toString() {
    return "LogResponse{"
            + "nextRequestWaitMillis="
            + nextRequestWaitMillis
            + "}";
  }
}
