/*
 * One Module row, as Repository.query fills it.
 */
package com.appyet.data;

public class Module
{
	Long moduleId;
	String name;

	public Long getModuleId()
	{
		return moduleId;
	}

	// The module list and the widget show this.
	@Override
	public String toString()
	{
		return name;
	}
}
