/*
 * Wraps one h_2 client-info value together with a client type that is fixed at ANDROID_FIREBASE.
 * equals, hashCode and toString depend only on the wrapped a and that constant, and a.equals and
 * a.hashCode are called directly, so a must be non-null.
 */
package r2;

/**
 * Contains information about the Android client.
 */

public final class j extends q_2 {
  public final h_2 a;

  public j(h_2 androidClientInfo) {
    this.a = androidClientInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof q_2) {
      j that = (j) o;
      return p_2.ANDROID_FIREBASE.equals(p_2.ANDROID_FIREBASE)
              && this.a.equals(that.a);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    hash *= 1000003;
    hash ^= p_2.ANDROID_FIREBASE.hashCode();
    hash *= 1000003;
    hash ^= a.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return "ClientInfo{"
            + "clientType=" + p_2.ANDROID_FIREBASE
            + ", androidClientInfo=" + a
            + "}";
  }
}
