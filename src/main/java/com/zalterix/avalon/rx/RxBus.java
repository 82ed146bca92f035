package com.zalterix.avalon.rx;

import d.g_2;
import d.k.c_2;
import d.k.e;
import d.k.f;

public class RxBus {

    private final f subject = new e(c_2.K());
    private static volatile RxBus instance;
    public Throwable error;

    public static RxBus getInstance() {
        // Double-checked locking: the volatile field is read once into a local and checked again
        // under the lock, so only one instance is ever built.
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

    public <T> g_2<T> observe(Class<T> tClass) {
        return subject.b(tClass);
    }
}
