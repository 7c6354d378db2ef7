/*
 * Stand-in for the voice application server's start-up hook (the host is not served by any
 * registry): the host calls onStartApplication once when the application starts.
 */
package com.audium.server.proxy;

import com.audium.server.AudiumException;
import com.audium.server.global.ApplicationStartAPI;

public interface StartApplicationInterface {

	public void onStartApplication(ApplicationStartAPI data) throws AudiumException;
}
