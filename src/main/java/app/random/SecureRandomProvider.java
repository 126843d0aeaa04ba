/*
 * Supplies the calling thread's ThreadLocalRandom as the backing Random for Kotlin's platform
 * random wrapper, fetching it fresh on each getImpl call; the null check fails fast and names the
 * call.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SecureRandomProvider extends kotlin.random.AbstractPlatformRandom {
    @Override 
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
