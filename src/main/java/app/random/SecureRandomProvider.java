package app.random;

import b9.d_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SecureRandomProvider extends c9.a_2 {
    @Override 
    public final Random b() {
        // ThreadLocalRandom belongs to the calling thread, so the returned Random should stay on
        // that thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        d_2.c(current, "current()");
        return current;
    }
}
