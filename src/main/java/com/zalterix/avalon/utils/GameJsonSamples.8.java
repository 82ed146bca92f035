package com.zalterix.avalon.utils;

// Sample JSON game-state strings.
public class GameJsonSamples {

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

}
