package com.fennolor.sdk.core.param;

/**
 * One value of the channel's settings, under the name that the channel knows it by.
 */
public class Param
{
	private final String name;
	private final String value;
	private final boolean required;

	public Param(String _name, String _value, boolean _required)
	{
		name = _name;
		value = _value;
		required = _required;
	}

	public String getStringValue()
	{
		return value;
	}
}
