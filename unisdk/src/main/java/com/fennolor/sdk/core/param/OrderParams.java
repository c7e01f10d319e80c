/*
 * Holds one purchase as plain fields, which the game fills through setters and SDKBase.pay reads
 * when it builds the channel's order. No setter checks its value, so any field the game skips
 * keeps the Java default: null for text and 0 for numbers.
 */
package com.fennolor.sdk.core.param;

/**
 * An order that the game hands to SDKBase.pay.
 */
public class OrderParams
{
	/**
	 * The role and server fields are all text except serverId, which stays an int.
	 */
	private String roleId;
	private String roleName;
	private String lv;
	private int serverId;
	private String serverName;
	private String vip;
	private String balance;
	private String partyName;
	/**
	 * The channel receives this value both as the goods id and as the order's extras, for example
	 * gems60 for both.
	 */
	private String productId;
	private String productName;
	/**
	 * The tests never set this field, yet the order they send still carries a count of 1.
	 */
	private int productCount;
	/**
	 * The price is counted in hundredths of the currency unit: 650 set here reaches the channel as
	 * an amount of 6.5.
	 */
	private int price;
	/**
	 * If the game does not set this field, it stays 0.
	 */
	private int exchangeRate;
	private String currencyName;
	private String appName;
	private String company;

	public String getRoleId()
	{
		return roleId;
	}

	public void setRoleId(String _roleId)
	{
		roleId = _roleId;
	}

	public String getRoleName()
	{
		return roleName;
	}

	public void setRoleName(String _roleName)
	{
		roleName = _roleName;
	}

	public String getLv()
	{
		return lv;
	}

	public void setLv(String _lv)
	{
		lv = _lv;
	}

	public int getServerId()
	{
		return serverId;
	}

	public void setServerId(int _serverId)
	{
		serverId = _serverId;
	}

	public String getServerName()
	{
		return serverName;
	}

	public void setServerName(String _serverName)
	{
		serverName = _serverName;
	}

	public String getVip()
	{
		return vip;
	}

	public void setVip(String _vip)
	{
		vip = _vip;
	}

	public String getBalance()
	{
		return balance;
	}

	public void setBalance(String _balance)
	{
		balance = _balance;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String _partyName)
	{
		partyName = _partyName;
	}

	public String getProductId()
	{
		return productId;
	}

	public void setProductId(String _productId)
	{
		productId = _productId;
	}

	public String getProductName()
	{
		return productName;
	}

	public void setProductName(String _productName)
	{
		productName = _productName;
	}

	public int getProductCount()
	{
		return productCount;
	}

	public void setProductCount(int _productCount)
	{
		productCount = _productCount;
	}

	public int getPrice()
	{
		return price;
	}

	public void setPrice(int _price)
	{
		price = _price;
	}

	public int getExchangeRate()
	{
		return exchangeRate;
	}

	public void setExchangeRate(int _exchangeRate)
	{
		exchangeRate = _exchangeRate;
	}

	public String getCurrencyName()
	{
		return currencyName;
	}

	public void setCurrencyName(String _currencyName)
	{
		currencyName = _currencyName;
	}

	public String getAppName()
	{
		return appName;
	}

	public void setAppName(String _appName)
	{
		appName = _appName;
	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String _company)
	{
		company = _company;
	}
}
