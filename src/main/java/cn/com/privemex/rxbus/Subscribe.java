package cn.com.privemex.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an object handed to {@link RxBus#register(Object)} as the receiver of the
 * events sent with the given code. The method takes the event's data as its only parameter, or no
 * parameter when it does not need it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code();
}
