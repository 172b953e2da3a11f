// Stand-in for the cloud document store, a server that can't be had here: documents kept in memory by path.
package f.f.c.f;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

public class DocumentStore
{
	private static final Map<String, Map<String, Object>> documents = new HashMap<String, Map<String, Object>>();

	public static void put(String path, Map<String, Object> fields)
	{
		documents.put(path, fields);
	}

	/** Hands the snapshot of the document at path, existing or not, to the listener. */
	public static void get(String path, OnSuccessListener<g_2> listener)
	{
		// Calls the listener at once, not later through a Task's executor.
		listener.onSuccess(new g_2(documents.get(path)));
	}
}
