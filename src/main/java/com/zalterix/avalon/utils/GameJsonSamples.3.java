package com.zalterix.avalon.utils;

public class GameJsonSamples {
    /**
     * Voting-phase sample. It is the only one of the three with "msg", "selectList", "words",
     * "votedMap" and "isDead". selectList has eleven entries, 1 and then 3 through 12; index 2 is
     * left out, and Player02 is the only list entry here with state 2, and also has life 2.
     * votedMap is an object, so its keys must be quoted strings ("1", "3", ...) even though they
     * match numeric index values, while its values are bare numbers. In this sample eight keys (1,
     * 3, 5, 7, 8, 9, 10 and 11) all map to 3. Player03 is the only entry with out 1 and also has
     * life 2. Player07 is the only entry with police true, so this sample is the one that shows
     * that flag set. The "my" object repeats Player01's list entry field for field except role,
     * which is 3 in "my" and -1 in the list. When adding a key to votedMap or selectList, the
     * comma rule above applies to the last element before the closing brace or bracket.
     */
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
     * Night-phase sample, with timer 15. It has no "msg", "selectList" or "votedMap"; instead it
     * carries the numeric keys dayOneSave (0), poison (1), antidote (1) and killed (1). killed is
     * 1, the same number as Player01's index in the list. dayState is a display string with two
     * spaces between its two characters. Code that compares it to a literal must match those
     * spaces exactly, so a trimmed or reformatted copy will not be equal. Every list entry here
     * has state 1, life 1 and out 0, so unlike the voting sample it shows no player marked out or
     * with a changed life value. Its "my" object has userNo "42" and nickname "Player01" like list
     * index 1, but its own index field is 2. Anything read from the sample by index and by userNo
     * will land on different list entries. Keep that in mind before using "my" to look up a seat
     * in "list".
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
     * Sheriff-election sample, with timer 3. It has the fewest top-level keys: msg, timer,
     * dayState, roleMissionState, list and my. There are no voting, night-action or death keys, so
     * code run against this sample must tolerate their absence. Player02 has life 2 but state 1,
     * while every other entry has life 1 and state 1. This makes it the one sample where those two
     * fields differ for the same player. No entry has police true here, in contrast to the voting
     * sample. The "my" object again repeats Player01's entry with role 3 instead of -1. Its
     * closing brace has no comma after it, because it is the last member of the outer object.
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

}
