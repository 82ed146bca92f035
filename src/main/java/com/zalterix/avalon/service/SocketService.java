package com.zalterix.avalon.service;

import android.content.Context;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zalterix.avalon.model.SocketClosureBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.rx.RxBus;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The game socket: one TCP connection to the game server, shared by every screen.
 *
 * Screens send "#code#json" (lobby, room) or "#code#room#json" (in game) frames. Each is written
 * with SocketClosureBean's framing: the byte length of payload plus newline as 8 digits, the
 * payload, a newline. The server's frames use the same framing. A JSON object payload is parsed
 * into SocketGetInfoAllBean and posted on RxBus; any other text payload is posted on RxBus as a
 * String (TeamActivity observes "invitationFriends" and "quitTeamRoom").
 *
 * Connecting, writing and closing run in order on one background thread, so a frame sent before
 * shutdown goes out before the socket closes. Reading runs on a thread of its own per connection.
 */
public class SocketService {

    /**
     * Setting (system property) with the game server's socket address as "host:port", e.g.
     * "127.0.0.1:9000". There is no built-in address: with the setting unset, connecting fails
     * like an unreachable server.
     */
    public static final String SOCKET_SETTING = "avalon.socket";

    private static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * A lost connection, or a failed attempt, is tried again after this delay until shutdown(true).
     */
    private static final int RECONNECT_DELAY_MS = 3000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Logger LOG = Logger.getLogger("SocketService");

    private static volatile SocketService instance;

    /**
     * True while the connection is open. The hall checks it before matching, joining or creating.
     */
    public volatile boolean connected;

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SocketService");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Gson gson = new Gson();

    // The fields below are used on the worker thread only.
    private Socket socket;
    private OutputStream out;
    private ScheduledFuture<?> reconnect;
    /**
     * Set by connect(), cleared by shutdown(true): while set, a lost connection is reopened.
     */
    private volatile boolean wanted;

    public static SocketService getInstance() {
        SocketService s = instance;
        if (s == null) {
            synchronized (SocketService.class) {
                s = instance;
                if (s == null) {
                    s = new SocketService();
                    instance = s;
                }
            }
        }
        return s;
    }

    /**
     * Opens the connection in the background and returns at once; connected turns true when it is
     * open. A failed attempt (no setting, server unreachable) leaves connected false and is retried
     * after RECONNECT_DELAY_MS. Does nothing more while a connection is open.
     */
    public void connect() {
        wanted = true;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                open();
            }
        });
    }

    /**
     * Connects for a push invite (room "r", password "p"), as connect() does. The join itself is
     * the -101 frame the hall's presenter sends for the push.
     */
    public void connectWithRequest(MiPushMessage push) {
        LOG.info("connect for push " + (push == null ? null : push.getExtra()));
        connect();
    }

    public void sendMessage(Context context, String frame) {
        sendMessage(frame);
    }

    public void send(Context context, String frame) {
        sendMessage(frame);
    }

    /**
     * Queues one frame; frames go out in the order sent. A frame sent while no connection is open
     * is dropped.
     */
    public void sendMessage(final String frame) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                write(frame);
            }
        });
    }

    /**
     * Closes the connection after the frames already sent. true: stays closed until connect() is
     * called again (log out). false: the connection is opened again after RECONNECT_DELAY_MS.
     */
    public void shutdown(final boolean forGood) {
        if (forGood) {
            wanted = false;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close();
                if (forGood) {
                    cancelReconnect();
                } else if (wanted) {
                    scheduleReconnect();
                }
            }
        });
    }

    private void open() {
        if (!wanted || socket != null) {
            return;
        }
        cancelReconnect();
        Socket s = new Socket();
        try {
            s.connect(address(), CONNECT_TIMEOUT_MS);
            s.setTcpNoDelay(true);
            s.setKeepAlive(true);
            out = s.getOutputStream();
            socket = s;
            connected = true;
            LOG.info("connected to " + s.getRemoteSocketAddress());
            startReader(s);
        } catch (IOException e) {
            LOG.log(Level.WARNING, "connect failed: " + e);
            try {
                s.close();
            } catch (IOException ignored) {
            }
            connected = false;
            scheduleReconnect();
        }
    }

    private void write(String frame) {
        if (socket == null) {
            LOG.warning("not connected, frame dropped: " + frame);
            return;
        }
        String wire;
        // SocketClosureBean keeps its buffer in static fields, so only one thread may frame at a time.
        synchronized (SocketClosureBean.class) {
            SocketClosureBean.getInstance();
            wire = SocketClosureBean.setJsonStr(frame);
        }
        try {
            out.write(wire.getBytes(UTF_8));
            out.flush();
        } catch (IOException e) {
            LOG.log(Level.WARNING, "write failed: " + e);
            lost(socket);
        }
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            LOG.info("closed");
        }
        socket = null;
        out = null;
        connected = false;
    }

    /**
     * The connection s ended without shutdown: close it and, while wanted, open a new one later.
     */
    private void lost(Socket s) {
        if (socket == s) {
            close();
            scheduleReconnect();
        }
    }

    private void scheduleReconnect() {
        if (!wanted || (reconnect != null && !reconnect.isDone())) {
            return;
        }
        reconnect = worker.schedule(new Runnable() {
            @Override
            public void run() {
                open();
            }
        }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void cancelReconnect() {
        if (reconnect != null) {
            reconnect.cancel(false);
            reconnect = null;
        }
    }

    private void startReader(final Socket s) throws IOException {
        final DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String payload;
                    while ((payload = readFrame(in)) != null) {
                        deliver(payload);
                    }
                } catch (IOException e) {
                    LOG.log(Level.INFO, "read ended: " + e);
                }
                worker.execute(new Runnable() {
                    @Override
                    public void run() {
                        lost(s);
                    }
                });
            }
        }, "SocketService-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void deliver(String payload) {
        String text = payload.trim();
        if (text.startsWith("{")) {
            try {
                SocketGetInfoAllBean bean = gson.fromJson(text, SocketGetInfoAllBean.class);
                if (bean != null) {
                    RxBus.getInstance().post(bean);
                }
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "bad frame: " + text, e);
            }
        } else if (text.length() > 0) {
            RxBus.getInstance().post(text);
        }
    }

    /**
     * Reads one frame: 8 ASCII digits with the byte length, then that many bytes, whose last one is
     * the newline SocketClosureBean counts in. Returns the payload without the newline, or null at
     * the end of the stream. Stray newlines between frames are skipped.
     */
    private static String readFrame(DataInputStream in) throws IOException {
        int b = in.read();
        while (b == '\n' || b == '\r') {
            b = in.read();
        }
        if (b < 0) {
            return null;
        }
        byte[] head = new byte[8];
        head[0] = (byte) b;
        in.readFully(head, 1, head.length - 1);
        int size;
        try {
            size = Integer.parseInt(new String(head, UTF_8).trim());
        } catch (NumberFormatException e) {
            throw new IOException("bad frame length: " + new String(head, UTF_8));
        }
        if (size < 0) {
            throw new IOException("bad frame length: " + size);
        }
        byte[] body = new byte[size];
        try {
            in.readFully(body);
        } catch (EOFException e) {
            throw new IOException("frame cut short", e);
        }
        String payload = new String(body, UTF_8);
        if (payload.endsWith("\n")) {
            payload = payload.substring(0, payload.length() - 1);
        }
        return payload;
    }

    private static InetSocketAddress address() throws IOException {
        String setting = System.getProperty(SOCKET_SETTING);
        if (setting == null || setting.trim().length() == 0) {
            throw new ConnectException(SOCKET_SETTING + " is not set");
        }
        setting = setting.trim();
        int colon = setting.lastIndexOf(':');
        try {
            String host = setting.substring(0, colon).trim();
            if (host.startsWith("[") && host.endsWith("]")) {
                host = host.substring(1, host.length() - 1);
            }
            int port = Integer.parseInt(setting.substring(colon + 1).trim());
            if (host.length() == 0) {
                throw new IllegalArgumentException("no host");
            }
            return new InetSocketAddress(host, port);
        } catch (RuntimeException e) {
            throw new ConnectException("bad " + SOCKET_SETTING + " \"" + setting + "\" (want host:port)");
        }
    }
}
