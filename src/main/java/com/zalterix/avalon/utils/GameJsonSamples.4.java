package com.zalterix.avalon.utils;

/*
 * Sample game-state JSON strings: the day-two state, the police election
 * state and the police candidates state.
 */
public class GameJsonSamples {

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
     * First-day snapshot with roleMissionState 4001 and a 15-second timer, the longest timer of
     * the three samples. Seats, userNo, nicknames, avatars, roles and camps match the day-two
     * sample entry for entry; only state, life, out and police differ. Here every seat has state
     * 1, out 0 and police false. Only seat 2 has life 2, whereas the day-two sample also has life
     * 2 on seats 3, 9 and 12. The "my" object repeats seat 1 with role 3 while the list shows -1
     * for that seat, so the same rule holds: the viewer's own role comes only from "my". This text
     * has no votedList key, so a reader that maps all three samples to one type has to accept that
     * key as absent.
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
     * First-day snapshot with roleMissionState 4002 and a 5-second timer. It is the only sample
     * with a votedList key. Its values 1 and 7 are seat index numbers from the list, not userNo
     * strings, and the msg text names the same two seats in brackets. Matching them on userNo
     * gives the wrong player: votedList 7 is seat 7 (userNo "44"), while userNo "7" belongs to
     * seat 2. Every seat in the list and the "my" object are identical to the 4001 sample. The two
     * therefore differ only in msg, timer, roleMissionState and the added votedList. Keep the seat
     * data of both in step when editing either, so that they still describe the same table at two
     * consecutive points of the first day.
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
}
