/*
 * Action that shows a fixed notice: to write a new message, open the friends section and choose
 * messaging there. The screen argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class HintCommand
    implements Action
{

    public final void execute()
    {
        GameCanvas2.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
    }

    HintCommand(MessageScreen messagesscreen)
    {
    }

    static 
    {
        CalraRel.classLoaded("ia");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ia");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
