/*
 * Action for the message list that opens the shared message dialog addressed to the selected
 * item's name. It does nothing when the selection is outside the list. While GameCanvas2.cooldown
 * is positive, it shows a wait notice instead. Otherwise it fills messageDialog with that name, a
 * SendTextCommand for OK and a CancelSendCommand2 for close, then makes it the active dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageCommand
    implements Action
{

    public final void execute()
    {
        MessageScreen messagesscreen;
        if((messagesscreen = screen).selected >= 0 && messagesscreen.selected < messagesscreen.messages.size())
        {
            // The notice says a message was just sent and another can follow shortly.
            if(GameCanvas2.cooldown > 0)
            {
                GameCanvas2.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            } else
            {
                ListItem listitem = (ListItem)messagesscreen.messages.elementAt(messagesscreen.selected);
                // The recipient's name heads the dialog. Input mode 0 lets the chat box take any
                // text.
                GameCanvas2.messageDialog.setup(new StringBuffer("Gửi đến ").append(listitem.name).append(":").toString(), new SendTextCommand(messagesscreen), new CancelSendCommand2(messagesscreen), 0);
                GameCanvas2.dialog = GameCanvas2.messageDialog;
            }
        }
    }

    SendMessageCommand(MessageScreen messagesscreen)
    {
        screen = messagesscreen;
    }

    static 
    {
        CalraRel.classLoaded("iq");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("iq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private MessageScreen screen;
}
