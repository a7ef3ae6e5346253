package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

/**
 * Sends the top-up text as an SMS to an "sms://" address, then runs the success action; any
 * failure runs the failure action instead. GameMidlet.connect starts it on its own thread. Where
 * the platform has no SMS service, Connector.open fails and the failure action runs: the top-up
 * is then not paid.
 */
final class ConnectTask implements Runnable
{
	private String address;
	private String text;
	private Action onSuccess;
	private Action onFail;

	static
	{
		CalraRel.classLoaded("kp");
	}

	ConnectTask(String address, String text, Action onSuccess, Action onFail)
	{
		this.address = address;
		this.text = text;
		this.onSuccess = onSuccess;
		this.onFail = onFail;
	}

	public final void run()
	{
		try
		{
			MessageConnection connection = (MessageConnection) Connector.open(this.address);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(this.text);
			connection.send(message);
			connection.close();
			this.onSuccess.execute();
		}
		catch (Exception ex)
		{
			this.onFail.execute();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("kp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
