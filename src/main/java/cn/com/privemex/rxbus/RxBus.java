package cn.com.privemex.rxbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by integer codes. register(subscriber) subscribes every method of the
 * subscriber annotated with {@link Subscribe}; send(code, data) hands data to each such method
 * whose code matches and whose parameter type accepts the data, on the sending thread.
 * unRegister(subscriber) ends all of them.
 */
public class RxBus {
    private static final String TAG = "RxBus";

    private static volatile RxBus defaultInstance;

    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();

    private final Map<Object, List<Disposable>> subscriptionsBySubscriber = new HashMap<>();

    public static RxBus get() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Subscribes the annotated methods of subscriber. A second call for the same object before
     * unRegister does nothing, so no event is delivered twice.
     */
    public void register(Object subscriber) {
        synchronized (subscriptionsBySubscriber) {
            if (subscriptionsBySubscriber.containsKey(subscriber)) {
                return;
            }
            List<Disposable> disposables = new ArrayList<>();
            for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class;
                 clazz = clazz.getSuperclass()) {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || method.getParameterTypes().length > 1) {
                        continue;
                    }
                    method.setAccessible(true);
                    disposables.add(subscribeMethod(subscriber, method, subscribe.code()));
                }
            }
            subscriptionsBySubscriber.put(subscriber, disposables);
        }
    }

    private Disposable subscribeMethod(Object subscriber, Method method, int code) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        Class<?> dataType = parameterTypes.length == 0 ? null : boxed(parameterTypes[0]);
        return bus.filter(message -> message.code == code
                        && (dataType == null || (message.data != null && dataType.isInstance(message.data))))
                .subscribe(message -> invoke(subscriber, method, dataType == null ? null : message.data),
                        throwable -> Log.e(TAG, "bus stream failed", throwable));
    }

    private static void invoke(Object subscriber, Method method, Object data) {
        try {
            if (data == null) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, data);
            }
        } catch (InvocationTargetException e) {
            // A failing handler must not end the subscription of the others.
            Log.e(TAG, "subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + method + " not accessible", e);
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    public void unRegister(Object subscriber) {
        List<Disposable> disposables;
        synchronized (subscriptionsBySubscriber) {
            disposables = subscriptionsBySubscriber.remove(subscriber);
        }
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
        }
    }

    public void send(int code, Object data) {
        bus.onNext(new Message(code, data));
    }

    /**
     * Sends an event without data; it reaches the handlers of this code that take no parameter.
     */
    public void send(int code) {
        bus.onNext(new Message(code, null));
    }

    private static final class Message {
        final int code;
        final Object data;

        Message(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }
}
