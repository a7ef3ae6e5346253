/*
 * Sends the top-up text as an SMS to an "sms://" address, then runs the success command; any
 * failure runs the failure command instead. TerrainMidlet.runInBackground starts it on its own
 * thread. Where the platform has no SMS service, Connector.open fails and the failure command
 * runs: the top-up is then not paid.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

final class BackgroundTask implements Runnable {
	private String address;
	private String text;
	private Command onSuccess;
	private Command onFailure;

	static {
		CalraRel.classLoaded("f");
	}

	BackgroundTask(String address, String text, Command onSuccess, Command onFailure) {
		this.address = address;
		this.text = text;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	public final void run() {
		try {
			MessageConnection connection = (MessageConnection) Connector.open(this.address);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(this.text);
			connection.send(message);
			connection.close();
			this.onSuccess.run();
		} catch (Exception ex) {
			this.onFailure.run();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("f");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
