/*
 * Holds the role a game reports through submitUserInfo, as plain fields with getters and setters
 * that check nothing.
 */
package com.fennolor.sdk.core.open;

/**
 * The game's role, as it submits it.
 */
public class UserInfo
{
	/**
	 * The channel receives this as text: zone 7 arrives as the server id "7".
	 */
	private int zoneId;
	private String zoneName;
	private String roleName;
	private String roleId;
	/**
	 * The level is kept as text and passed on as given, such as "12".
	 */
	private String lv;

	public int getZoneId()
	{
		return zoneId;
	}

	public void setZoneId(int _zoneId)
	{
		zoneId = _zoneId;
	}

	public String getZoneName()
	{
		return zoneName;
	}

	public void setZoneName(String _zoneName)
	{
		zoneName = _zoneName;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String _roleName)
	{
		roleName = _roleName;
	}

	public String getRoleId()
	{
		return roleId;
	}

	public void setRoleId(String _roleId)
	{
		roleId = _roleId;
	}

	public String getLv()
	{
		return lv;
	}

	public void setLv(String _lv)
	{
		lv = _lv;
	}
}
