// Stand-in for WifiUtils' Elvis: a holder of a value that may be null, running a consumer only when it is not.
package com.thanosfisherman.wifiutils.utils;

import java.util.function.Consumer;

public final class Elvis<T> {
    private final T mValue;

    private Elvis(T value) {
        mValue = value;
    }

    public static <T> Elvis<T> of(T value) {
        return new Elvis<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (mValue != null) consumer.accept(mValue);
    }
}
