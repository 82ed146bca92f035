/*
 * Holds game-state values in Integer-keyed maps, an int array, int counters and boolean results,
 * each stored and returned directly without checks. Only some fields have both accessors: role has
 * just a setter, while buyRoleSuccess, list, votedMap, taskResult and roleList have only getters,
 * so within this class those read back null or false.
 */
package com.zalterix.avalon.model;

import java.util.Map;

public class TestBean {

    /**
     * role and roles are separate maps; setRole fills role, while getRoles and setRoles touch only
     * roles.
     */
    private Map<Integer, Integer> role;
    private boolean buyRoleSuccess;
    private Map<Integer, Integer> list;
    private Map<Integer, Boolean> votedMap;
    /**
     * getTowerTeam and setTowerTeam pass the same array reference, so edits through either side
     * are shared with this bean.
     */
    private int [] towerTeam;
    private boolean taskResult;
    private int playerNums;
    private boolean killVoteResult;
    private boolean killResult;
    private Map<Integer, Boolean> towerVoteResults;
    private int currentPlayerNum;
    private int currentLeader;
    private int currentTowerPeopleNums;
    private int currentSayingPlayer;
    private Map<Integer, Integer> roles;
    private Map<Integer, Integer> roleList;
    private int opposeVotes;

    /**
     * roleMissionState is an int here, whereas SocketPostInfoAllBean stores a field of this name
     * as a String.
     */
    private int roleMissionState;

    public int getRoleMissionState() {
        return roleMissionState;
    }

    public void setRoleMissionState(int roleMissionState) {
        this.roleMissionState = roleMissionState;
    }

    public Map<Integer, Integer> getRoles() {
        return roles;
    }

    public void setRoles(Map<Integer, Integer> roles) {
        this.roles = roles;
    }

    public int getCurrentPlayerNum() {
        return currentPlayerNum;
    }

    public void setCurrentPlayerNum(int currentPlayerNum) {
        this.currentPlayerNum = currentPlayerNum;
    }

    public int getCurrentLeader() {
        return currentLeader;
    }

    public void setCurrentLeader(int currentLeader) {
        this.currentLeader = currentLeader;
    }

    public int getCurrentTowerPeopleNums() {
        return currentTowerPeopleNums;
    }

    public void setCurrentTowerPeopleNums(int currentTowerPeopleNums) {
        this.currentTowerPeopleNums = currentTowerPeopleNums;
    }

    public int getCurrentSayingPlayer() {
        return currentSayingPlayer;
    }

    public void setCurrentSayingPlayer(int currentSayingPlayer) {
        this.currentSayingPlayer = currentSayingPlayer;
    }

    public int[] getTowerTeam() {
        return towerTeam;
    }

    public void setTowerTeam(int[] towerTeam) {
        this.towerTeam = towerTeam;
    }

    public int getPlayerNums() {
        return playerNums;
    }

    public void setPlayerNums(int playerNums) {
        this.playerNums = playerNums;
    }

    public boolean isKillVoteResult() {
        return killVoteResult;
    }

    public void setKillVoteResult(boolean killVoteResult) {
        this.killVoteResult = killVoteResult;
    }

    public boolean isKillResult() {
        return killResult;
    }

    public void setKillResult(boolean killResult) {
        this.killResult = killResult;
    }

    public Map<Integer, Integer> getRoleList() {
        return roleList;
    }

    public void setRole(Map<Integer, Integer> role) {
        this.role = role;
    }

    public boolean isBuyRoleSuccess() {
        return buyRoleSuccess;
    }

    /**
     * Returns the list map reference itself, not a copy.
     */
    public Map<Integer, Integer> getList() {
        return list;
    }

    public Map<Integer, Boolean> getVotedMap() {
        return votedMap;
    }

    /**
     * Returns false unless taskResult is changed elsewhere, since no method in this class assigns
     * it.
     */
    public boolean getTaskResult() {
        return taskResult;
    }
}
