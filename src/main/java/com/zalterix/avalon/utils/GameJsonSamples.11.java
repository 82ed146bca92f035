package com.zalterix.avalon.utils;

/**
 * Holds two whole game-state payloads as JSON text, one per field, with the same top-level keys:
 * msg, timer, dayState, roleMissionState, list and my. Each field is built only from string
 * literals joined with +, so Java treats it as one constant expression and identical text is
 * shared as a single interned string. Every quote inside the JSON is escaped as \" and every line
 * ends in \n. Editing the text means keeping both of those, and JSON allows no comma after the
 * last entry of the list array or the last key of an object. Nothing here parses or checks the
 * JSON, so a broken edit stays a plain string until whatever reads it tries to parse it.
 */
public class GameJsonSamples {

    /**
     * Sample with timer 0 and roleMissionState 6000. The list has 12 entries with index running 1
     * to 12 and no gaps. Entries 4, 5, 8 and 10 have camp 1, entries 1, 3, 6 and 7 have camp 2,
     * and entries 2, 9, 11 and 12 have camp 3, so each camp has four seats. Role 1 appears exactly
     * on the four camp 3 entries, and every other entry has role -1. Entry 2 is the only one with
     * life 2, and entry 7 is the only one with police true. userNo is always a quoted string, with
     * lengths from one to seven digits, so it should not be read as a fixed-width number. avatar
     * is either a full URL or a short string such as "1" or "4", so code reading it has to accept
     * both forms. The my object has the same userNo, index, nickname, avatar and camp as list
     * entry 4, but its role is 0 where that list entry has -1. That means my is not a copy of its
     * list entry, and a change to one does not carry over to the other.
     */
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
     * Sample with timer 15 and roleMissionState 6001. Its list array is the same, entry for entry,
     * as the list in openingState, so the two samples differ only in msg, timer, roleMissionState
     * and my. Any edit meant to keep them aligned has to be made in both places. Here my matches
     * list entry 1 by userNo, index, nickname, avatar and camp, but it has role 3 and police true.
     * The list entry for index 1 has role -1 and police false, and the only list entry with police
     * true is index 7. Just as in openingState, the my object's role and police values are set on
     * their own and not taken from the list.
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
}
