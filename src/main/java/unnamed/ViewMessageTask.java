/*
 * Opens the shared choice dialog on the message selected in a message screen, with the message
 * text as its body and items to reply through that screen or to close the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewMessageTask
    implements Action
{

    public final void execute()
    {
        MessageScreen messagesscreen;
        // A selection below 0 or not below messages.size() opens nothing, so elementAt never gets
        // an out-of-range index.
        if((messagesscreen = screen).selected >= 0 && messagesscreen.selected < messagesscreen.messages.size())
        {
            ListItem listitem = (ListItem)messagesscreen.messages.elementAt(messagesscreen.selected);
            SendMessageCommand sendmessagecommand = new SendMessageCommand(messagesscreen);
            // The "Trả lời" item and the blank centre item both open the send dialog. The right
            // item closes the dialog.
            GameCanvas2.choiceDialog.setup(listitem.text, new MenuItem2("Trả lời", sendmessagecommand), new MenuItem2("", sendmessagecommand), new MenuItem2("Đóng", new DismissCommand(messagesscreen)));
            GameCanvas2.dialog = GameCanvas2.choiceDialog;
        }
    }

    ViewMessageTask(MessageScreen messagesscreen)
    {
        // The screen is read again on each execute, so the selection at run time counts.
        screen = messagesscreen;
    }

    static 
    {
        CalraRel.classLoaded("ic");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ic");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private MessageScreen screen;
}
