/*
 * Callback for receiving the current user's numeric id, implemented by BrazeUserIdSetter.
 */
package com.calvaria.lib_braze;

public interface UserIdListener
{
	void setUserId(long userId);
}
