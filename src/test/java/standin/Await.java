package standin;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/** Test scaffolding: waits for the app's background work (cams and servers answer on other threads). */
public final class Await {
    private Await() {
    }

    /** Runs the main looper's due work (where a Robolectric test has one) until done holds, then once more; fails the test after ten seconds. */
    public static void until(BooleanSupplier done) {
        until(done, Duration.ZERO, Duration.ofSeconds(10));
    }

    /**
     * Runs the main looper until done holds, moving its clock on by step a round (ZERO: only the
     * work that is due), then runs the work due once more; fails the test once timeout has passed.
     */
    public static void until(BooleanSupplier done, Duration step, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("not done within " + timeout.toMillis() + " ms");
            }
            if (Looper.getMainLooper() == null) {
                // a plain JUnit test: no looper to run
            } else if (step.isZero()) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } else {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
        if (Looper.getMainLooper() != null) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
