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
            // Skips the selection out of range and items whose score equals the own userId.
            // Otherwise it sends the score as command 32 and shows a cancellable wait dialog.
            if((listitem = (ListItem)messagesscreen.messages.elementAt(messagesscreen.selected)).score != GameMidlet.settings.playerId)
            {
                GameCanvas2.showCancelDialog("Đang thêm...");
                MessageSender.getInstance().sendInt(listitem.score);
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
