package unnamed;

import calrarel.CalraRel;

final class AddFriendCommand2
    implements Action
{

    public final void execute()
    {
        MessageScreen messagesscreen;
        if((messagesscreen = screen).selected >= 0 && messagesscreen.selected < messagesscreen.messages.size())
        {
            ListItem listitem;
            // Skips the selection out of range and items whose senderId equals the own playerId.
            // Otherwise it sends the senderId as command 32 and shows a cancellable wait dialog.
            if((listitem = (ListItem)messagesscreen.messages.elementAt(messagesscreen.selected)).senderId != GameMidlet.settings.playerId)
            {
                GameCanvas2.showCancelDialog("Đang thêm...");
                MessageSender.getInstance().sendInt(listitem.senderId);
                return;
            }
        }
    }

    AddFriendCommand2(MessageScreen messagesscreen)
    {
        screen = messagesscreen;
    }

    static 
    {
        CalraRel.classLoaded("ip");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ip");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private MessageScreen screen;
}
