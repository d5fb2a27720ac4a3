/*
 * A lazily created singleton that runs message queries on executors from TBasePresenter. It
 * reports back on the main thread through BuiCallback.onSuccess with code 0 and a boolean.
 * pullNewMsg builds a list of 30 generated entities and reports whether that list is non-empty. An
 * AtomicBoolean allows only one pull to run at a time. A call made while a pull is running is
 * dropped, and its callback is never called.
 */
package com.melnevan.dialeiapp.team2.modules.msg.manager;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @description 消息管理器
 */
@Deprecated
public class MsgManager extends TBasePresenter {

//    单例
    private static volatile MsgManager sInstance = null;

    /** 同一时间只有一个拉取新消息请求 */
    private AtomicBoolean mPulling;

    /**
     * The flag starts false, so the first pull is allowed to run.
     */
    private MsgManager() {
        mPulling = new AtomicBoolean(false);
    }

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads. The second null check inside the lock stops two threads that passed the first check
     * from each building an instance.
     */
    public static MsgManager getInstance() {
        if (sInstance == null) {
            synchronized (MsgManager.class) {
                if (sInstance == null) {
                    sInstance = new MsgManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 拉取新的消息
     * @param callback 回调接口
     */
    public void pullNewMsg(final BuiCallback callback){
        // compareAndSet claims the flag in one atomic step. If another pull holds it, this method
        // returns at once and does nothing.
        if(mPulling.compareAndSet(false,true)){
            getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
//                    执行拉取新消息
                    List<MessageEntity> data = new ArrayList<>();
                    for(int i = 0; i < 30; i++){
                        MessageEntity entity = new MessageEntity();
                        entity.messageId = i;
                        entity.sourceId = "201801111234" + i;
                        entity.title = "新订单来了";
                        entity.content = "您的订单已收到,正在打包.";
                        entity.type = i % 2;
                        data.add(entity);
                    }

                    final boolean hasNew = !EmptyUtils.isEmpty(data);

//                    回调
                    executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null callback is allowed, and the work still runs.
                            if(callback != null){
                                callback.onSuccess(0, hasNew);
                            }
                        }
                    });
                    // The flag is cleared once the callback is posted, not when it runs. A new
                    // pull can therefore start before the previous result reaches the main thread.
                    mPulling.set(false);
                }
            });
        }
    }

    /**
     * 是否有新消息
     */
    public void hasNewMsg(final BuiCallback callback){
//        执行查询是否有新消息
        getCachedExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                List data = null;
                final boolean hasNew = !EmptyUtils.isEmpty(data);

                executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null){
                            callback.onSuccess(0, hasNew);
                        }
                    }
                });
            }
        });
    }

    /**
     * 清空已读信息
     */
    public void clearReaded(){

    }

}
