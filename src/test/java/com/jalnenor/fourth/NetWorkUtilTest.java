/*
 * Starts two internet checks at once and checks that each callback runs exactly once. A default
 * ProxySelector blocks until a latch opens, which keeps both outgoing connections from going
 * ahead. Only the 3 s timers can answer while the main looper is advanced.
 */
package com.jalnenor.fourth;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The internet check: each call answers once, by the reply or by its 3 s timer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetWorkUtilTest {

    @Test
    public void twoChecksAtOnceEachGetTheirAnswer() {
        // The requests are held before they connect, so both checks are still pending when the timers run.
        CountDownLatch hold = new CountDownLatch(1);
        // The system selector is saved so the finally block can restore it for other tests.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                try {
                    // Holds the connecting thread for up to 10 s, longer than the 3 s the looper
                    // is advanced below.
                    hold.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        try {
            NetWorkUtil.isInternetAvailable(RuntimeEnvironment.getApplication(), ok -> first.incrementAndGet());
            NetWorkUtil.isInternetAvailable(RuntimeEnvironment.getApplication(), ok -> second.incrementAndGet());
            // Advancing the main looper by 3 s fires both timers while the requests are still
            // held.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        } finally {
            // Releasing the latch lets the held requests go on. A reply that comes late must not
            // run a callback a second time, which the counts of 1 check.
            hold.countDown();
            ProxySelector.setDefault(system);
        }
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }
}
