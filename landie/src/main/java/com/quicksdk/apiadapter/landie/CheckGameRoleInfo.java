package com.quicksdk.apiadapter.landie;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Records the role info that the game last submitted.
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo gameRoleInfo = null;

    public static void setGameRoleInfo(GameRoleInfo info) {
        gameRoleInfo = info;
    }

    public static GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

}
