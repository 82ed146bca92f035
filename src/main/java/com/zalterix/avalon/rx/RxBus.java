/*
 * Process-wide event bus: post pushes any object into one shared subject, and observe hands
 * subscribers only the posted objects of the requested class.
 */
package com.zalterix.avalon.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * The serialized wrapper lets post be called from several threads; PublishSubject delivers
     * only events posted after subscribing.
     */
    private final Subject subject = new SerializedSubject(PublishSubject.create());
    private static volatile RxBus instance;
    public Throwable error;

    public static RxBus getInstance() {
        RxBus r = instance;
        if (r == null) {
            synchronized(RxBus.class) {
                r = instance;
                if(r == null) {
                    r = new RxBus();
                    instance = r;
                }
            }
        }
        return r;
    }

    public void post(Object message) {
        subject.onNext(message);
    }

    public <T> Observable<T> observe(Class<T> tClass) {
        return subject.ofType(tClass);
    }
}
