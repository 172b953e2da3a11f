/*
 * Holds one Widget row's values for Repository.saveWidget; a field left unset is stored as NULL.
 */
package com.appyet.data;

public class Widget
{
	Long widgetId;
	Long moduleId;
	Long position;

	public void setWidgetId(Long widgetId)
	{
		this.widgetId = widgetId;
	}

	public void setModuleId(Long moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setPosition(Long position)
	{
		this.position = position;
	}
}
