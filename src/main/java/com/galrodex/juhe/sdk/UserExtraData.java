/*
 * A role snapshot passed through JuHeUser.submitExtraData to the channel plugin; only dataType can
 * be read back here.
 */
package com.galrodex.juhe.sdk;

//角色数据：dataType 为 "create" "enter" "levelup"
public class UserExtraData {

	private String dataType;
	private String roleID;
	private String roleName;
	/**
	 * roleLevel is a String while serverID and moneyNum are ints; PlatformInterface's role getters
	 * all return Strings, so filling serverID from getAreaID needs a conversion.
	 */
	private String roleLevel;
	private int serverID;
	private String serverName;
	private int moneyNum;

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}
}
