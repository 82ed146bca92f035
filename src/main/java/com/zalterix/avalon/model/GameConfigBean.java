/*
 * Holds a sign string and a two-level String-keyed map of GameTypeBean entries, each entry storing
 * per-role counts as strings. GameTypeBean offers two views of those counts: toListMap builds a
 * list of single-entry maps pairing a fixed integer key with each role's count, and toStringArray
 * uses reflection over the declared fields and their getters to build display labels sorted by
 * count, largest first. Both parse the count strings as numbers, while the outer bean only stores
 * and returns what it is given.
 */
package com.zalterix.avalon.model;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameConfigBean {

    private String sign;
    /**
     * Two levels of String keys lead to a GameTypeBean; the getter returns the stored map itself,
     * so changes a caller makes to it show up here.
     */
    private Map<String, Map<String, GameTypeBean>> gameType;


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Map<String, Map<String, GameTypeBean>> getGameType() {
        return gameType;
    }

    public void setGameType(Map<String, Map<String, GameTypeBean>> gameType) {
        this.gameType = gameType;
    }


    /**
     * Every field is a String; counts become numbers only inside toListMap and toStringArray,
     * which read them through the getters.
     */
    public static class GameTypeBean implements Serializable {

        /**
         * id, type, multiple, flag and vip are the five names toStringArray skips, so they never
         * become labels.
         */
        private String id;
        private String type;
        private String multiple;
        private String flag;
        private String vip;
        /**
         * From here on, each field has a getter named get plus the capitalized field name;
         * toStringArray finds getters by that pattern, so renaming a field without its getter
         * drops that role from the labels.
         */
        private String prophet;//预言家
        private String witch;//女巫
        private String hunter; //猎人
        private String whitewolf; //白狼
        private String wildwolf; //大野狼
        private String guard; //守卫
        private String idiot; //白痴
        private String cupid; //丘比特
        private String thief; //盗贼
        private String elder; //长老
        private String wildchild; //野孩子
        private String civilians;//平民数量
        private String werewolf; //狼人数量
        private String knight;//骑士数量
        private String bear; //熊数量
        private String magician; //魔术师数量

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getProphet() {
            return prophet;
        }

        public void setProphet(String prophet) {
            this.prophet = prophet;
        }

        public String getWitch() {
            return witch;
        }

        public void setWitch(String witch) {
            this.witch = witch;
        }

        public String getHunter() {
            return hunter;
        }

        public void setHunter(String hunter) {
            this.hunter = hunter;
        }

        public String getWhitewolf() {
            return whitewolf;
        }

        public void setWhitewolf(String whitewolf) {
            this.whitewolf = whitewolf;
        }

        public String getWildwolf() {
            return wildwolf;
        }

        public void setWildwolf(String wildwolf) {
            this.wildwolf = wildwolf;
        }

        public String getGuard() {
            return guard;
        }

        public void setGuard(String guard) {
            this.guard = guard;
        }

        public String getIdiot() {
            return idiot;
        }

        public void setIdiot(String idiot) {
            this.idiot = idiot;
        }

        public String getCupid() {
            return cupid;
        }

        public void setCupid(String cupid) {
            this.cupid = cupid;
        }

        public String getThief() {
            return thief;
        }

        public void setThief(String thief) {
            this.thief = thief;
        }

        public String getElder() {
            return elder;
        }

        public void setElder(String elder) {
            this.elder = elder;
        }

        public String getWildchild() {
            return wildchild;
        }

        public void setWildchild(String wildchild) {
            this.wildchild = wildchild;
        }

        public String getCivilians() {
            return civilians;
        }

        public void setCivilians(String civilians) {
            this.civilians = civilians;
        }

        public String getWerewolf() {
            return werewolf;
        }

        public void setWerewolf(String werewolf) {
            this.werewolf = werewolf;
        }

        public String getKnight() {
            return knight;
        }

        public void setKnight(String knight) {
            this.knight = knight;
        }

        public String getBear() {
            return bear;
        }

        public void setBear(String bear) {
            this.bear = bear;
        }

        public String getMagician() {
            return magician;
        }

        public void setMagician(String magician) {
            this.magician = magician;
        }


        /**
         * Builds a list of one-entry maps, each pairing a fixed integer key with one role's count
         * string, in this order: werewolf (1), civilians (0), prophet (2), witch (3), hunter (4),
         * idiot (5), guard (6), cupid (8), thief (9), whitewolf (10), knight (13), magician (15).
         * The counts of wildwolf, elder, wildchild and bear are not read by this method.
         */
        public List<Map<Integer, String>> toListMap() {
            List<Map<Integer, String>> mapList = new ArrayList<>();
            // A role is included when its count parses to zero or more, so zero counts still
            // produce an entry and only negative ones are dropped; Integer.parseInt throws
            // NumberFormatException for null or non-integer text, which ends the whole call.
            if (Integer.parseInt(this.getWerewolf()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                // The map stores the original string, not the parsed int; for example, werewolf
                // "3" gives the entry {1="3"}.
                map.put(1, this.getWerewolf());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getCivilians()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(0, this.getCivilians());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getProphet()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(2, this.getProphet());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getWitch()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(3, this.getWitch());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getHunter()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(4, this.getHunter());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getIdiot()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(5, this.getIdiot());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getGuard()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(6, this.getGuard());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getCupid()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(8, this.getCupid());
                mapList.add(map);
            }
            if (Integer.parseInt(this.getThief()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(9, this.getThief());
                mapList.add(map);
            }

            if (Integer.parseInt(this.getWhitewolf()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(10, this.getWhitewolf());
                mapList.add(map);
            }

            if (Integer.parseInt(this.getKnight()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(13, this.getKnight());
                mapList.add(map);
            }

            if (Integer.parseInt(this.getMagician()) >= 0) {
                Map<Integer, String> map = new HashMap<>();
                map.put(15, this.getMagician());
                mapList.add(map);
            }
            // Example: werewolf "2", civilians "3", prophet "1" and every other read count "0"
            // yield twelve entries, starting {1="2"}, {0="3"}, {2="1"}, then {3="0"} and so on.
            return mapList;
        }

        /**
         * 按角色数量降序返回角色名称列表
         */

        public List<String> toStringArray(Object gameTypeBean) {

            // Reads counts from the argument rather than from this instance, so any object with
            // matching public getters works. The LinkedHashMap keeps labels in insertion order,
            // which decides the order of roles with equal counts after the sort.
            Map<String, Integer> map = new LinkedHashMap<>();

            // Field names come from GameTypeBean itself, not from the argument's class. The Java
            // API does not promise any particular order for getDeclaredFields, and that order
            // decides both insertion order and tie order.
            Field[] fields = GameTypeBean.class.getDeclaredFields();


            for (int i = 0; i < fields.length; i++) {
                String key = fields[i].getName();
                // These five fields are never turned into labels; the comparison ignores case.
                if (key.equalsIgnoreCase("id") || key.equalsIgnoreCase("multiple") || key.equalsIgnoreCase("flag") || key.equalsIgnoreCase("vip") || key.equalsIgnoreCase("type")) {
                    continue;
                }
                // Builds the getter suffix from the raw field name before the switch below
                // replaces key with a label; for example, "whitewolf" becomes "Whitewolf" for
                // getWhitewolf.
                String secondFirstCase = key.substring(0, 1).toUpperCase() + key.substring(1);

                // Swaps the field name for its display label, the same text as that field's
                // comment; a field with no case here keeps its raw English name as the label.
                switch (key) {
                    case "wildchild":
                        key = "野孩子";
                        break;
                    case "werewolf":
                        key = "狼人";
                        break;
                    case "witch":
                        key = "女巫";
                        break;
                    case "wildwolf":
                        key = "大野狼";
                        break;
                    case "cupid":
                        key = "丘比特";
                        break;
                    case "hunter":
                        key = "猎人";
                        break;
                    case "prophet":
                        key = "预言家";
                        break;
                    case "guard":
                        key = "守卫";
                        break;
                    case "idiot":
                        key = "白痴";
                        break;
                    case "magician":
                        key = "魔术师";
                        break;
                    case "civilians":
                        key = "平民";
                        break;
                    case "whitewolf":
                        key = "白狼";
                        break;
                    case "bear":
                        key = "熊";
                        break;
                    case "knight":
                        key = "骑士";
                        break;
                    case "thief":
                        key = "盗贼";
                        break;
                    case "elder":
                        key = "长老";
                        break;
                }
                try {
                    // getMethod finds only public methods; if the argument has no such getter,
                    // NoSuchMethodException is printed, that role is skipped and the loop goes on.
                    // The cast assumes the getter returns a String.
                    Method method = gameTypeBean.getClass().getMethod("get" + secondFirstCase);
                    String invoke = (String) method.invoke(gameTypeBean);
                    // Null and non-positive counts are left out. The count is parsed with
                    // Float.valueOf for the checks and with Integer.valueOf for the stored value,
                    // so it must be integer text.
                    if (invoke != null && Float.valueOf(invoke) > 0) {
                        StringBuffer sb = new StringBuffer(key);
                        // Counts above one get a suffix: werewolf "3" gives the label "狼人 x 3"
                        // mapped to 3, while prophet "1" gives just "预言家" mapped to 1.
                        if (Float.valueOf(invoke) > 1) {
                            sb.append(" ").append("x").append(" ").append(invoke);
                        }
                        map.put(sb.toString(), Integer.valueOf(invoke));
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Sorts the entries by count, largest first; Collections.sort is stable, so equal
            // counts keep their insertion order.
            List<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    return o2.getValue().compareTo(o1.getValue());// 降序
                }
            });
            // Only the labels are returned, and a count survives only in the suffix of values
            // above one. Example: civilians "4", werewolf "3", prophet "1" and the rest "0" give
            // ["平民 x 4", "狼人 x 3", "预言家"].
            List<String> result = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : list) {
                result.add(entry.getKey());
            }
            return result;
        }

    }


}
