package com.zalterix.avalon.utils;

// Sample game-state JSON payloads.
public class GameJsonSamples {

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
     * This sample is identical to the police-election sample above except for "roleMissionState",
     * which is 8001 here against 4010 there. The message, timer, day, top-level police number and
     * every player entry, including "my", are copied unchanged. Comparing what the two samples
     * produce therefore isolates that one field. Editing a player, the message or the timer here
     * without making the same edit above breaks that one-field comparison, so changes to shared
     * content belong in both strings.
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
     * Unlike the two samples above, this payload has no "msg" key and no top-level "police" key,
     * and no player in "list" has "police" set to true, so a parser fed all three samples must
     * accept both keys as absent. It adds the speech-phase keys "speakList", "votedList",
     * "speakIndexA", "speakIndexB", "livingA", "livingB" and "playaddressMain". The two lists hold
     * seat numbers that match "index" values in "list": 12, 10 and 7 in speakList, and 1 and 7 in
     * votedList, so each one resolves to a listed player. The values of livingA, livingB and
     * playaddressMain are JSON strings that hold digits ("2", "1", "2"), while speakIndexA and
     * speakIndexB are JSON numbers (0 and 1). A model class must read the first group as text and
     * parse it wherever an int is needed. The timer is 60 here, against 5 in the other two
     * samples. The "my" object belongs to userNo "48" with role 1 and camp 3, not to userNo "45"
     * as in the other samples, so this sample covers a viewer whose own role is 1.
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
}
