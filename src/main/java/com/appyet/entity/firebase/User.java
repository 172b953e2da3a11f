/*
 * Profile data read from a user document; coverUri stays null when the document has no such field.
 */
package com.appyet.entity.firebase;

/** A user's profile document; its fields are filled from the document by name. */
public class User
{
	private String coverUri;

	public String getCoverUri()
	{
		return coverUri;
	}
}
