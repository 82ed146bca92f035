package com.zalterix.avalon.utils;

public class GameJsonSamples {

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
}
