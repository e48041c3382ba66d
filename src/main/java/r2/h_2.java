/*
 * Immutable value that records the SDK version, device build details, locale, country, carrier
 * code and application build, with value-based equality, hashing and a labelled string form.
 * equals and hashCode both treat null fields consistently: two nulls compare equal and a null
 * contributes 0 to the hash. Two instances built from the same twelve arguments therefore compare
 * equal and hash alike.
 */
package r2;

import o.F_2;

/**
 * Contains information about the current App and Device.
 */

public final class h_2 extends a_2 {
  /**
   * Fields a through l hold the constructor arguments in parameter order, from sdkVersion to
   * applicationBuild; any of them may be null.
   */
  public final Integer a;
  public final String b;
  public final String c;
  public final String d;
  public final String e;
  public final String f;
  public final String g;
  public final String h;
  public final String i;
  public final String j;
  public final String k;
  public final String l;

  public h_2(
          Integer sdkVersion,
          String model,
          String hardware,
          String device,
          String product,
          String osBuild,
          String manufacturer,
          String fingerprint,
          String locale,
          String country,
          String mccMnc,
          String applicationBuild) {
    this.a = sdkVersion;
    this.b = model;
    this.c = hardware;
    this.d = device;
    this.e = product;
    this.f = osBuild;
    this.g = manufacturer;
    this.h = fingerprint;
    this.i = locale;
    this.j = country;
    this.k = mccMnc;
    this.l = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof a_2) {
      h_2 that = (h_2) o;
      // Compares each field null-safely in turn; the first mismatch ends the chain and the result
      // is false.
      return (this.a == null ? that.a == null : this.a.equals(that.a))
              && (this.b == null ? that.b == null : this.b.equals(that.b))
              && (this.c == null ? that.c == null : this.c.equals(that.c))
              && (this.d == null ? that.d == null : this.d.equals(that.d))
              && (this.e == null ? that.e == null : this.e.equals(that.e))
              && (this.f == null ? that.f == null : this.f.equals(that.f))
              && (this.g == null ? that.g == null : this.g.equals(that.g))
              && (this.h == null ? that.h == null : this.h.equals(that.h))
              && (this.i == null ? that.i == null : this.i.equals(that.i))
              && (this.j == null ? that.j == null : this.j.equals(that.j))
              && (this.k == null ? that.k == null : this.k.equals(that.k))
              && (this.l == null ? that.l == null : this.l.equals(that.l));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order affects
    // the result and int overflow simply wraps. For example, starting at 1 with a null sdkVersion,
    // the value after the first field is 1000003.
    int hash = 1;
    hash *= 1000003;
    hash ^= (a == null) ? 0 : a.hashCode();
    hash *= 1000003;
    hash ^= (b == null) ? 0 : b.hashCode();
    hash *= 1000003;
    hash ^= (c == null) ? 0 : c.hashCode();
    hash *= 1000003;
    hash ^= (d == null) ? 0 : d.hashCode();
    hash *= 1000003;
    hash ^= (e == null) ? 0 : e.hashCode();
    hash *= 1000003;
    hash ^= (f == null) ? 0 : f.hashCode();
    hash *= 1000003;
    hash ^= (g == null) ? 0 : g.hashCode();
    hash *= 1000003;
    hash ^= (h == null) ? 0 : h.hashCode();
    hash *= 1000003;
    hash ^= (i == null) ? 0 : i.hashCode();
    hash *= 1000003;
    hash ^= (j == null) ? 0 : j.hashCode();
    hash *= 1000003;
    hash ^= (k == null) ? 0 : k.hashCode();
    hash *= 1000003;
    hash ^= (l == null) ? 0 : l.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    // Builds text of the form AndroidClientInfo{sdkVersion=..., model=..., ...}; StringBuilder
    // prints null fields as "null", and the last field l and the closing brace are handed to F_2.f
    // together with the builder.
    return F_2.f(new StringBuilder("AndroidClientInfo{sdkVersion=").append(a)
            .append(", model=").append(b)
            .append(", hardware=").append(c)
            .append(", device=").append(d)
            .append(", product=").append(e)
            .append(", osBuild=").append(f)
            .append(", manufacturer=").append(g)
            .append(", fingerprint=").append(h)
            .append(", locale=").append(i)
            .append(", country=").append(j)
            .append(", mccMnc=").append(k)
            .append(", applicationBuild="), l, "}");
  }
}
