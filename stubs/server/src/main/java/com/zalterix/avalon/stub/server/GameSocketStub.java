// Stand-in for the game's socket server, for tests: not the game's server. It reads the app's
// frames (8-digit byte length, payload, newline), keeps rooms and the match queue in memory and
// answers the lobby and room codes; game-phase frames are not computed, a test pushes them with
// send/sendToAll. Point the app at it with the setting "avalon.socket" = address(). JDK only
// (ServerSocket, and Json for the frames); StandInServer starts it from the command line.
package com.zalterix.avalon.stub.server;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class GameSocketStub implements Closeable {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** One connected app. account is the last account its frames carried. */
    private class Client {
        final Socket socket;
        final OutputStream out;
        volatile String account;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void write(String payload) {
            byte[] bytes = (payload + "\n").getBytes(UTF_8);
            byte[] head = String.format("%08d", bytes.length).getBytes(UTF_8);
            synchronized (out) {
                try {
                    out.write(head);
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    closeQuietly(socket);
                }
            }
        }
    }

    /** A player as the frames describe them. */
    private static class Player {
        String account;
        String nickname = "";
        String avatar = "";
        Boolean videoFlag;
        Boolean voiceFlag;
        Boolean shareFlag;
        boolean ready;
    }

    private static class Room {
        String no;
        String password;
        String owner;
        int roomModel = 1;
        boolean playing;
        Player[] seats;
        /** The last game, as a player's -600 (back to the room) carried it: its id and endData. */
        String gameId;
        Object endData;
    }

    private static class Match {
        final List<Player> players = new ArrayList<>();
        final Set<String> confirmed = new LinkedHashSet<>();
        ScheduledFuture<?> timeout;
    }

    private final ServerSocket server;
    private final Random random = new Random();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GameSocketStub-timer");
            thread.setDaemon(true);
            return thread;
        }
    });

    // Store; guarded by this.
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Player> queue = new ArrayList<>();
    private final List<Match> matches = new ArrayList<>();
    private int nextRoomNo = 100001;
    private int roomSeats = 10;
    private int matchSize = 5;
    private int confirmSeconds = 15;
    private String voiceHost;
    private int voicePort;

    /** Listens on 127.0.0.1 at any free port. */
    public GameSocketStub() throws IOException {
        this(0);
    }

    public GameSocketStub(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "GameSocketStub-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The value for the app's setting "avalon.socket". */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    /** Players matched together by the queue (-110); 5 by default. */
    public synchronized void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    /** Seconds the matched players have to confirm (-112); 15 by default. */
    public synchronized void setConfirmSeconds(int confirmSeconds) {
        this.confirmSeconds = confirmSeconds;
    }

    /** Seats of a room created with -106; 10 by default. */
    public synchronized void setRoomSeats(int roomSeats) {
        this.roomSeats = roomSeats;
    }

    /**
     * The voice server rooms name in r (voice_ip, voice_port; voice_roomid and voice_password are
     * the room's number and password); null host (the default) leaves the voice fields out.
     */
    public synchronized void setVoiceServer(String host, int port) {
        this.voiceHost = host;
        this.voicePort = port;
    }

    /**
     * The next frame received from any app, as it came over the wire (length, payload, newline),
     * or null after timeoutMillis.
     */
    public String takeFrame(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** The password of room no, or null if there is no such room. */
    public synchronized String roomPassword(String no) {
        Room room = rooms.get(no);
        return room == null ? null : room.password;
    }

    /** The room number account sits in, or null. */
    public synchronized String roomOf(String account) {
        Room room = findRoom(account);
        return room == null ? null : room.no;
    }

    /** Pushes a frame (e.g. a game-phase JSON from GameJsonSamples) to the app of one account. */
    public boolean send(String account, String json) {
        boolean sent = false;
        for (Client client : clients) {
            if (account.equals(client.account)) {
                client.write(json);
                sent = true;
            }
        }
        return sent;
    }

    /** Pushes a frame to every connected app. */
    public void sendToAll(String json) {
        for (Client client : clients) {
            client.write(json);
        }
    }

    @Override
    public void close() throws IOException {
        timer.shutdownNow();
        server.close();
        for (Client client : clients) {
            closeQuietly(client.socket);
        }
    }

    // ---- connections ---------------------------------------------------------------------------

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Client client = new Client(server.accept());
                clients.add(client);
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readLoop(client);
                    }
                }, "GameSocketStub-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void readLoop(Client client) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(client.socket.getInputStream()));
            while (true) {
                byte[] head = new byte[8];
                in.readFully(head);
                int size = Integer.parseInt(new String(head, UTF_8).trim());
                byte[] body = new byte[size];
                in.readFully(body);
                String payload = new String(body, UTF_8);
                received.add(new String(head, UTF_8) + payload);
                try {
                    handleFrame(client, payload.endsWith("\n") ? payload.substring(0, payload.length() - 1) : payload);
                } catch (RuntimeException e) {
                    // a frame the stand-in cannot read is only recorded
                    e.printStackTrace();
                }
            }
        } catch (IOException | RuntimeException e) {
            // disconnected, or a bad length: drop the connection
        } finally {
            clients.remove(client);
            closeQuietly(client.socket);
            synchronized (this) {
                if (client.account != null) {
                    leaveQueue(client.account);
                }
            }
        }
    }

    /** "#code#json" or "#code#room#json". */
    private void handleFrame(Client client, String frame) {
        if (!frame.startsWith("#")) {
            return;
        }
        int second = frame.indexOf('#', 1);
        int code = Integer.parseInt(frame.substring(1, second));
        String rest = frame.substring(second + 1);
        int brace = rest.indexOf('{');
        Map<String, Object> body = brace < 0 ? new LinkedHashMap<String, Object>() : Json.readObject(rest.substring(brace));
        String account = text(body, "account");
        if (account == null && body.get("my") instanceof Map) {
            account = text(object(body, "my"), "userNo");
        }
        if (account == null) {
            return;
        }
        client.account = account;
        synchronized (this) {
            handle(code, account, body);
        }
    }

    // ---- lobby and room codes ------------------------------------------------------------------

    private void handle(int code, String account, Map<String, Object> body) {
        Player player = player(account, body);
        String roomNo = text(body, "room");
        Room room = roomNo == null ? null : rooms.get(roomNo);
        switch (code) {
            case -1013: {
                String refusal = joinRefusal(room, player);
                reply(account, -1013, "room", roomNo, "sign", refusal == null ? "1" : "0",
                        "msg", refusal == null ? "" : refusal);
                break;
            }
            case -1014: {
                String refusal = joinRefusal(room, player);
                if (refusal == null && !room.password.equals(text(body, "password"))) {
                    refusal = "房间密码错误";
                }
                reply(account, -1014, "room", roomNo, "sign", refusal == null ? "1" : "0",
                        "msg", refusal == null ? "" : refusal);
                break;
            }
            case -101: {
                String refusal = joinRefusal(room, player);
                if (refusal == null && !room.password.equals(text(body, "password"))) {
                    refusal = "房间密码错误";
                }
                if (refusal != null) {
                    reply(account, -500, "alert", refusal);
                    break;
                }
                int index = seatOf(room, account);
                if (index < 0) {
                    leaveRoom(account);
                    leaveQueue(account);
                    index = freeSeat(room);
                    room.seats[index] = player;
                    player.ready = false;
                }
                sendRoom(room, -101, account, -107, "enterIndex", String.valueOf(index + 1));
                break;
            }
            case -106: {
                leaveRoom(account);
                leaveQueue(account);
                Room created = new Room();
                created.no = String.valueOf(nextRoomNo++);
                created.password = String.valueOf(1000 + random.nextInt(9000));
                created.owner = account;
                created.seats = new Player[roomSeats];
                created.seats[0] = player;
                player.ready = false;
                rooms.put(created.no, created);
                sendRoom(created, -106, account, 0);
                break;
            }
            case -110: {
                leaveRoom(account);
                if (!queue.contains(player) && findMatch(account) == null) {
                    queue.add(player);
                }
                reply(account, -110, "waitTime", String.valueOf(15 * Math.max(1, matchSize - queue.size())));
                matchQueue();
                break;
            }
            case -111:
                leaveQueue(account);
                break;
            case -112:
                confirm(account);
                break;
            case -200:
            case -201: {
                Room mine = findRoom(account);
                if (mine != null && !mine.playing) {
                    player.ready = code == -200;
                    sendRoom(mine, -103, account, -103);
                }
                break;
            }
            case -202: {
                Room mine = findRoom(account);
                if (mine == null || mine.playing) {
                    break;
                }
                if (!account.equals(mine.owner)) {
                    reply(account, -500, "alert", "只有房主可以开始游戏");
                } else if (!allReady(mine)) {
                    reply(account, -500, "alert", "还有玩家没有准备");
                } else {
                    mine.playing = true;
                    sendRoom(mine, -202, account, -202);
                }
                break;
            }
            case -102: {
                Room mine = findRoom(account);
                if (mine != null) {
                    reply(account, -102, "room", mine.no);
                    leaveRoom(account);
                }
                break;
            }
            case -600: {
                // back to the room after a game; room "-1" leaves it instead
                Room mine = findRoom(account);
                if (mine != null && mine.no.equals(roomNo)) {
                    mine.playing = false;
                    player.ready = false;
                    if (body.get("endData") instanceof Map) {
                        mine.gameId = text(body, "gameId");
                        mine.endData = body.get("endData");
                    }
                    sendRoom(mine, -600, account, -103);
                } else if (mine != null) {
                    leaveRoom(account);
                }
                break;
            }
            case -104:
                leaveQueue(account);
                leaveRoom(account);
                break;
            default:
                // game-phase and other frames: only recorded (takeFrame)
                break;
        }
    }

    private Player player(String account, Map<String, Object> body) {
        Player player = players.get(account);
        if (player == null) {
            player = new Player();
            player.account = account;
            players.put(account, player);
        }
        if (text(body, "nickname") != null) {
            player.nickname = text(body, "nickname");
        }
        if (text(body, "avatar") != null) {
            player.avatar = text(body, "avatar");
        }
        if (body.containsKey("videoFlag")) {
            player.videoFlag = flag(body, "videoFlag");
        }
        if (body.containsKey("voiceFlag")) {
            player.voiceFlag = flag(body, "voiceFlag");
        }
        if (body.containsKey("shareFlag")) {
            player.shareFlag = flag(body, "shareFlag");
        }
        return player;
    }

    /** Why player cannot enter room, or null if they can. */
    private String joinRefusal(Room room, Player player) {
        if (room == null) {
            return "房间不存在";
        }
        if (seatOf(room, player.account) >= 0) {
            return null;
        }
        if (room.playing) {
            return "游戏已经开始";
        }
        if (freeSeat(room) < 0) {
            return "房间已满";
        }
        return null;
    }

    private Room findRoom(String account) {
        for (Room room : rooms.values()) {
            if (seatOf(room, account) >= 0) {
                return room;
            }
        }
        return null;
    }

    private static int seatOf(Room room, String account) {
        for (int i = 0; i < room.seats.length; i++) {
            if (room.seats[i] != null && room.seats[i].account.equals(account)) {
                return i;
            }
        }
        return -1;
    }

    private static int freeSeat(Room room) {
        for (int i = 0; i < room.seats.length; i++) {
            if (room.seats[i] == null) {
                return i;
            }
        }
        return -1;
    }

    private static boolean allReady(Room room) {
        for (Player seated : room.seats) {
            if (seated != null && !seated.account.equals(room.owner) && !seated.ready) {
                return false;
            }
        }
        return true;
    }

    /** Frees account's seat; the others get -103 with outIndex, the owner's role passes on. */
    private void leaveRoom(String account) {
        Room room = findRoom(account);
        if (room == null) {
            return;
        }
        int index = seatOf(room, account);
        room.seats[index] = null;
        if (account.equals(room.owner)) {
            room.owner = null;
            for (Player seated : room.seats) {
                if (seated != null) {
                    room.owner = seated.account;
                    break;
                }
            }
        }
        if (room.owner == null) {
            rooms.remove(room.no);
        } else {
            sendRoom(room, 0, null, -103, "outIndex", String.valueOf(index + 1));
        }
    }

    /**
     * Sends the room to its players: code to actor (if any), othersCode (if not 0) to the rest.
     * Each gets r, my (their own seat), list (every seat, empty ones with "" names) and extras.
     */
    private void sendRoom(Room room, int code, String actor, int othersCode, String... extra) {
        for (Player seated : room.seats) {
            if (seated == null) {
                continue;
            }
            boolean isActor = seated.account.equals(actor);
            int state = isActor ? code : othersCode;
            if (state == 0) {
                continue;
            }
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("roleMissionState", state);
            frame.put("room", room.no);
            frame.put("isStartGame", room.playing);
            frame.put("r", roomInfo(room));
            frame.put("my", seat(room, seatOf(room, seated.account)));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < room.seats.length; i++) {
                list.add(seat(room, i));
            }
            frame.put("list", list);
            if (room.endData != null) {
                frame.put("gameId", room.gameId);
                frame.put("endData", room.endData);
            }
            for (int i = 0; i + 1 < extra.length; i += 2) {
                frame.put(extra[i], extra[i + 1]);
            }
            send(seated.account, Json.write(frame));
        }
    }

    private Map<String, Object> roomInfo(Room room) {
        int count = 0;
        for (Player seated : room.seats) {
            count += seated == null ? 0 : 1;
        }
        Player owner = players.get(room.owner);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("no", room.no);
        r.put("name", (owner == null ? "" : owner.nickname) + "的房间");
        r.put("type", 1);
        r.put("room_model", room.roomModel);
        r.put("state", room.playing);
        r.put("num", room.seats.length);
        r.put("cur_num", count);
        r.put("password", room.password);
        r.put("video_type", "1");
        r.put("server_type", 1);
        if (voiceHost != null) {
            r.put("voice_roomid", room.no);
            r.put("voice_ip", voiceHost);
            r.put("voice_port", String.valueOf(voicePort));
            r.put("voice_password", room.password);
        }
        return r;
    }

    private Map<String, Object> seat(Room room, int index) {
        Player seated = room.seats[index];
        Map<String, Object> seat = new LinkedHashMap<>();
        seat.put("index", index + 1);
        seat.put("nickname", seated == null ? "" : seated.nickname);
        seat.put("userNo", seated == null ? "" : seated.account);
        seat.put("account", seated == null ? "" : seated.account);
        seat.put("avatar", seated == null ? "" : seated.avatar);
        seat.put("ready", seated != null && seated.ready);
        seat.put("roomOwn", seated != null && seated.account.equals(room.owner));
        seat.put("state", seated == null ? 2 : 1);
        if (seated != null) {
            seat.put("videoFlag", seated.videoFlag);
            seat.put("voiceFlag", seated.voiceFlag);
            seat.put("shareFlag", seated.shareFlag);
        }
        return seat;
    }

    // ---- queue and match confirm ---------------------------------------------------------------

    /** While the queue holds matchSize players, they are matched and asked to confirm (-112). */
    private void matchQueue() {
        while (queue.size() >= matchSize) {
            final Match match = new Match();
            for (int i = 0; i < matchSize; i++) {
                match.players.add(queue.remove(0));
            }
            matches.add(match);
            for (Player matched : match.players) {
                reply(matched.account, -112, "room", "-1", "time", confirmSeconds, "list", matchList(match));
            }
            match.timeout = timer.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (GameSocketStub.this) {
                        confirmTimedOut(match);
                    }
                }
            }, confirmSeconds, TimeUnit.SECONDS);
        }
    }

    private void confirm(String account) {
        Match match = findMatch(account);
        if (match == null) {
            return;
        }
        match.confirmed.add(account);
        reply(account, -1121);
        for (Player matched : match.players) {
            reply(matched.account, -115, "list", matchList(match));
        }
        if (match.confirmed.size() == match.players.size()) {
            match.timeout.cancel(false);
            matches.remove(match);
            for (Player matched : match.players) {
                leaveRoom(matched.account);
            }
            Room room = new Room();
            room.no = String.valueOf(nextRoomNo++);
            room.password = String.valueOf(1000 + random.nextInt(9000));
            room.owner = match.players.get(0).account;
            room.seats = match.players.toArray(new Player[0]);
            room.playing = true;
            rooms.put(room.no, room);
            sendRoom(room, 0, null, -202);
        }
    }

    /** Confirmed players go back to the queue (-113), the others are dropped (-114). */
    private void confirmTimedOut(Match match) {
        if (!matches.remove(match)) {
            return;
        }
        for (Player matched : match.players) {
            if (match.confirmed.contains(matched.account)) {
                queue.add(matched);
                reply(matched.account, -113, "waitTime", String.valueOf(15 * Math.max(1, matchSize - queue.size())));
            } else {
                reply(matched.account, -114);
            }
        }
        matchQueue();
    }

    private Match findMatch(String account) {
        for (Match match : matches) {
            for (Player matched : match.players) {
                if (matched.account.equals(account)) {
                    return match;
                }
            }
        }
        return null;
    }

    private List<Object> matchList(Match match) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < match.players.size(); i++) {
            Player matched = match.players.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("index", i + 1);
            item.put("userNo", matched.account);
            item.put("account", matched.account);
            item.put("nickname", matched.nickname);
            item.put("avatar", matched.avatar);
            item.put("ready", match.confirmed.contains(matched.account));
            list.add(item);
        }
        return list;
    }

    private void leaveQueue(String account) {
        queue.remove(players.get(account));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Sends {roleMissionState: code, key: value, ...} to account. */
    private void reply(String account, int code, Object... pairs) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("roleMissionState", code);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            frame.put((String) pairs[i], pairs[i + 1]);
        }
        send(account, Json.write(frame));
    }

    /** A string, number or boolean entry as text; null if absent or not a plain value. */
    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null || value instanceof Map || value instanceof List ? null : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    /** A boolean entry (true or "true"); null if absent. */
    private static Boolean flag(Map<String, Object> body, String key) {
        String value = text(body, key);
        return value == null ? null : Boolean.valueOf(value);
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
