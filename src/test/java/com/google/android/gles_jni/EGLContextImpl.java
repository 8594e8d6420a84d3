// Stand-in under Robolectric for the phone's EGL context binding (Android's EGLContextImpl, whose GL is native): its GL draws nothing and reads back zeros.
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (gl, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return false;
            if (type == void.class || !type.isPrimitive()) return null;
            return type == float.class ? 0f : type == long.class ? 0L : (Object) 0;
        });
    }
}
