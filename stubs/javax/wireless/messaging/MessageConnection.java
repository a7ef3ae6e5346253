/*
 * Stand-in for the Wireless Messaging API (WMA, JSR 120), which no package registry serves: only
 * the members the game uses. On a phone the platform supplies the real interfaces; here no
 * "sms" protocol exists, so Connector.open("sms://...") fails before any of this is reached.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
