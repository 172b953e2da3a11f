/*
 * Action bar colour; the test expects the status bar to show it darkened.
 */
package config.theme;

public class ThemeConfig
{
	public static String ActionBarBgColor = "#3F51B5";
}
