/*
 * Returns the calling thread's ThreadLocalRandom from a(), so each thread uses its own generator
 * without sharing one Random.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import q5.a_2;

public final class ThreadLocalRandomSource extends a_2 {
    @Override // q5.a_2
    public final Random a() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.e("current(...)", current);
        return current;
    }
}
