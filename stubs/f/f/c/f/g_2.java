// Stand-in for the cloud store's document snapshot, under the name the app's code uses.
package f.f.c.f;

import java.lang.reflect.Field;
import java.util.Map;

public class g_2
{
	private final Map<String, Object> fields;

	g_2(Map<String, Object> fields)
	{
		this.fields = fields;
	}

	/** A new object of that class with the document's fields set by name, or null with no document. */
	public <T> T a(Class<T> type)
	{
		if (fields == null)
		{
			return null;
		}
		try
		{
			T object = type.newInstance();
			for (Map.Entry<String, Object> entry : fields.entrySet())
			{
				// An unknown key throws here, whereas Firestore's object mapper only logs a
				// warning.
				Field field = type.getDeclaredField(entry.getKey());
				field.setAccessible(true);
				field.set(object, entry.getValue());
			}
			return object;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
