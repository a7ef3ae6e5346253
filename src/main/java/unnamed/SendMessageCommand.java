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
            // The cooldown is checked only after a valid selection. While it is above zero, only a
            // notice is shown.
            if(Game.cooldown > 0)
            {
                Game.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
            } else
            {
                ListItem listitem = (ListItem)messagesscreen.messages.elementAt(messagesscreen.selected);
                // The recipient's name heads the dialog. The max length 0 is passed on to
                // ChatBox.setMaxLength as is.
                Game.messageDialog.setup(new StringBuffer("Gửi đến ").append(listitem.name).append(":").toString(), new SendTextCommand(messagesscreen), new CancelSendCommand(messagesscreen), 0);
                Game.dialog = Game.messageDialog;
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
