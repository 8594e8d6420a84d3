package cn.com.privemex.rxbus;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {

    public static class Screen {
        final List<Object> got = new ArrayList<>();

        @Subscribe(code = 10004)
        public void rxBusEvent(Integer value) {
            got.add(value);
        }

        @Subscribe(code = 9002)
        public void rxSocketBusEvent(String xml) {
            got.add(xml);
        }

        @Subscribe(code = 65535)
        public void rxBusFleshEvent() {
            got.add("flesh");
        }

        @Subscribe(code = 10008)
        public void failing(Integer value) {
            got.add("failing " + value);
            throw new IllegalStateException("handler fault");
        }
    }

    @Test
    public void deliversByCodeAndTypeUntilUnregistered() {
        Screen screen = new Screen();
        RxBus.get().register(screen);
        RxBus.get().register(screen);
        try {
            RxBus.get().send(10004, 996);
            RxBus.get().send(10004, "not an Integer");
            RxBus.get().send(9002, "<Function/>");
            RxBus.get().send(65535);
            RxBus.get().send(10007, 0);
            RxBus.get().send(10008, 1);
            RxBus.get().send(10008, 2);
        } finally {
            RxBus.get().unRegister(screen);
        }
        RxBus.get().send(10004, 20001);

        List<Object> expected = new ArrayList<>();
        expected.add(996);
        expected.add("<Function/>");
        expected.add("flesh");
        expected.add("failing 1");
        expected.add("failing 2");
        assertEquals(expected, screen.got);
    }
}
