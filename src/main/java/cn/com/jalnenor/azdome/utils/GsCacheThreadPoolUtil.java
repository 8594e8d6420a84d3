/*
 * Process-wide holder of one single-thread executor, so submitted runnables run one at a time in
 * the order they were added. The instance is created lazily through a holder class, and a
 * shut-down executor is replaced the next time a task is added.
 */
package cn.com.jalnenor.azdome.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PackageName  cn.com.jalnenor.azdome.utils
 */

public class GsCacheThreadPoolUtil {

    /**
     * This static field is set by the private constructor and replaced in addThreadRunnable after
     * a shutdown.
     */
    private static ExecutorService singleThreadPool;

    private GsCacheThreadPoolUtil() {
        singleThreadPool = Executors.newSingleThreadExecutor();
    }

    private static class utilHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM's class
         * initialisation makes that creation happen once, even across threads.
         */
        private static final GsCacheThreadPoolUtil instance = new GsCacheThreadPoolUtil();
    }

    public static GsCacheThreadPoolUtil getInstance() {
        return utilHolder.instance;
    }

    /**
     * @param runnable 线程任务
     * 可以添加任务到线程池的方法
     */
    public void addThreadRunnable(Runnable runnable) {
        // Tasks added after shutThreadPoolDown still run, on a fresh single-thread executor.
        if (singleThreadPool.isShutdown()) {
            //关闭线程池后 重新新建
            singleThreadPool = Executors.newSingleThreadExecutor();
        }
        singleThreadPool.execute(runnable);
    }

    /**
     * 关闭方法
     */
    public void shutThreadPoolDown() {
        //判断当前线程池是否已关闭
        if (singleThreadPool.isShutdown()) {
            //线程池已关闭就return
            return;
        }
        // shutdownNow interrupts the running task and drops any tasks still queued.
        singleThreadPool.shutdownNow();
    }
}
