/*
 * Runs submitted Runnables one at a time, in submission order, on a single background thread held
 * by a lazily created singleton. shutThreadPoolDown stops the executor with shutdownNow, which
 * interrupts the running task and drops the queued ones. The next addThreadRunnable then creates a
 * new executor, so the pool can restart. Both methods are synchronized so that checking and
 * replacing the shared executor cannot interleave.
 */
package cn.com.jalnenor.azdome.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装好Runnable,直接调用addThreadRunnable方法添加到线程池中
 */
public class MStarCacheThreadPoolUtil {

    /**
     * Static, but assigned in the private constructor, so it exists only after getInstance is
     * first called.
     */
    private static ExecutorService singleThreadPool;
    //静态内部类
    private static class utilHolder {
        /**
         * 静态初始化器，由JVM来保证线程安全
         */
        private static final MStarCacheThreadPoolUtil instance = new MStarCacheThreadPoolUtil();
    }
    //单一的线程池-任务队列
    private MStarCacheThreadPoolUtil(){
        singleThreadPool = Executors.newSingleThreadExecutor();
    }

    public static MStarCacheThreadPoolUtil getInstance(){
        return utilHolder.instance;
    }

    public synchronized void addThreadRunnable(Runnable mTask){
        //查看线程池是否被关闭
        if(singleThreadPool.isShutdown()){
            singleThreadPool = Executors.newSingleThreadExecutor();
        }
        singleThreadPool.execute(mTask);
    }

    public synchronized void shutThreadPoolDown(){
        //查看线程池是否被关闭
        if(singleThreadPool.isShutdown()){
            return;
        }
        singleThreadPool.shutdownNow();
    }

}
