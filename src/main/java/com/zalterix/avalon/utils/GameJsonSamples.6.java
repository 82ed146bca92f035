package com.zalterix.avalon.utils;

// Sample JSON strings for game state, room state, day speaking order and game finish data.
public class GameJsonSamples {

    /**
     * The "my" block repeats list entry 1 field for field, userNo "42" included, so a test built
     * on this sample can check that "my" and its list entry agree.
     */
    private String gameStateJson3 = "{" +
            "    \"gameId\": \"1970401\"," +
            "    \"msg\": \"好人胜利!\"," +
            "    \"note\": \"<N0>1:[2]#<N0>3:#<N0>6:[6]#<N0>2:[10]G#<CS>95:[1],[7]#<CS>96:[7]#<D1>100:[2]#<D1>99:[3]#<D1>98:[3]CO[9]#<N1>1:[12]#<N1>3:[12]C#<N1>6:[12]#<N1>2:[11]B#<D2>100:[12]#<D2>99:[7]#<D2>98:[1]#<N2>1:[1]#<N2>3:[11]P#<N2>6:[6]#<N2>2:#<D3>100:[1],[11]\"," +
            "    \"gameType\": 1," +
            "    \"dayState\": \"第三天\"," +
            "    \"timeS\": 14873," +
            "    \"roleMissionState\": 8000," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 3," +
            "            \"police\": true," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"PlayerA\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/player-a.png\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"7\"," +
            "            \"nickname\": \"PlayerB\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/player-b.png\"," +
            "            \"state\": 2," +
            "            \"life\": 2," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 4," +
            "            \"police\": false," +
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"PlayerC\"," +
            "            \"index\": 3," +
            "            \"avatar\": \"4\"," +
            "            \"state\": 2," +
            "            \"life\": 2," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 1" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 0," +
            "            \"police\": false," +
            "            \"userNo\": \"45\"," +
            "            \"nickname\": \"PlayerD\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/player-d.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 0," +
            "            \"police\": false," +
            "            \"userNo\": \"1450\"," +
            "            \"nickname\": \"PlayerE\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/player-e.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 6," +
            "            \"police\": false," +
            "            \"userNo\": \"29\"," +
            "            \"nickname\": \"PlayerF\"," +
            "            \"index\": 6," +
            "            \"avatar\": \"1\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 2," +
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"PlayerG\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/player-g.png\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 1" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 0," +
            "            \"police\": false," +
            "            \"userNo\": \"46\"," +
            "            \"nickname\": \"PlayerH\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/player-h.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"1249774\"," +
            "            \"nickname\": \"PlayerI\"," +
            "            \"index\": 9," +
            "            \"avatar\": \"1\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 0," +
            "            \"police\": false," +
            "            \"userNo\": \"49\"," +
            "            \"nickname\": \"PlayerJ\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/player-j.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"10836\"," +
            "            \"nickname\": \"PlayerK\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/player-k.png\"," +
            "            \"state\": 1," +
            "            \"life\": 3," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"48\"," +
            "            \"nickname\": \"PlayerL\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/player-l.png\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": true," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"PlayerA\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/player-a.png\"," +
            "        \"state\": 1," +
            "        \"life\": 2," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";



    /**
     * Seats 10 to 12 have empty nickname, account and avatar with state 2, while the other nine
     * have state 1; that count of nine matches cur_num, and num matches the 12 list entries.
     */
    private String roomStateJson = "{" +
            "    \"r\": {" +
            "        \"no\": 1," +
            "        \"name\": \"PlayerG的房间\"," +
            "        \"type\": 2," +
            "        \"room_model\": 2," +
            "        \"living\": \"rtmp://publish.example/megatest/werewolf-1-live-a\"," +
            "        \"living_b\": \"rtmp://publish.example/megatest/werewolf-1-live-b\"," +
            "        \"playaddress\": \"rtmp://live.example/megatest/werewolf-1-live-a\"," +
            "        \"playaddress_b\": \"rtmp://live.example/megatest/werewolf-1-live-b\"," +
            "        \"state\": false," +
            "        \"num\": 12," +
            "        \"cur_num\": 9," +
            "        \"password\": \"68\"," +
            "        \"voice_ip\": \"203.0.113.10\"," +
            "        \"voice_port\": \"61651\"," +
            "        \"voice_password\": \"VOICE_PASSWORD\"," +
            "        \"voice_roomid\": \"178251\"" +
            "    }," +
            "    \"roleMissionState\": \"-103\"," +
            "    \"isStartGame\": false," +
            "    \"list\": [" +
            "        {" +
            "            \"index\": 1," +
            "            \"nickname\": \"PlayerG\"," +
            "            \"account\": \"44\"," +
            "            \"avatar\": \"http://avatar.example/player-g.png\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": true," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 2," +
            "            \"nickname\": \"PlayerB\"," +
            "            \"account\": \"7\"," +
            "            \"avatar\": \"http://img.example/headicon/player-b.png\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 3," +
            "            \"nickname\": \"PlayerC\"," +
            "            \"account\": \"71969\"," +
            "            \"avatar\": \"4\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 4," +
            "            \"nickname\": \"PlayerD\"," +
            "            \"account\": \"45\"," +
            "            \"avatar\": \"http://avatar.example/player-d.png\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 5," +
            "            \"nickname\": \"PlayerA\"," +
            "            \"account\": \"42\"," +
            "            \"avatar\": \"http://avatar.example/player-a.png\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 6," +
            "            \"nickname\": \"PlayerH\"," +
            "            \"account\": \"46\"," +
            "            \"avatar\": \"http://avatar.example/player-h.png\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 7," +
            "            \"nickname\": \"PlayerK\"," +
            "            \"account\": \"10836\"," +
            "            \"avatar\": \"http://img.example/headicon/player-k.png\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 8," +
            "            \"nickname\": \"PlayerL\"," +
            "            \"account\": \"48\"," +
            "            \"avatar\": \"http://avatar.example/player-l.png\"," +
            "            \"ready\": true," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 9," +
            "            \"nickname\": \"PlayerF\"," +
            "            \"account\": \"29\"," +
            "            \"avatar\": \"1\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": false," +
            "            \"state\": 1" +
            "        }," +
            "        {" +
            "            \"index\": 10," +
            "            \"nickname\": \"\"," +
            "            \"account\": \"\"," +
            "            \"avatar\": \"\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": false," +
            "            \"state\": 2" +
            "        }," +
            "        {" +
            "            \"index\": 11," +
            "            \"nickname\": \"\"," +
            "            \"account\": \"\"," +
            "            \"avatar\": \"\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": false," +
            "            \"state\": 2" +
            "        }," +
            "        {" +
            "            \"index\": 12," +
            "            \"nickname\": \"\"," +
            "            \"account\": \"\"," +
            "            \"avatar\": \"\"," +
            "            \"ready\": false," +
            "            \"roomOwn\": false," +
            "            \"state\": 2" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"index\": 6," +
            "        \"nickname\": \"PlayerH\"," +
            "        \"account\": \"46\"," +
            "        \"avatar\": \"http://avatar.example/player-h.png\"," +
            "        \"ready\": false," +
            "        \"roomOwn\": false," +
            "        \"state\": 1" +
            "    }" +
            "}";
    /**
     * The speak order counts down from seat 6 to seat 1 and then wraps from 12 down to 7, so its
     * order is not seat order and must be read as given.
     */
    private String daySpeakJson = "{" +
            "    \"timer\": 60," +
            "    \"dayState\": \"第一天\"," +
            "    \"speakList\": [" +
            "        6," +
            "        5," +
            "        4," +
            "        3," +
            "        1," +
            "        12," +
            "        11," +
            "        10," +
            "        9," +
            "        8," +
            "        7" +
            "    ]," +
            "    \"roleMissionState\": 6002," +
            "    \"livingA\": \"2\"," +
            "    \"livingB\": \"1\"," +
            "    \"speakIndexA\": 0," +
            "    \"playaddressMain\": \"2\"," +
            "    \"speakIndexB\": 1," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"PlayerA\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/player-a.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"7\"," +
            "            \"nickname\": \"PlayerB\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/player-b.png\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"PlayerC\"," +
            "            \"index\": 3," +
            "            \"avatar\": \"4\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"45\"," +
            "            \"nickname\": \"PlayerD\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/player-d.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"1450\"," +
            "            \"nickname\": \"PlayerE\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/player-e.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"29\"," +
            "            \"nickname\": \"PlayerF\"," +
            "            \"index\": 6," +
            "            \"avatar\": \"1\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": true," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"PlayerG\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/player-g.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"46\"," +
            "            \"nickname\": \"PlayerH\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/player-h.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"1249774\"," +
            "            \"nickname\": \"PlayerI\"," +
            "            \"index\": 9," +
            "            \"avatar\": \"1\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"49\"," +
            "            \"nickname\": \"PlayerJ\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/player-j.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"10836\"," +
            "            \"nickname\": \"PlayerK\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/player-k.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 1," +
            "            \"police\": false," +
            "            \"userNo\": \"48\"," +
            "            \"nickname\": \"PlayerL\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/player-l.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 1," +
            "        \"police\": false," +
            "        \"userNo\": \"29\"," +
            "        \"nickname\": \"PlayerF\"," +
            "        \"index\": 6," +
            "        \"avatar\": \"1\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";
    /**
     * finish, abstained and roleMissionState are quoted strings holding digits, while room is a
     * plain number, so each key needs its own type when read.
     */
    private String finishStateJson = "{\n" +
            "    \"finish\": \"-1\",\n" +
            "    \"my\": {\n" +
            "        \"state\": 1,\n" +
            "        \"index\": 1,\n" +
            "        \"couple\": -1,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"life\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player-a.png\",\n" +
            "        \"out\": 0,\n" +
            "        \"camp\": 2,\n" +
            "        \"role\": 3,\n" +
            "        \"nickname\": \"PlayerA\",\n" +
            "        \"example\": false,\n" +
            "        \"police\": false\n" +
            "    },\n" +
            "    \"room\": 1,\n" +
            "    \"roleMissionState\": \"4011\",\n" +
            "    \"abstained\": \"1\"\n" +
            "}";
}
