package com.zalterix.avalon.utils;

/**
 * Fixed game-state payloads kept as Java strings, one per phase value in roleMissionState. Each
 * value is pieced together from literals with +, and no piece adds a newline or separator, so
 * every comma between JSON members and array items must sit inside a literal. The last item of
 * each list and object carries none, since strict JSON parsers reject a trailing comma. Because
 * every piece is a literal, each whole value is a constant expression: it is joined once and
 * shared as an interned string, not rebuilt for each instance. The dayState text contains
 * non-ASCII characters and two inner spaces, and both are part of the value. The source file must
 * therefore be read in the encoding it was saved in, such as UTF-8, and any comparison against
 * dayState must keep the spaces. In all three samples each list holds twelve players with index 1
 * to 12, and every player has couple -1, police false, example false, out 0, state 1 and life 1.
 * No sample exercises any other value of those fields.
 */
public class GameJsonSamples {

    /**
     * Static, so one reference is shared by every GameJsonSamples. Like any reference field, it
     * starts as null.
     */
    private static GameJsonSamples instance;

    /**
     * This sample carries a "timer" of 60, a top-level "state" of 0 and a "progress" object. JSON
     * object keys are always strings, so the progress keys "1", "2", "3" and "6" reach a parser as
     * text and must be converted before use as numbers. There is no "4" or "5" key. The "my"
     * object matches the list entry at index 1 (userNo 42, camp 2) in every field except role,
     * which is 3 in "my" and -1 in the list, so role cannot be taken from one to fill the other.
     * In every entry userNo is a quoted string while index, role, camp, state, life and out are
     * plain numbers, so a model class must accept userNo as text. Avatar holds either a full URL
     * or a bare digit string such as "1" or "4", so anything that renders it must handle both
     * forms.
     */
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
     * This sample has no "progress" or "state" keys and adds "lastNightGuard" (-1) and
     * "cupidList". Both cupidList values, 2 and 7, lie within the 1 to 12 range used by the
     * "index" fields. Its list holds the same twelve entries, in the same order, as
     * progressStateJson. Here "my" is an exact copy of the list entry at index 2 (userNo 7, role
     * 1, camp 3), so an edit to one must be made to the other to keep them equal.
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
     * This sample has the lowest roleMissionState of the three: 1000, against 2000 and 2021 in the
     * other two. Its countdown key is "time" with value 7, not "timer", so code that reads "timer"
     * finds no such key here. The same twelve userNo values appear again but at different index
     * values. For example, userNo 42 sits at index 12 here and at index 1 in the other two
     * samples, so an index identifies a player only within one payload. The "my" object does not
     * copy any list entry. It carries userNo 42 with index 7 and role 10, while the list has
     * userNo 42 at index 12 with role -1 and userNo 7 at index 7. Looking "my" up by index and
     * looking it up by userNo therefore reach two different entries. Role 10 appears in no list
     * entry, and roles 2 and 13 appear only in this sample.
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
}
