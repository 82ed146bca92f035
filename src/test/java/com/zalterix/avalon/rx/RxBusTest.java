/*
 * Verifies that RxBus hands each posted object only to observers of that object's class, and that
 * observers stop receiving once unsubscribed. Both subscriptions go through the shared singleton,
 * so the test unsubscribes them itself before asserting.
 */
package com.zalterix.avalon.rx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;
import rx.functions.Action1;

public class RxBusTest {

    @Test
    public void postReachesOnlyObserversOfThatEventClass() {
        final List<String> strings = new ArrayList<>();
        final List<Integer> numbers = new ArrayList<>();
        Subscription s1 = RxBus.getInstance().observe(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                strings.add(s);
            }
        });
        Subscription s2 = RxBus.getInstance().observe(Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                numbers.add(i);
            }
        });
        RxBus.getInstance().post("invitationFriends");
        RxBus.getInstance().post(7);
        s1.unsubscribe();
        s2.unsubscribe();
        // Posted after both unsubscribes; if it were still delivered, strings would hold two
        // entries and the size check would fail.
        RxBus.getInstance().post("after");

        assertEquals(1, strings.size());
        assertEquals("invitationFriends", strings.get(0));
        assertEquals(1, numbers.size());
        assertEquals(Integer.valueOf(7), numbers.get(0));
    }
}
