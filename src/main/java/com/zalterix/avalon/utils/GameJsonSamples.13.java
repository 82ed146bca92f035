package com.zalterix.avalon.utils;

/**
 * Holds fixed server-style JSON samples for game situations, one field per sample, each returned
 * unchanged by its getter. Java strings are immutable, so no caller can alter a sample another
 * caller reads. Seats in the shown samples are numbered 1 to 12 through "index".
 */
public class GameJsonSamples {
    /**
     * Assigned only inside getInstance; it stays null until the first call.
     */
    private static GameJsonSamples instance;
    // 白狼王自曝并带走玩家
    private String whiteWolfJson = "{\n" +
            "    \"msg\": \"[10号]玩家白狼王自曝.带走[7号]玩家.\",\n" +
            "    \"whiteWolfIndex\": {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 13,\n" +
            "            \"userNo\": \"4754532\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/c04e36670630efd9394c6e66fa7d20e3.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_11\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "    \"timer\": 5,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"whiteWolfPlayIndex\": {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"4754534\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/c04e36670630efd9394c6e66fa7d20e3.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_13\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "    \"deadList\": [\n" +
            "        7,\n" +
            "        10\n" +
            "    ],\n" +
            "    \"roleMissionState\": 7008,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"4754532\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/c04e36670630efd9394c6e66fa7d20e3.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_11\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"53\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://avatar.example/mmopen/a1/0\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_01\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"4754534\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/05efd054e1a6f67f596111b213053cde.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_13\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"4754509\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": false,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_3\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"4754510\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_4\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"225838\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_10\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"4754535\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": true,\n" +
            "            \"nickname\": \"test_14\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"4754495\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_2\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"http://avatar.example/mmopen/a4/0\",\n" +
            "            \"videoFlag\": false,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_13\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/8bf71288ddda0331f8107100ac64dc84.png\",\n" +
            "            \"videoFlag\": false,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_06\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/940a0ffb3afed1bb544aded437d3dbad.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_12\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"4754515\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/5285057d8f57de43052eb576e187e2dd.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"test_9\",\n" +
            "            \"state\": 1\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 13,\n" +
            "        \"userNo\": \"4754535\",\n" +
            "        \"index\": 7,\n" +
            "        \"avatar\": \"1\",\n" +
            "        \"videoFlag\": true,\n" +
            "        \"life\": 2,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0,\n" +
            "        \"police\": true,\n" +
            "        \"nickname\": \"test_14\",\n" +
            "        \"state\": 1\n" +
            "    }\n" +
            "}";
    // 角色技能
    private String roleMissionJson = "{roleMissionState: 100000}";
    // 游戏状态查询
    private String gameStateJson2 = "{\n" +
            "    \"timer\": 8,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 4012,\n" +
            "    \"votedList\": [\n" +
            "        11,\n" +
            "        12,\n" +
            "        10,\n" +
            "        5\n" +
            "    ],\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"53\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/mmopen/a1/0\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_01\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"2705957\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/dd61ef7a0b9fa8b28badae9b8a6ebd5c.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_02\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"3568698\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"http://avatar.example/mmopen/a2/0\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_03\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"2685484\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/6df27487085be3ba80dbe12385ab3fba.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 3,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_04\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"2696435\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/bce94a4f1ae51b27be82750b338b96d7.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_05\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/8bf71288ddda0331f8107100ac64dc84.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_06\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"254\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/a32739171219343dd645d05db9038531.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_07\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/mmopen/a3/0\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_08\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"220470\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/d4201ca7c1e8f7124f4bc998207ac1e7.png\",\n" +
            "            \"videoFlag\": false,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_09\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"225838\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_10\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"userNo\": \"2696398\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/aad4ba99ddd4db85d0e7b4336b988c71.png\",\n" +
            "            \"videoFlag\": true,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_11\",\n" +
            "            \"state\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/940a0ffb3afed1bb544aded437d3dbad.png\",\n" +
            "            \"videoFlag\": false,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0,\n" +
            "            \"police\": false,\n" +
            "            \"nickname\": \"nick_12\",\n" +
            "            \"state\": 1\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"userNo\": \"225838\",\n" +
            "        \"index\": 10,\n" +
            "        \"avatar\": \"1\",\n" +
            "        \"videoFlag\": true,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0,\n" +
            "        \"police\": false,\n" +
            "        \"nickname\": \"nick_10\",\n" +
            "        \"state\": 1\n" +
            "    }\n" +
            "}";

    /**
     * Builds the shared holder on the first call and returns that same object afterwards. The
     * outer null check skips the lock once instance is set. The inner check is needed because
     * another thread may have assigned instance while this one waited for the lock. Without it, a
     * second object would replace the first.
     */
    public static GameJsonSamples getInstance() {
        if (instance == null) {
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    instance = new GameJsonSamples();
                }
            }
        }
        // Every caller after the first gets this object, so all getters read the same field
        // values.
        return instance;
    }

    public String getInitialStateJson() {
        return initialStateJson;
    }

    /**
     * The key in this sample has no quotes, so only a JSON reader that accepts lenient syntax will
     * parse it. A strict parser rejects the text.
     */
    public String getRoleMissionJson() {
        return roleMissionJson;
    }

    /**
     * In this sample, seat 10 exposes itself and takes seat 7, and deadList holds both seats, 7
     * then 10. Despite their names, "whiteWolfIndex" and "whiteWolfPlayIndex" hold whole player
     * objects, not numbers; the seat numbers are in their "index" fields. "my" is seat 7, so the
     * sample is seen from the taken player's side.
     */
    public String getWhiteWolfJson() {
        return whiteWolfJson;
    }

    /**
     * Returns gameStateJson2, not gameStateJson; the field gameStateJson is returned by
     * getBaseGameStateJson. Keep this pairing when renaming a field or getter, or callers will get
     * the other sample. This sample has 12 seats and a votedList of four seats: 11, 12, 10, 5.
     * Seat 10 shows role -1 in "list" but role 3 in "my", so the viewer's own role is present only
     * in "my".
     */
    public String getGameStateJson() {
        return gameStateJson2;
    }

    public String getProphetState() {
        return prophetState;
    }

    public String getNightVoteState() {
        return nightVoteState;
    }

    public String getVotingState() {
        return votingState;
    }

    public String getNightState() {
        return nightState;
    }

    public String getPoliceElectionState() {
        return policeElectionState;
    }

    public String getDayTwoStateJson() {
        return dayTwoStateJson;
    }

    public String getPoliceElectionStateJson() {
        return policeElectionStateJson;
    }

    public String getVoteResultStateJson() {
        return voteResultStateJson;
    }

    public String getGameStateSpeech() {
        return gameStateSpeech;
    }

    public String getGameStatePoliceElection() {
        return gameStatePoliceElection;
    }

    public String getGameStateRoleMission() {
        return gameStateRoleMission;
    }

    public String getGameStateJson3() {
        return gameStateJson3;
    }

    public String getRoomStateJson() {
        return roomStateJson;
    }

    public String getDaySpeakJson() {
        return daySpeakJson;
    }

    public String getFinishStateJson() {
        return finishStateJson;
    }

    public String getInitialStateJson2() {
        return initialStateJson2;
    }

    public String getDeathStateJson() {
        return deathStateJson;
    }

    public String getDayStateJson() {
        return dayStateJson;
    }

    public String getLastWordsStateJson() {
        return lastWordsStateJson;
    }

    public String getDayStartGameJson() {
        return dayStartGameJson;
    }

    public String getWaitingTimerGameJson() {
        return waitingTimerGameJson;
    }

    /**
     * Returns the field gameStateJson; getGameStateJson returns gameStateJson2 instead, so the two
     * getters are not interchangeable.
     */
    public String getBaseGameStateJson() {
        return gameStateJson;
    }

    public String getAlternateGameStateJson() {
        return alternateGameStateJson;
    }

    public String getOpeningState() {
        return openingState;
    }

    public String getSheriffState() {
        return sheriffState;
    }

    public String getInitialVoteJson() {
        return initialVoteJson;
    }

    public String getVoteSelectionJson() {
        return voteSelectionJson;
    }

    public String getGodViewStateJson() {
        return godViewStateJson;
    }

    public String getWhiteWolfStateJson() { return whiteWolfStateJson; }

    public String getHunterStateJson() { return hunterStateJson; }
}
