/*
 * Exercises the SocketService singleton against the socket server from TestServers. One test
 * connects, sends a game frame and checks both the framed text captured on the server side and the
 * parsed reply that arrives on RxBus; the other shows that with the socket setting cleared no
 * connection is made. Replies pass from the RxBus callback to the test through a blocking queue,
 * so the test can wait for them with a timeout. tearDown shuts the service down and restores the
 * setting so later tests can connect again.
 */
package com.zalterix.avalon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalterix.avalon.model.SocketClosureBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.stub.server.GameSocketStub;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import rx.Subscription;
import rx.functions.Action1;

public class SocketServiceTest {

    private final BlockingQueue<SocketGetInfoAllBean> received = new LinkedBlockingQueue<>();
    private Subscription subscription;

    @After
    public void tearDown() throws Exception {
        SocketService.getInstance().shutdown(true);
        // Always restored, because the second test clears it and SocketService is a singleton that
        // later tests also use.
        System.setProperty(SocketService.SOCKET_SETTING, TestServers.socket().address());
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Test
    public void frameGoesOutLengthPrefixedAndTheReplyReachesRxBus() throws Exception {
        GameSocketStub server = TestServers.socket();
        subscription = RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .subscribe(new Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean bean) {
                        received.add(bean);
                    }
                });
        SocketService.getInstance().connect();
        // Connecting does not finish inside connect(): the flag is polled every 50 ms, for at most
        // 100 rounds, about five seconds, before the assert.
        for (int i = 0; i < 100 && !SocketService.getInstance().connected; i++) {
            Thread.sleep(50);
        }
        assertTrue(SocketService.getInstance().connected);

        String frame = "#-106#{\"account\":\"10001\",\"roleMissionState\":\"-106\",\"avatar\":\"1\","
                + "\"nickname\":\"alpha\",\"videoFlag\":true,\"room\":\"-1\"}";
        SocketService.getInstance().sendMessage(null, frame);

        String wire = server.takeFrame(5000);
        SocketClosureBean.getInstance();
        // setJsonStr gives the framed form the service should have written, so comparing it with
        // the captured frame checks the length prefix as well as the body.
        assertEquals(SocketClosureBean.setJsonStr(frame), wire);
        SocketGetInfoAllBean reply = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(reply);
        assertEquals(-106, reply.getRoleMissionState());
        assertTrue(reply.getMy().isRoomOwn());
        // The expected password is looked up on the server for the room number in the reply, so
        // the reply must name the room the server created for this frame.
        assertEquals(server.roomPassword(reply.getR().getNo()), reply.getR().getPassword());
    }

    @Test
    public void withoutTheSettingNoConnectionIsMade() throws Exception {
        System.clearProperty(SocketService.SOCKET_SETTING);
        SocketService.getInstance().connect();
        // There is no flag to wait for here, so a fixed pause gives any connection attempt time to
        // happen before asserting that none did.
        Thread.sleep(300);
        assertFalse(SocketService.getInstance().connected);
    }
}
