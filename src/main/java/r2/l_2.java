/*
 * Immutable request record holding the request time, the request uptime, client info c, an
 * optional numeric source d, an optional source name e and the event list f, with the quality tier
 * fixed at w_2.DEFAULT. equals and hashCode cover every field plus that constant. d and e may be
 * null, but c and f are dereferenced directly and must be set.
 */
package r2;

import java.util.ArrayList;

public final class l_2 extends s_2 {
  public final long a;
  public final long b;
  public final j c;
  public final Integer d;
  public final String e;
  public final ArrayList f;

  public l_2(
          long requestTimeMs,
          long requestUptimeMs,
          j clientInfo,
          Integer logSource,
          String logSourceName,
          ArrayList logEvents) {
    this.a = requestTimeMs;
    this.b = requestUptimeMs;
    this.c = clientInfo;
    this.d = logSource;
    this.e = logSourceName;
    this.f = logEvents;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof s_2) {
      l_2 that = (l_2) o;
      return this.a == that.a
              && this.b == that.b
              && this.c.equals(that.c)
              && (this.d == null ? that.d == null : this.d.equals(that.d))
              && (this.e == null ? that.e == null : this.e.equals(that.e))
              && this.f.equals(that.f)
              && w_2.DEFAULT.equals(w_2.DEFAULT);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    hash *= 1000003;
    // Folds each long to an int by XOR-ing its high and low 32 bits; for example, a =
    // 0x1_0000_0002 gives 1 ^ 2 = 3.
    hash ^= (int) ((a >>> 32) ^ a);
    hash *= 1000003;
    hash ^= (int) ((b >>> 32) ^ b);
    hash *= 1000003;
    hash ^= c.hashCode();
    hash *= 1000003;
    hash ^= (d == null) ? 0 : d.hashCode();
    hash *= 1000003;
    hash ^= (e == null) ? 0 : e.hashCode();
    hash *= 1000003;
    // ArrayList hashes by its elements, so the events' contents, not the list's identity, decide
    // the hash.
    hash ^= f.hashCode();
    hash *= 1000003;
    hash ^= w_2.DEFAULT.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return "LogRequest{"
            + "requestTimeMs=" + a
            + ", requestUptimeMs=" + b
            + ", clientInfo=" + c
            + ", logSource=" + d
            + ", logSourceName=" + e
            + ", logEvents=" + f
            + ", qosTier=" + w_2.DEFAULT
            + "}";
  }
}
