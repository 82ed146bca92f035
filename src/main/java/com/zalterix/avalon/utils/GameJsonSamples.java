/*
 * Supplies canned server-style game-state JSON text. A caller gets the shared object through
 * getInstance, asks one getter for one scenario string, and parses that string itself. Each sample
 * field is set once by its initializer, which joins only string literals, so Java folds it into
 * one constant at compile time and constructing the object just stores references. The instance is
 * created lazily under double-checked locking on a volatile field, and no getter depends on
 * another getter or on call order. Many samples repeat the same twelve-seat roster with small
 * changes, so consecutive phases can be compared field by field.
 */
package com.zalterix.avalon.utils;

/**
 * Holds fixed server-style JSON samples for game situations, one field per sample, each returned
 * unchanged by its getter. Java strings are immutable, so no caller can alter a sample another
 * caller reads. Seats in the shown samples are numbered 1 to 12 through "index".
 * Exceptions: progressStateJson, cupidStateJson and dayOneState have no getter, prophetState
 * and finishStateJson have no "list", and roleMissionJson is not strict JSON (its key is
 * unquoted).
 */
public class GameJsonSamples {

    /**
     * Assigned only inside getInstance; it stays null until the first call.
     * Static, so one reference is shared by every GameJsonSamples. Like any reference field, it
     * starts as null.
     */
    private static volatile GameJsonSamples instance;

    // from former GameJsonSamples.java; the comment below covers only the three samples of this block
    private String progressStateJson = "{" +
            "    \"timer\": 60," +
            "    \"dayState\": \"首  夜\"," +
            "    \"roleMissionState\": 2000," +
            "    \"progress\": {" +
            "        \"1\": 0," +
            "        \"2\": 0," +
            "        \"3\": 0," +
            "        \"6\": 1" +
            "    }," +
            "    \"state\": 0," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player42\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/42/0\"," +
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
            "            \"nickname\": \"Player7\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/7.png\"," +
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
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"Player71969\"," +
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
            "            \"nickname\": \"Player45\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/45/0\"," +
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
            "            \"nickname\": \"Player1450\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/1450.png\"," +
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
            "            \"nickname\": \"Player29\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player44\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/44/0\"," +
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
            "            \"nickname\": \"Player46\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/46/0\"," +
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
            "            \"nickname\": \"Player1249774\"," +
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
            "            \"nickname\": \"Player49\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/49/0\"," +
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
            "            \"nickname\": \"Player10836\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/10836.png\"," +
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
            "            \"nickname\": \"Player48\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/48/0\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"Player42\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/42/0\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    /**
     * Sample for a first-night step that carries a two-seat cupidList, [2, 7], together with
     * lastNightGuard -1 and timer 145 under roleMissionState 2021. Its twelve list entries carry
     * the same values as the progress sample above. "my" copies the list entry for seat 2 (role 1,
     * camp 3), so looking up my.index in list returns a matching object. In every first-night
     * sample, dayState has two spaces between its two characters, so code that matches on the
     * label must compare that exact text.
     */
    private String cupidStateJson = "{" +
            "    \"timer\": 145," +
            "    \"dayState\": \"首  夜\"," +
            "    \"roleMissionState\": 2021," +
            "    \"lastNightGuard\": -1," +
            "    \"cupidList\": [" +
            "        2," +
            "        7" +
            "    ]," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player42\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/42/0\"," +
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
            "            \"nickname\": \"Player7\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/7.png\"," +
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
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"Player71969\"," +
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
            "            \"nickname\": \"Player45\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/45/0\"," +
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
            "            \"nickname\": \"Player1450\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/1450.png\"," +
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
            "            \"nickname\": \"Player29\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player44\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/44/0\"," +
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
            "            \"nickname\": \"Player46\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/46/0\"," +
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
            "            \"nickname\": \"Player1249774\"," +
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
            "            \"nickname\": \"Player49\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/49/0\"," +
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
            "            \"nickname\": \"Player10836\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/10836.png\"," +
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
            "            \"nickname\": \"Player48\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/48/0\"," +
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
            "        \"userNo\": \"7\"," +
            "        \"nickname\": \"Player7\"," +
            "        \"index\": 2," +
            "        \"avatar\": \"http://img.example/headicon/7.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 3," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    /**
     * Opening sample under roleMissionState 1000 whose countdown sits under the key "time" (7)
     * rather than "timer" as in most other samples, so a reader that looks up only "timer" gets
     * nothing here. The roster is shuffled compared with the later samples: userNo 42 sits at seat
     * 12 and userNo 7 at seat 7. The visible roles are 2 at seat 4, 1 at seats 7 and 11, and 13 at
     * seat 10. "my" holds userNo 42 with index 7 and role 10, so a lookup by index and a lookup by
     * userNo land on different list entries.
     */
    private String initialStateJson = "{" +
            "    \"dayState\": \"首  夜\"," +
            "    \"roleMissionState\": 1000," +
            "    \"time\": 7," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"Player71969\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"4\"," +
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
            "            \"userNo\": \"1249774\"," +
            "            \"nickname\": \"Player1249774\"," +
            "            \"index\": 2," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player44\"," +
            "            \"index\": 3," +
            "            \"avatar\": \"http://avatar.example/44/0\"," +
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
            "            \"userNo\": \"46\"," +
            "            \"nickname\": \"Player46\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/46/0\"," +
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
            "            \"userNo\": \"49\"," +
            "            \"nickname\": \"Player49\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/49/0\"," +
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
            "            \"userNo\": \"45\"," +
            "            \"nickname\": \"Player45\"," +
            "            \"index\": 6," +
            "            \"avatar\": \"http://avatar.example/45/0\"," +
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
            "            \"nickname\": \"Player7\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://img.example/headicon/7.png\"," +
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
            "            \"userNo\": \"48\"," +
            "            \"nickname\": \"Player48\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/48/0\"," +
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
            "            \"userNo\": \"10836\"," +
            "            \"nickname\": \"Player10836\"," +
            "            \"index\": 9," +
            "            \"avatar\": \"http://img.example/headicon/10836.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 1," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": 13," +
            "            \"police\": false," +
            "            \"userNo\": \"1450\"," +
            "            \"nickname\": \"Player1450\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://img.example/headicon/1450.png\"," +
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
            "            \"userNo\": \"29\"," +
            "            \"nickname\": \"Player29\"," +
            "            \"index\": 11," +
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
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player42\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/42/0\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 10," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"Player42\"," +
            "        \"index\": 7," +
            "        \"avatar\": \"http://avatar.example/42/0\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 3," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    // from former GameJsonSamples.2
    private String prophetState = "{    \"timer\": 60,    \"dayState\": \"第一天\",    \"role\": 3,    \"roleMissionState\": 2031,    \"prophet\": 11,    \"my\": {        \"couple\": -1,        \"role\": 2,        \"police\": true,        \"userNo\": \"44\",        \"nickname\": \"Player07\",        \"index\": 7,        \"avatar\": \"http://avatars.example/player07.png\",        \"state\": 1,        \"life\": 1,        \"camp\": 2,        \"example\": false,        \"out\": 0    }}";


    /**
     * Day-one sample (第一天, day one) under roleMissionState 2030 with timer 45 and lastNightGuard
     * 6. Several entries break the all-ones pattern: seat 2 has state 2 and life 2, seat 3 has
     * life 2 and out 1, seat 9 has life 2, and seat 7 is the one entry whose police flag is true.
     * "my" has userNo 29 and role 6 but index 1. List seat 1 belongs to userNo 42 and userNo 29
     * sits at seat 6, so resolving "my" by index and by userNo gives different entries.
     */
    private String dayOneState = "{    \"timer\": 45,    \"dayState\": \"第一天\",    \"roleMissionState\": 2030,    \"lastNightGuard\": 6,    \"list\": [        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"42\",            \"nickname\": \"Player01\",            \"index\": 1,            \"avatar\": \"http://avatars.example/player01.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"7\",            \"nickname\": \"Player02\",            \"index\": 2,            \"avatar\": \"http://avatars.example/player02.png\",            \"state\": 2,            \"life\": 2,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"71969\",            \"nickname\": \"Player03\",            \"index\": 3,            \"avatar\": \"4\",            \"state\": 1,            \"life\": 2,            \"camp\": 2,            \"example\": false,            \"out\": 1        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"45\",            \"nickname\": \"Player04\",            \"index\": 4,            \"avatar\": \"http://avatars.example/player04.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"1450\",            \"nickname\": \"Player05\",            \"index\": 5,            \"avatar\": \"http://avatars.example/player05.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"29\",            \"nickname\": \"Player06\",            \"index\": 6,            \"avatar\": \"1\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": true,            \"userNo\": \"44\",            \"nickname\": \"Player07\",            \"index\": 7,            \"avatar\": \"http://avatars.example/player07.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"46\",            \"nickname\": \"Player08\",            \"index\": 8,            \"avatar\": \"http://avatars.example/player08.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"1249774\",            \"nickname\": \"Player09\",            \"index\": 9,            \"avatar\": \"1\",            \"state\": 1,            \"life\": 2,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"49\",            \"nickname\": \"Player10\",            \"index\": 10,            \"avatar\": \"http://avatars.example/player10.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"10836\",            \"nickname\": \"Player11\",            \"index\": 11,            \"avatar\": \"http://avatars.example/player11.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"48\",            \"nickname\": \"Player12\",            \"index\": 12,            \"avatar\": \"http://avatars.example/player12.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        }    ],    \"my\": {        \"couple\": -1,        \"role\": 6,        \"police\": false,        \"userNo\": \"29\",        \"nickname\": \"Player06\",        \"index\": 1,        \"avatar\": \"1\",        \"state\": 1,        \"life\": 1,        \"camp\": 2,        \"example\": false,        \"out\": 0    }}";

    /**
     * First-night sample under roleMissionState 2034 with no timer key. Its votedMap has seat
     * numbers written as JSON strings for keys and plain numbers for values: "2"→3, "9"→11,
     * "11"→3, "12"→2. Those four keys are exactly the seats whose list role is 1. Counting the
     * values gives seat 3 twice and seats 11 and 2 once each, so a tally must parse the keys as
     * text but the values as integers. "my" is seat 12, userNo 48, role 1, matching its list
     * entry.
     */
    private String nightVoteState = "{    \"dayState\": \"首  夜\",    \"roleMissionState\": 2034,    \"votedMap\": {        \"2\": 3,        \"9\": 11,        \"11\": 3,        \"12\": 2    },    \"list\": [        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"42\",            \"nickname\": \"Player01\",            \"index\": 1,            \"avatar\": \"http://avatars.example/player01.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"7\",            \"nickname\": \"Player02\",            \"index\": 2,            \"avatar\": \"http://avatars.example/player02.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"71969\",            \"nickname\": \"Player03\",            \"index\": 3,            \"avatar\": \"4\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"45\",            \"nickname\": \"Player04\",            \"index\": 4,            \"avatar\": \"http://avatars.example/player04.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"1450\",            \"nickname\": \"Player05\",            \"index\": 5,            \"avatar\": \"http://avatars.example/player05.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"29\",            \"nickname\": \"Player06\",            \"index\": 6,            \"avatar\": \"1\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"44\",            \"nickname\": \"Player07\",            \"index\": 7,            \"avatar\": \"http://avatars.example/player07.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 2,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"46\",            \"nickname\": \"Player08\",            \"index\": 8,            \"avatar\": \"http://avatars.example/player08.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"1249774\",            \"nickname\": \"Player09\",            \"index\": 9,            \"avatar\": \"1\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": -1,            \"police\": false,            \"userNo\": \"49\",            \"nickname\": \"Player10\",            \"index\": 10,            \"avatar\": \"http://avatars.example/player10.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 1,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"10836\",            \"nickname\": \"Player11\",            \"index\": 11,            \"avatar\": \"http://avatars.example/player11.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        },        {            \"couple\": -1,            \"role\": 1,            \"police\": false,            \"userNo\": \"48\",            \"nickname\": \"Player12\",            \"index\": 12,            \"avatar\": \"http://avatars.example/player12.png\",            \"state\": 1,            \"life\": 1,            \"camp\": 3,            \"example\": false,            \"out\": 0        }    ],    \"my\": {        \"couple\": -1,        \"role\": 1,        \"police\": false,        \"userNo\": \"48\",        \"nickname\": \"Player12\",        \"index\": 12,        \"avatar\": \"http://avatars.example/player12.png\",        \"state\": 1,        \"life\": 1,        \"camp\": 3,        \"example\": false,        \"out\": 0    }}";

    // from former GameJsonSamples.3
    private String votingState = "{" +
            "    \"msg\": \"查看投票情况.\"," +
            "    \"timer\": 10," +
            "    \"dayState\": \"第一天\"," +
            "    \"selectList\": [" +
            "        1," +
            "        3," +
            "        4," +
            "        5," +
            "        6," +
            "        7," +
            "        8," +
            "        9," +
            "        10," +
            "        11," +
            "        12" +
            "    ]," +
            "    \"roleMissionState\": 6004," +
            "    \"words\": 2," +
            "    \"votedMap\": {" +
            "        \"1\": 3," +
            "        \"3\": 3," +
            "        \"5\": 3," +
            "        \"7\": 3," +
            "        \"8\": 3," +
            "        \"9\": 3," +
            "        \"10\": 3," +
            "        \"11\": 3" +
            "    }," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/user01/0\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/user02.png\"," +
            "            \"state\": 2," +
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
            "            \"nickname\": \"Player03\"," +
            "            \"index\": 3," +
            "            \"avatar\": \"4\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 2," +
            "            \"example\": false," +
            "            \"out\": 1" +
            "        }," +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"45\"," +
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/user04/0\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/user05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/user07/0\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/user08/0\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/user10/0\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/user11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/user12/0\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"Player01\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/user01/0\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }," +
            "    \"isDead\": 2" +
            "}";


    /**
     * First-night sample under roleMissionState 2040 with timer 15 and four flat integers beside
     * the roster: dayOneSave 0, poison 1, antidote 1 and killed 1. Every list entry has state 1,
     * life 1 and out 0, so no seat in the roster differs from another in those fields yet. "my"
     * carries userNo 42, role 3 and camp 2 but index 2, while list seat 1 holds userNo 42 and seat
     * 2 holds userNo 7. Resolving the viewer by my.index therefore yields the userNo 7 entry. The
     * killed key comes after "my", which does not matter to a JSON object reader.
     */
    private String nightState = "{" +
            "    \"timer\": 15," +
            "    \"dayState\": \"首  夜\"," +
            "    \"dayOneSave\": 0," +
            "    \"poison\": 1," +
            "    \"roleMissionState\": 2040," +
            "    \"antidote\": 1," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/user01/0\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/user02.png\"," +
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
            "            \"userNo\": \"71969\"," +
            "            \"nickname\": \"Player03\"," +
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
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/user04/0\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/user05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/user07/0\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/user08/0\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/user10/0\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/user11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/user12/0\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"Player01\"," +
            "        \"index\": 2," +
            "        \"avatar\": \"http://avatar.example/user01/0\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }," +
            "    \"killed\": 1" +
            "}";



    /**
     * Day-one sample whose msg reads "Start the sheriff election." with roleMissionState 4000 and
     * a short timer of 3. No list entry has police true here, and seat 2 is the one entry with
     * life 2; every other seat has life 1. "my" is seat 1, userNo 42, role 3, camp 2, matching
     * list seat 1 except for the role, which the list hides as -1. The sample under
     * roleMissionState 4001 repeats these roster values with timer 15.
     */
    private String policeElectionState="{" +
            "    \"msg\": \"开始竞选警长.\"," +
            "    \"timer\": 3," +
            "    \"dayState\": \"第一天\"," +
            "    \"roleMissionState\": 4000," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/user01/0\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://img.example/headicon/user02.png\"," +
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
            "            \"nickname\": \"Player03\"," +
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
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/user04/0\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://img.example/headicon/user05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/user07/0\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/user08/0\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/user10/0\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://img.example/headicon/user11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/user12/0\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"Player01\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/user01/0\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    // from former GameJsonSamples.4
    /*
     * Sample game-state JSON strings: the day-two state, the police election
     * state and the police candidates state.
     */
    private String dayTwoStateJson = "{" +
            "    \"msg\": \"天亮了.\"," +
            "    \"timer\": 5," +
            "    \"dayState\": \"第二天\"," +
            "    \"roleMissionState\": 3000," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"PlayerOne\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/p1.png\"," +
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
            "            \"nickname\": \"PlayerTwo\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/p2.png\"," +
            "            \"state\": 2," +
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
            "            \"nickname\": \"PlayerThree\"," +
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
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"45\"," +
            "            \"nickname\": \"PlayerFour\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/p4.png\"," +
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
            "            \"nickname\": \"PlayerFive\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/p5.png\"," +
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
            "            \"nickname\": \"PlayerSix\"," +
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
            "            \"nickname\": \"PlayerSeven\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/p7.png\"," +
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
            "            \"nickname\": \"PlayerEight\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/p8.png\"," +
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
            "            \"nickname\": \"PlayerNine\"," +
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
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"49\"," +
            "            \"nickname\": \"PlayerTen\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/p10.png\"," +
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
            "            \"nickname\": \"PlayerEleven\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/p11.png\"," +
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
            "            \"nickname\": \"PlayerTwelve\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/p12.png\"," +
            "            \"state\": 1," +
            "            \"life\": 2," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 6," +
            "        \"police\": false," +
            "        \"userNo\": \"29\"," +
            "        \"nickname\": \"PlayerSix\"," +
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
     * Day-one sample under roleMissionState 4001, timer 15, whose msg asks sheriff candidates to
     * raise their hands. Its roster values match the 4000 sample: seat 2 is the one entry at life
     * 2, no police flag is set, and "my" is again seat 1 with role 3. Apart from player names and
     * avatars, only msg, timer and roleMissionState separate the two, so comparing their parsed
     * forms isolates those three keys.
     */
    private String policeElectionStateJson = "{" +
            "    \"msg\": \"竞选警长请举手.\"," +
            "    \"timer\": 15," +
            "    \"dayState\": \"第一天\"," +
            "    \"roleMissionState\": 4001," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"PlayerOne\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/p1.png\"," +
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
            "            \"nickname\": \"PlayerTwo\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/p2.png\"," +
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
            "            \"nickname\": \"PlayerThree\"," +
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
            "            \"nickname\": \"PlayerFour\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/p4.png\"," +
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
            "            \"nickname\": \"PlayerFive\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/p5.png\"," +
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
            "            \"nickname\": \"PlayerSix\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"PlayerSeven\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/p7.png\"," +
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
            "            \"nickname\": \"PlayerEight\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/p8.png\"," +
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
            "            \"nickname\": \"PlayerNine\"," +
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
            "            \"nickname\": \"PlayerTen\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/p10.png\"," +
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
            "            \"nickname\": \"PlayerEleven\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/p11.png\"," +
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
            "            \"nickname\": \"PlayerTwelve\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/p12.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"PlayerOne\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/headicon/p1.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";
    /**
     * Day-one sample under roleMissionState 4002, timer 5, whose msg names players 1 and 7 as
     * running for sheriff. Its votedList is [1, 7], the same two seats in the same order, so
     * despite the key name both entries are the seats the msg calls candidates. The roster values
     * repeat the 4001 sample: seat 2 at life 2 and no police flag set. "my" is seat 1 with role 3,
     * so the viewing player is one of the two listed seats.
     */
    private String voteResultStateJson = "{" +
            "    \"msg\": \"[1号][7号]玩家竞选警长.\"," +
            "    \"timer\": 5," +
            "    \"dayState\": \"第一天\"," +
            "    \"roleMissionState\": 4002," +
            "    \"votedList\": [" +
            "        1," +
            "        7" +
            "    ]," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"PlayerOne\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/p1.png\"," +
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
            "            \"nickname\": \"PlayerTwo\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/p2.png\"," +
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
            "            \"nickname\": \"PlayerThree\"," +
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
            "            \"nickname\": \"PlayerFour\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/p4.png\"," +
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
            "            \"nickname\": \"PlayerFive\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/p5.png\"," +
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
            "            \"nickname\": \"PlayerSix\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"PlayerSeven\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/p7.png\"," +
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
            "            \"nickname\": \"PlayerEight\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/p8.png\"," +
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
            "            \"nickname\": \"PlayerNine\"," +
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
            "            \"nickname\": \"PlayerTen\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/p10.png\"," +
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
            "            \"nickname\": \"PlayerEleven\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/p11.png\"," +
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
            "            \"nickname\": \"PlayerTwelve\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/p12.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 3," +
            "        \"police\": false," +
            "        \"userNo\": \"42\"," +
            "        \"nickname\": \"PlayerOne\"," +
            "        \"index\": 1," +
            "        \"avatar\": \"http://avatar.example/headicon/p1.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 2," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    // from former GameJsonSamples.5
    private String gameStatePoliceElection = "{" +
            "    \"msg\": \"公布警长 [7号]玩家当选警长.\"," +
            "    \"timer\": 5," +
            "    \"dayState\": \"第一天\"," +
            "    \"police\": 7," +
            "    \"roleMissionState\": 4010," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/player01.png\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/player02.png\"," +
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
            "            \"nickname\": \"Player03\"," +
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
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/player04.png\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/player05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/player07.png\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/player08.png\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/player10.png\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/player11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/player12.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 0," +
            "        \"police\": false," +
            "        \"userNo\": \"45\"," +
            "        \"nickname\": \"Player04\"," +
            "        \"index\": 4," +
            "        \"avatar\": \"http://avatar.example/headicon/player04.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 1," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    /**
     * Copy of the sheriff-announcement sample just above with one change: roleMissionState is 8001
     * instead of 4010. The msg (player 7 elected sheriff), timer 5, top-level police 7, the roster
     * and "my" (seat 4, role 0, camp 1) are all the same, so the pair isolates the effect of that
     * one code. The top-level police is the integer 7, while each list entry's police is a
     * boolean, with seat 7 set true. A model class therefore needs different types for the same
     * key at the two levels.
     */
    private String gameStateRoleMission = "{" +
            "    \"msg\": \"公布警长 [7号]玩家当选警长.\"," +
            "    \"timer\": 5," +
            "    \"dayState\": \"第一天\"," +
            "    \"police\": 7," +
            "    \"roleMissionState\": 8001," +
            "    \"list\": [" +
            "        {" +
            "            \"couple\": -1," +
            "            \"role\": -1," +
            "            \"police\": false," +
            "            \"userNo\": \"42\"," +
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/player01.png\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/player02.png\"," +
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
            "            \"nickname\": \"Player03\"," +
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
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/player04.png\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/player05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/player07.png\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/player08.png\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/player10.png\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/player11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/player12.png\"," +
            "            \"state\": 1," +
            "            \"life\": 1," +
            "            \"camp\": 3," +
            "            \"example\": false," +
            "            \"out\": 0" +
            "        }" +
            "    ]," +
            "    \"my\": {" +
            "        \"couple\": -1," +
            "        \"role\": 0," +
            "        \"police\": false," +
            "        \"userNo\": \"45\"," +
            "        \"nickname\": \"Player04\"," +
            "        \"index\": 4," +
            "        \"avatar\": \"http://avatar.example/headicon/player04.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 1," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";
    /**
     * Day-one speaking sample under roleMissionState 4003, timer 60, with speakList [12, 10, 7]
     * and votedList [1, 7]. livingA "2", livingB "1" and playaddressMain "2" are digit strings,
     * while speakIndexA 0 and speakIndexB 1 are numbers, so a reader cannot assume one type for
     * the whole group. No list entry has police true here, although seat 2 keeps life 2. "my" has
     * userNo 48, which sits at seat 12 in the list, but index 10, where list seat 10 is userNo 49.
     */
    private String gameStateSpeech = "{" +
            "    \"timer\": 60," +
            "    \"dayState\": \"第一天\"," +
            "    \"speakList\": [" +
            "        12," +
            "        10," +
            "        7" +
            "    ]," +
            "    \"roleMissionState\": 4003," +
            "    \"livingA\": \"2\"," +
            "    \"votedList\": [" +
            "        1," +
            "        7" +
            "    ]," +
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
            "            \"nickname\": \"Player01\"," +
            "            \"index\": 1," +
            "            \"avatar\": \"http://avatar.example/headicon/player01.png\"," +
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
            "            \"nickname\": \"Player02\"," +
            "            \"index\": 2," +
            "            \"avatar\": \"http://avatar.example/headicon/player02.png\"," +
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
            "            \"nickname\": \"Player03\"," +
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
            "            \"nickname\": \"Player04\"," +
            "            \"index\": 4," +
            "            \"avatar\": \"http://avatar.example/headicon/player04.png\"," +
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
            "            \"nickname\": \"Player05\"," +
            "            \"index\": 5," +
            "            \"avatar\": \"http://avatar.example/headicon/player05.png\"," +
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
            "            \"nickname\": \"Player06\"," +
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
            "            \"police\": false," +
            "            \"userNo\": \"44\"," +
            "            \"nickname\": \"Player07\"," +
            "            \"index\": 7," +
            "            \"avatar\": \"http://avatar.example/headicon/player07.png\"," +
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
            "            \"nickname\": \"Player08\"," +
            "            \"index\": 8," +
            "            \"avatar\": \"http://avatar.example/headicon/player08.png\"," +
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
            "            \"nickname\": \"Player09\"," +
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
            "            \"nickname\": \"Player10\"," +
            "            \"index\": 10," +
            "            \"avatar\": \"http://avatar.example/headicon/player10.png\"," +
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
            "            \"nickname\": \"Player11\"," +
            "            \"index\": 11," +
            "            \"avatar\": \"http://avatar.example/headicon/player11.png\"," +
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
            "            \"nickname\": \"Player12\"," +
            "            \"index\": 12," +
            "            \"avatar\": \"http://avatar.example/headicon/player12.png\"," +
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
            "        \"userNo\": \"48\"," +
            "        \"nickname\": \"Player12\"," +
            "        \"index\": 10," +
            "        \"avatar\": \"http://avatar.example/headicon/player12.png\"," +
            "        \"state\": 1," +
            "        \"life\": 1," +
            "        \"camp\": 3," +
            "        \"example\": false," +
            "        \"out\": 0" +
            "    }" +
            "}";

    // from former GameJsonSamples.6
    // Sample JSON strings for game state, room state, day speaking order and game finish data.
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
     * Pre-game room sample with a different shape. Room settings sit in the object "r" (no 1, type
     * 2, room_model 2, num 12, cur_num 9, stream addresses and voice connection fields), and
     * roleMissionState is the string "-103" rather than a number. List entries carry index,
     * nickname, account, avatar, ready, roomOwn and state, with no role, camp or life. Seats 1 to
     * 9 hold players with state 1, and seats 10 to 12 have empty strings and state 2, so the nine
     * filled seats equal cur_num 9. Seat 1 is the room owner, six seats are ready, and "my" is
     * seat 6, not ready.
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
     * Day-one speaking sample under roleMissionState 6002 whose speakList holds eleven seats: 6,
     * 5, 4, 3, 1, then 12 down to 7. The order runs downward from 6 and wraps from 1 to 12. Seat
     * 2, the one entry at life 2, is the only seat missing, so 12 seats yield 11 turns. The
     * livingA, livingB, speakIndexA, speakIndexB and playaddressMain values equal those in the
     * 4003 speech sample. Seat 7 carries police true. "my" is seat 6, userNo 29, camp 2, but shows
     * role 1 where the list shows -1 for that seat.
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
     * End-of-round sample written with explicit newline escapes, so the text spans several lines,
     * which JSON allows as whitespace. Its top-level values finish "-1", roleMissionState "4011"
     * and abstained "1" are quoted strings, while room is the number 1, so a reader that expects
     * integers must convert those three. "my" lists the same player keys in another order (state
     * first, police last). JSON object members are unordered, so reading by key gives the same
     * result as in the other samples.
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

    // from former GameJsonSamples.7
    private String initialStateJson2 = "{\n" +
            "    \"msg\": \"\",\n" +
            "    \"timer\": 0,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 5000,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://avatar.example/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://avatar.example/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://avatar.example/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player01.png\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    /**
     * Day-one sample under roleMissionState 5001, timer 5, whose msg announces player 2's death
     * and whose deadList is [2]. Seat 2 is the one roster entry with life 2, so deadList and the
     * life values point at the same seat, although its state is still 1. Seat 7 holds police true.
     * "my" is seat 4, userNo 45, role 0, camp 1, matching list seat 4. It shares its roster with
     * the 5000 sample above and differs from it in msg, timer, deadList, roleMissionState and
     * "my".
     */
    private String deathStateJson = "{\n" +
            "    \"msg\": \"[2号]玩家死亡.\",\n" +
            "    \"timer\": 5,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"deadList\": [\n" +
            "        2\n" +
            "    ],\n" +
            "    \"roleMissionState\": 5001,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://avatar.example/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://avatar.example/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://avatar.example/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 0,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"45\",\n" +
            "        \"nickname\": \"Player04\",\n" +
            "        \"index\": 4,\n" +
            "        \"avatar\": \"http://avatar.example/player04.png\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 1,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    // from former GameJsonSamples.8
    /**
     * Sample day-state JSON for the first day.
     */
    private String dayStateJson = "{\n" +
            "    \"timer\": 60,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"speakList\": [\n" +
            "        2\n" +
            "    ],\n" +
            "    \"roleMissionState\": 5002,\n" +
            "    \"livingA\": \"2\",\n" +
            "    \"livingB\": \"1\",\n" +
            "    \"speakIndexA\": 0,\n" +
            "    \"playaddressMain\": \"2\",\n" +
            "    \"speakIndexB\": 1,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    /**
     * Sample last-words JSON: player 3 is asked to give last words.
     */
    private String lastWordsStateJson = "{\n" +
            "    \"msg\": \"请[3号]玩家发表遗言.\",\n" +
            "    \"timer\": 60,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"speakList\": [\n" +
            "        3\n" +
            "    ],\n" +
            "    \"roleMissionState\": 7002,\n" +
            "    \"livingA\": \"2\",\n" +
            "    \"livingB\": \"1\",\n" +
            "    \"speakIndexA\": 0,\n" +
            "    \"playaddressMain\": \"2\",\n" +
            "    \"speakIndexB\": 1,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player02.png\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.sample.example/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    // from former GameJsonSamples.9
    // 第一天，5006
    private String dayStartGameJson = "{\n" +
            "    \"msg\": \"\",\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 5006,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";


    // 等待猎人发动技能，7003
    private String waitingTimerGameJson = "{\n" +
            "    \"msg\": \"等待猎人发动技能.\",\n" +
            "    \"timer\": 10,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 7003,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player02.png\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 4,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"71969\",\n" +
            "        \"nickname\": \"Player03\",\n" +
            "        \"index\": 3,\n" +
            "        \"avatar\": \"4\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 2,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 1\n" +
            "    }\n" +
            "}";

    // from former GameJsonSamples.10
    // Two sample game state JSON strings.
    private String gameStateJson = "{\n" +
            "    \"msg\": \"请警长移交警徽.\",\n" +
            "    \"timer\": 10,\n" +
            "    \"dayState\": \"第二天\",\n" +
            "    \"roleMissionState\": 7004,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player02.png\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": true,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    /**
     * Day-two sample (第二天, day two) under roleMissionState 7005, timer 5, whose msg hands the
     * sheriff badge to player 1, with top-level police 1. Compared with the 7004 sample above, the
     * list police flag moves from seat 7 to seat 1, and seat 7 keeps life 2 and out 1. The other
     * non-default entries stay as they were: seats 2 and 3 at state 2 and life 2 with seat 3 out
     * 1, and seats 9 and 12 at life 2. "my" is seat 12, userNo 48, role 1, life 2, matching its
     * list entry.
     */
    private String alternateGameStateJson = "{\n" +
            "    \"msg\": \"移交警徽给[1号]玩家.\",\n" +
            "    \"timer\": 5,\n" +
            "    \"dayState\": \"第二天\",\n" +
            "    \"police\": 1,\n" +
            "    \"roleMissionState\": 7005,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatar.example/player01/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player02.png\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 2,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatar.example/player04/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatar.example/player07/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 1\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatar.example/player08/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatar.example/player10/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://img.example/Werewolf/headicon/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 1,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"48\",\n" +
            "        \"nickname\": \"Player12\",\n" +
            "        \"index\": 12,\n" +
            "        \"avatar\": \"http://avatar.example/player12/0\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 2,\n" +
            "        \"camp\": 3,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    // from former GameJsonSamples.11
    private String openingState = "{\n" +
            "    \"msg\": \"现在开始发言.\",\n" +
            "    \"timer\": 0,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 6000,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatars.example/player01.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://avatars.example/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatars.example/player04.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://avatars.example/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatars.example/player07.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatars.example/player08.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatars.example/player10.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://avatars.example/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatars.example/player12.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 0,\n" +
            "        \"police\": false,\n" +
            "        \"userNo\": \"45\",\n" +
            "        \"nickname\": \"Player04\",\n" +
            "        \"index\": 4,\n" +
            "        \"avatar\": \"http://avatars.example/player04.png\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 1,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    /**
     * Day-one sample under roleMissionState 6001, timer 15, whose msg asks the sheriff to decide
     * the speaking order. In the roster, seat 7 is the one entry with police true and seat 2 the
     * one with life 2. "my" is seat 1 with role 3 and police true, while list seat 1 shows police
     * false, so the sheriff flag read from "my" and the one read from list seat 1 disagree. The
     * same roster appears in the 6000 sample above, which differs in msg, timer 0 and "my".
     */
    private String sheriffState = "{\n" +
            "    \"msg\": \"请警长决定发言顺序.\",\n" +
            "    \"timer\": 15,\n" +
            "    \"dayState\": \"第一天\",\n" +
            "    \"roleMissionState\": 6001,\n" +
            "    \"list\": [\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"42\",\n" +
            "            \"nickname\": \"Player01\",\n" +
            "            \"index\": 1,\n" +
            "            \"avatar\": \"http://avatars.example/player01.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"7\",\n" +
            "            \"nickname\": \"Player02\",\n" +
            "            \"index\": 2,\n" +
            "            \"avatar\": \"http://avatars.example/player02.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 2,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"71969\",\n" +
            "            \"nickname\": \"Player03\",\n" +
            "            \"index\": 3,\n" +
            "            \"avatar\": \"4\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"45\",\n" +
            "            \"nickname\": \"Player04\",\n" +
            "            \"index\": 4,\n" +
            "            \"avatar\": \"http://avatars.example/player04.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1450\",\n" +
            "            \"nickname\": \"Player05\",\n" +
            "            \"index\": 5,\n" +
            "            \"avatar\": \"http://avatars.example/player05.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"29\",\n" +
            "            \"nickname\": \"Player06\",\n" +
            "            \"index\": 6,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": true,\n" +
            "            \"userNo\": \"44\",\n" +
            "            \"nickname\": \"Player07\",\n" +
            "            \"index\": 7,\n" +
            "            \"avatar\": \"http://avatars.example/player07.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 2,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"46\",\n" +
            "            \"nickname\": \"Player08\",\n" +
            "            \"index\": 8,\n" +
            "            \"avatar\": \"http://avatars.example/player08.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"1249774\",\n" +
            "            \"nickname\": \"Player09\",\n" +
            "            \"index\": 9,\n" +
            "            \"avatar\": \"1\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": -1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"49\",\n" +
            "            \"nickname\": \"Player10\",\n" +
            "            \"index\": 10,\n" +
            "            \"avatar\": \"http://avatars.example/player10.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 1,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"10836\",\n" +
            "            \"nickname\": \"Player11\",\n" +
            "            \"index\": 11,\n" +
            "            \"avatar\": \"http://avatars.example/player11.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"couple\": -1,\n" +
            "            \"role\": 1,\n" +
            "            \"police\": false,\n" +
            "            \"userNo\": \"48\",\n" +
            "            \"nickname\": \"Player12\",\n" +
            "            \"index\": 12,\n" +
            "            \"avatar\": \"http://avatars.example/player12.png\",\n" +
            "            \"state\": 1,\n" +
            "            \"life\": 1,\n" +
            "            \"camp\": 3,\n" +
            "            \"example\": false,\n" +
            "            \"out\": 0\n" +
            "        }\n" +
            "    ],\n" +
            "    \"my\": {\n" +
            "        \"couple\": -1,\n" +
            "        \"role\": 3,\n" +
            "        \"police\": true,\n" +
            "        \"userNo\": \"42\",\n" +
            "        \"nickname\": \"Player01\",\n" +
            "        \"index\": 1,\n" +
            "        \"avatar\": \"http://avatars.example/player01.png\",\n" +
            "        \"state\": 1,\n" +
            "        \"life\": 1,\n" +
            "        \"camp\": 2,\n" +
            "        \"example\": false,\n" +
            "        \"out\": 0\n" +
            "    }\n" +
            "}";

    // from former GameJsonSamples.12
	// Sample game-state payload for a voting round
	private String initialVoteJson = "{\n" +
			"    \"msg\": \"现在开始投票,请选择你要投的玩家.\",\n" +
			"    \"timer\": 15,\n" +
			"    \"dayState\": \"第一天\",\n" +
			"    \"roleMissionState\": 6003,\n" +
			"    \"list\": [\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"42\",\n" +
			"            \"nickname\": \"PlayerOne\",\n" +
			"            \"index\": 1,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar01/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"7\",\n" +
			"            \"nickname\": \"PlayerTwo\",\n" +
			"            \"index\": 2,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar08.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 2,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"71969\",\n" +
			"            \"nickname\": \"PlayerThree\",\n" +
			"            \"index\": 3,\n" +
			"            \"avatar\": \"4\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"45\",\n" +
			"            \"nickname\": \"PlayerFour\",\n" +
			"            \"index\": 4,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar02/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"1450\",\n" +
			"            \"nickname\": \"PlayerFive\",\n" +
			"            \"index\": 5,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar09.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"29\",\n" +
			"            \"nickname\": \"PlayerSix\",\n" +
			"            \"index\": 6,\n" +
			"            \"avatar\": \"1\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": true,\n" +
			"            \"userNo\": \"44\",\n" +
			"            \"nickname\": \"PlayerSeven\",\n" +
			"            \"index\": 7,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar03/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"46\",\n" +
			"            \"nickname\": \"PlayerEight\",\n" +
			"            \"index\": 8,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar04/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"1249774\",\n" +
			"            \"nickname\": \"PlayerNine\",\n" +
			"            \"index\": 9,\n" +
			"            \"avatar\": \"1\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"49\",\n" +
			"            \"nickname\": \"PlayerTen\",\n" +
			"            \"index\": 10,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar05/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"10836\",\n" +
			"            \"nickname\": \"PlayerEleven\",\n" +
			"            \"index\": 11,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar10.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"48\",\n" +
			"            \"nickname\": \"PlayerTwelve\",\n" +
			"            \"index\": 12,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar06/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        }\n" +
			"    ],\n" +
			"    \"my\": {\n" +
			"        \"couple\": -1,\n" +
			"        \"role\": 3,\n" +
			"        \"police\": false,\n" +
			"        \"userNo\": \"42\",\n" +
			"        \"nickname\": \"PlayerOne\",\n" +
			"        \"index\": 1,\n" +
			"        \"avatar\": \"http://avatar.example/mmopen/avatar01/0\",\n" +
			"        \"state\": 1,\n" +
			"        \"life\": 1,\n" +
			"        \"camp\": 2,\n" +
			"        \"example\": false,\n" +
			"        \"out\": 0\n" +
			"    }\n" +
			"}";


	// Sample game-state payload for a vote restricted to the players in selectList
	private String voteSelectionJson = "{\n" +
			"    \"msg\": \"现在开始投票,请在举手的玩家中投票.退选警长的玩家不能投票.\",\n" +
			"    \"timer\": 15,\n" +
			"    \"dayState\": \"第一天\",\n" +
			"    \"selectList\": [\n" +
			"        1,\n" +
			"        4,\n" +
			"        5,\n" +
			"        6,\n" +
			"        7,\n" +
			"        8,\n" +
			"        10,\n" +
			"        12\n" +
			"    ],\n" +
			"    \"roleMissionState\": 4004,\n" +
			"    \"votedList\": [\n" +
			"        9,\n" +
			"        2,\n" +
			"        11\n" +
			"    ],\n" +
			"    \"list\": [\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"43\",\n" +
			"            \"nickname\": \"PlayerThirteen\",\n" +
			"            \"index\": 1,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar11.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"45\",\n" +
			"            \"nickname\": \"PlayerFour\",\n" +
			"            \"index\": 2,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar02/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"10836\",\n" +
			"            \"nickname\": \"PlayerEleven\",\n" +
			"            \"index\": 3,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar12.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"225838\",\n" +
			"            \"nickname\": \"PlayerFourteen\",\n" +
			"            \"index\": 4,\n" +
			"            \"avatar\": \"1\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"49\",\n" +
			"            \"nickname\": \"PlayerTen\",\n" +
			"            \"index\": 5,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar05/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"46\",\n" +
			"            \"nickname\": \"PlayerEight\",\n" +
			"            \"index\": 6,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar04/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"29\",\n" +
			"            \"nickname\": \"PlayerSix\",\n" +
			"            \"index\": 7,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar13.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"28\",\n" +
			"            \"nickname\": \"PlayerFifteen\",\n" +
			"            \"index\": 8,\n" +
			"            \"avatar\": \"http://avatar.example/mmopen/avatar07/0\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"7\",\n" +
			"            \"nickname\": \"PlayerTwo2\",\n" +
			"            \"index\": 9,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar08.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 1,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"71969\",\n" +
			"            \"nickname\": \"PlayerThree\",\n" +
			"            \"index\": 10,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar14.png\",\n" +
			"            \"state\": 3,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": -1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"1450\",\n" +
			"            \"nickname\": \"PlayerFive\",\n" +
			"            \"index\": 11,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar09.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 2,\n" +
			"            \"camp\": 2,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        },\n" +
			"        {\n" +
			"            \"couple\": -1,\n" +
			"            \"role\": 1,\n" +
			"            \"police\": false,\n" +
			"            \"userNo\": \"51\",\n" +
			"            \"nickname\": \"PlayerSixteen\",\n" +
			"            \"index\": 12,\n" +
			"            \"avatar\": \"http://img.example/Werewolf/headicon/avatar15.png\",\n" +
			"            \"state\": 1,\n" +
			"            \"life\": 1,\n" +
			"            \"camp\": 3,\n" +
			"            \"example\": false,\n" +
			"            \"out\": 0\n" +
			"        }\n" +
			"    ],\n" +
			"    \"my\": {\n" +
			"        \"couple\": -1,\n" +
			"        \"role\": 1,\n" +
			"        \"police\": false,\n" +
			"        \"userNo\": \"225838\",\n" +
			"        \"nickname\": \"PlayerFourteen\",\n" +
			"        \"index\": 4,\n" +
			"        \"avatar\": \"1\",\n" +
			"        \"state\": 1,\n" +
			"        \"life\": 1,\n" +
			"        \"camp\": 3,\n" +
			"        \"example\": false,\n" +
			"        \"out\": 0\n" +
			"    }\n" +
			"}";

    // from former GameJsonSamples.13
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
     * Returns the one shared GameJsonSamples and creates it on the first call. Every sample field
     * is initialised from literals that the compiler has already joined into constants, so
     * creation only stores references. Later calls skip the lock and return the stored object. The
     * field is assigned only here, from null, so the instance stays the same for as long as the
     * class is loaded.
     */
    public static GameJsonSamples getInstance() {
        // Unlocked fast path: once the field has been assigned, callers read a non-null volatile
        // value and return without entering the synchronized block. Because the field is volatile,
        // a thread that sees the reference also sees the object fully constructed, not partly
        // initialised.
        if (instance == null) {
            // The monitor is NetworkStateManager.class rather than GameJsonSamples.class. Only one
            // thread at a time runs the check below, and it shares that monitor with any other
            // code that locks the same class object.
            synchronized (NetworkStateManager.class) {
                // Second check inside the lock: two threads can both see null in the first check.
                // The one that enters second finds the field already set and skips building
                // another object; without this check each would construct and publish its own
                // instance.
                if (instance == null) {
                    // Volatile write that publishes the new object. All field initialisers have
                    // run by the time the constructor returns, so every getter on the published
                    // object sees its sample string.
                    instance = new GameJsonSamples();
                }
            }
        }
        // Reads the volatile field again. It only ever changes once, from null to one object, so
        // every call returns that same reference.
        return instance;
    }

    /**
     * Returns the opening sample with roleMissionState 1000, the countdown under "time", and a
     * roster shuffled relative to the other samples.
     */
    public String getInitialStateJson() {
        // The string's "my" entry does not line up with the list seat of the same index (see the
        // field), which makes it a case where the viewer must be resolved by one chosen key.
        return initialStateJson;
    }

    /**
     * Returns the smallest sample: a single member, roleMissionState 100000, with no list, no "my"
     * and no timer.
     */
    public String getRoleMissionJson() {
        // Because the key is written without quotes, a JSON reader in strict mode rejects this
        // text. A reader that accepts unquoted names yields roleMissionState as the integer
        // 100000.
        return roleMissionJson;
    }

    /**
     * Returns a day-one sample under roleMissionState 7008 whose msg says the white wolf king at
     * seat 10 self-destructs and takes player 7 along. whiteWolfIndex and whiteWolfPlayIndex each
     * hold a whole player object (indexes 10 and 7) rather than a bare number, and deadList [7,
     * 10] names the same two seats.
     */
    public String getWhiteWolfJson() {
        // Entries in this sample add a videoFlag boolean and list their keys in another order.
        // whiteWolfIndex carries userNo 4754532, which the list places at seat 1 rather than seat
        // 10. "my" (index 7, role 13) appears in the list with role -1, so cross-checks by userNo
        // and by index give different answers.
        return whiteWolfJson;
    }

    /**
     * Returns gameStateJson2, not the field named gameStateJson; that field is reached through
     * getBaseGameStateJson. The returned sample is day one under roleMissionState 4012, timer 8,
     * with votedList [11, 12, 10, 5].
     */
    public String getGameStateJson() {
        // Its roster adds videoFlag to each entry and holds life values of 1, 2 and 3 (seat 1 at
        // 2, seat 4 at 3). "my" is seat 10, userNo 225838, role 3, and list seat 10 carries the
        // same userNo, so lookups by index and by userNo agree here.
        return gameStateJson2;
    }

    /**
     * Returns a day-one sample under roleMissionState 2031 with timer 60, prophet 11 and a
     * top-level role of 3. Its "my" object has its own role of 2 and police true; the two role
     * values are separate keys at different levels.
     */
    public String getProphetState() {
        // A reader that asks this sample for list gets no value. "my" here is seat 7, userNo 44,
        // camp 2.
        return prophetState;
    }

    /**
     * Returns the first-night vote sample (roleMissionState 2034), whose votedMap maps seat keys
     * written as strings to numeric seat values.
     */
    public String getNightVoteState() {
        // Apart from votedMap, every roster entry in this sample has state 1 and life 1, and "my"
        // is seat 12 with role 1.
        return nightVoteState;
    }

    /**
     * Returns the day-one vote-review sample: msg "Check the voting.", timer 10, roleMissionState
     * 6004, with words 2 and isDead 2 as plain integers. selectList holds eleven seats, 1 and 3
     * through 12, leaving out seat 2.
     */
    public String getVotingState() {
        // Its votedMap has eight keys, 1, 3, 5, 7, 8, 9, 10 and 11, each mapped to 3, so tallying
        // the values gives seat 3 eight and every other seat zero. Seat 3, itself one of the keys,
        // is the entry with out 1 and life 2. "my" is seat 1, role 3.
        return votingState;
    }

    /**
     * Returns the first-night sample under roleMissionState 2040, with the integer keys
     * dayOneSave, poison, antidote and killed beside the roster.
     */
    public String getNightState() {
        // killed is the last top-level member, after "my"; a reader that looks values up by key
        // finds it wherever it sits.
        return nightState;
    }

    /**
     * Returns the 4000 sample that opens the sheriff election with timer 3. Compare
     * getPoliceElectionStateJson, which returns the 4001 sample with the same roster values.
     */
    public String getPoliceElectionState() {
        // The two getter names differ only by the Json suffix, and each returns its own field.
        return policeElectionState;
    }

    /**
     * Returns the day-two sample under roleMissionState 3000, timer 5, whose msg says day has
     * broken. Seats 2 and 3 are at state 2 and life 2 with seat 3 out 1, seats 9 and 12 are at
     * life 2, and seat 7 holds police true.
     */
    public String getDayTwoStateJson() {
        // "my" is seat 6, userNo 29, role 6, camp 2; the list entry for that seat hides the role
        // as -1.
        return dayTwoStateJson;
    }

    /**
     * Returns the 4001 sample whose msg asks sheriff candidates to raise their hands, with timer
     * 15.
     */
    public String getPoliceElectionStateJson() {
        // Its role, state, life, camp, police and out values equal those of the 4000 and 4002
        // samples. Only msg, timer, roleMissionState and, for 4002, votedList differ.
        return policeElectionStateJson;
    }

    /**
     * Returns the 4002 sample that names seats 1 and 7 as sheriff candidates, listed in votedList
     * [1, 7].
     */
    public String getVoteResultStateJson() {
        // "my" is seat 1, so the viewer appears in votedList; a membership test of my.index
        // against votedList is true for this sample.
        return voteResultStateJson;
    }

    /**
     * Returns the 4003 speaking sample with speakList [12, 10, 7] and the mixed-type livingA,
     * livingB, playaddressMain and speakIndex keys.
     */
    public String getGameStateSpeech() {
        // Within speakList, seat 12 comes first and seat 7 last. votedList [1, 7] shares only seat
        // 7 with it.
        return gameStateSpeech;
    }

    /**
     * Returns the 4010 sample announcing seat 7 as elected sheriff, with top-level police 7 and
     * seat 7's list police flag set true.
     */
    public String getGameStatePoliceElection() {
        // getGameStateRoleMission returns a sample equal to this one except for roleMissionState
        // 8001, so comparing the two parsed results shows a difference only in that key.
        return gameStatePoliceElection;
    }

    /**
     * Returns the 8001 variant of the sheriff-announcement sample.
     */
    public String getGameStateRoleMission() {
        // "my" is seat 4 with role 0 and camp 1, while list seat 4 shows role -1.
        return gameStateRoleMission;
    }

    /**
     * Returns the game-over sample on day three (第三天) under roleMissionState 8000, with msg "The
     * good side wins!", gameType 1, timeS 14873 and gameId "1970401" as a string. Every list entry
     * shows its role: 0 at seats 4, 5, 8 and 10; 1 at seats 2, 9, 11 and 12; and 3, 4, 6 and 2 at
     * seats 1, 3, 6 and 7.
     */
    public String getGameStateJson3() {
        // The note value is one long string and is returned as is; nothing here splits it. Seat 11
        // has life 3 and seats 1, 2, 3, 7, 9 and 12 have life 2. "my" is seat 1, role 3, police
        // true, life 2, matching its list entry.
        return gameStateJson3;
    }

    /**
     * Returns the pre-game room sample, the one whose list entries use account instead of userNo
     * and carry ready and roomOwn flags.
     */
    public String getRoomStateJson() {
        // Its roleMissionState is the string "-103" and isStartGame is false. A reader that maps
        // roleMissionState to an integer across samples must convert this quoted value, as it must
        // for "4011" in the finish sample.
        return roomStateJson;
    }

    /**
     * Returns the 6002 speaking sample whose speakList runs 6, 5, 4, 3, 1, 12, 11, 10, 9, 8, 7.
     */
    public String getDaySpeakJson() {
        // speakIndexA 0 and speakIndexB 1 here equal the values in the 4003 speech sample,
        // although the two speakLists differ in length, 11 against 3.
        return daySpeakJson;
    }

    /**
     * Returns the short finish sample with finish "-1", room 1, roleMissionState "4011", abstained
     * "1" and a lone "my" object for seat 1, role 3.
     */
    public String getFinishStateJson() {
        // The text contains real newline characters from its escapes, unlike the single-line
        // samples near the top of the class. JSON treats them as whitespace, so parsing is
        // unaffected, but a string comparison against a compacted form does not match.
        return finishStateJson;
    }

    /**
     * Returns the day-one sample under roleMissionState 5000 with an empty msg and timer 0.
     */
    public String getInitialStateJson2() {
        // Seat 2 is the entry at life 2 and seat 7 the one with police true; "my" is seat 1, role
        // 3, camp 2. The 5001 death sample reuses this roster.
        return initialStateJson2;
    }

    /**
     * Returns the 5001 sample announcing player 2's death, with deadList [2].
     */
    public String getDeathStateJson() {
        // deadList is an array even though it holds one seat, so it is read as a list of indexes;
        // its single value matches the one roster entry at life 2.
        return deathStateJson;
    }

    /**
     * Returns the day-one 5002 sample with timer 60 and a speakList holding only seat 2, next to
     * livingA "2", livingB "1" and playaddressMain "2".
     */
    public String getDayStateJson() {
        // Seat 2, the lone speaker, is also the one roster entry at life 2. Seat 7 holds police
        // true, and "my" is seat 1, role 3.
        return dayStateJson;
    }

    /**
     * Returns the 7002 sample whose msg asks player 3 for last words, with speakList [3] and timer
     * 60.
     */
    public String getLastWordsStateJson() {
        // Seat 3 has life 2 and out 1, seat 2 has state 2 and life 2, and seat 7 has police true;
        // speakList names seat 3, the entry marked out.
        return lastWordsStateJson;
    }

    /**
     * Returns the 5006 day-one sample with an empty msg and no timer key.
     */
    public String getDayStartGameJson() {
        // The roster values match the 5000 sample: seat 2 at life 2 and seat 7 police true. "my"
        // is seat 1, role 3.
        return dayStartGameJson;
    }

    /**
     * Returns the 7003 sample whose msg says the game is waiting for the hunter to use his skill,
     * with timer 10.
     */
    public String getWaitingTimerGameJson() {
        // "my" is seat 3, userNo 71969, role 4, life 2, out 1, the same seat the list marks out.
        // Seat 2 shows state 2 and life 2.
        return waitingTimerGameJson;
    }

    /**
     * Returns the field named gameStateJson: the day-two 7004 sample whose msg asks the sheriff to
     * hand over the badge, with timer 10.
     */
    public String getBaseGameStateJson() {
        // Seat 7 holds police true with life 2 and out 1. "my" is seat 1 with role 3 and police
        // true, although list seat 1 shows police false. getAlternateGameStateJson returns the
        // 7005 step, in which the list moves the flag to seat 1.
        return gameStateJson;
    }

    /**
     * Returns the 7005 sample in which the badge goes to player 1, with top-level police 1.
     */
    public String getAlternateGameStateJson() {
        // Compared with getBaseGameStateJson, one list police flag is cleared at seat 7 and one is
        // set at seat 1, while every life, state and out value stays the same.
        return alternateGameStateJson;
    }

    /**
     * Returns the 6000 sample whose msg says speaking starts now, with timer 0.
     */
    public String getOpeningState() {
        // "my" is seat 4, userNo 45, role 0, camp 1; the roster matches the 6001 sheriff sample.
        return openingState;
    }

    /**
     * Returns the 6001 sample in which the sheriff is asked to set the speaking order, with timer
     * 15.
     */
    public String getSheriffState() {
        // Its "my" object claims police true for seat 1, while list seat 7 is the entry with
        // police true.
        return sheriffState;
    }

    /**
     * Returns the 6003 sample whose msg opens voting and asks each player to choose whom to vote
     * for, with timer 15.
     */
    public String getInitialVoteJson() {
        // No selectList or votedList appears, unlike the 4004 sample. Seat 7 holds police true,
        // seat 2 has life 2, and "my" is seat 1, role 3.
        return initialVoteJson;
    }

    /**
     * Returns the 4004 sample whose msg limits voting to the players who raised their hands and
     * bars those who withdrew from the sheriff race from voting.
     */
    public String getVoteSelectionJson() {
        // selectList [1, 4, 5, 6, 7, 8, 10, 12] and votedList [9, 2, 11] share no seat and
        // together cover 11 seats, leaving out seat 3. Seat 10 has state 3 and seat 11 has life 2.
        // "my" (seat 4, userNo 225838, role 1) matches its list entry.
        return voteSelectionJson;
    }
}
