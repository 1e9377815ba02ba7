/*
 * Wraps a GameRoleInfo and returns its fields with defaults for missing values, logging an error
 * each time a default is used. A null or empty balance, role id, role level, server id or VIP
 * level becomes "0". A null role name, party name or server name becomes "". The role info is held
 * in a static field, so building an instance with a new GameRoleInfo changes what every instance
 * reads, and the getters throw NullPointerException if none was ever set.
 */
package com.torvaren.apiadapter.vivo;

import android.util.Log;

import com.torvaren.entity.GameRoleInfo;

public class CheckedGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;
	/**
	 * Copied from ActivityAdapter.TAG when the object is built, so it stays empty if built before
	 * onApplicationInit.
	 */
	private String TAG=ActivityAdapter.TAG;

	/**
	 * 角色信息校验
	 */
	public CheckedGameRoleInfo(){

	}

	public CheckedGameRoleInfo(GameRoleInfo roleInfo){
		gameRoleInfo = roleInfo;
	}

	//封装参数字段，当游戏没填写时，给其一个默认值
	public String getGameBalance(){
		String gameBalance = gameRoleInfo.getGameBalance();
		if (gameBalance == null || "".equals(gameBalance)) {
			gameBalance = "0";//如果没有游戏币，游戏余额，默认给0
			Log.e(TAG, "gameBalance is empty");
		}
		return gameBalance;
	}
	
	public String getGameRoleID(){
		String roleID = gameRoleInfo.getGameRoleID();
		if (roleID == null || "".equals(roleID)) {
			roleID = "0";//如果没有角色id，默认给0
			Log.e(TAG, "gameRoleID is empty");
		}
		return roleID;
	}
	
	public String getGameRoleLevel(){
		String roleLevel = gameRoleInfo.getGameRoleLevel();
		if (roleLevel == null || "".equals(roleLevel)) {
			roleLevel = "0";//如果没有角色等级，默认给0
			Log.e(TAG, "gameRoleLevel is empty");
		}
		return roleLevel;
	}
	
	public String getGameRoleName(){
		String roleName = gameRoleInfo.getGameRoleName();
		if (roleName == null || "".equals(roleName)) {
			roleName = "";//如果没有角色名，角色名默认值为空
			Log.e(TAG, "gameRoleName is empty");
		}
		return roleName;
	}
	
	public String getPartyName(){
		String partyName = gameRoleInfo.getPartyName();
		if (partyName == null || "".equals(partyName)) {
			partyName = "";//如果没有帮派，帮派名称默认值为空
			Log.e(TAG, "partyName is empty");
		}
		return partyName;
	}
	
	public String getServerID(){
		String serverID = gameRoleInfo.getServerID();
		if (serverID == null || "".equals(serverID)) {
			serverID = "0";//如果没有服务器区服，默认给0
			Log.e(TAG, "serverID is empty");
		}
		return serverID;
	}
	
	public String getServerName(){
		String serverName = gameRoleInfo.getServerName();
		if (serverName == null || "".equals(serverName)) {
			serverName = "";//如果没有服务器区服名称，默认值为空
			Log.e(TAG, "serverName is empty");
		}
		return serverName;
	}
	
	public String getVipLevel(){
		String vipLevel = gameRoleInfo.getVipLevel();
		if (vipLevel == null || "".equals(vipLevel)) {
			vipLevel = "0";
			Log.e(TAG, "vipLevel is empty");
		}
		return vipLevel;
	}
}
