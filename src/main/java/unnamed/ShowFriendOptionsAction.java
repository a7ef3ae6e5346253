/*
 * Task that builds a FriendsScreen options menu from the current tab and selection, then shows it
 * through GameCanvas.listLayout starting at entry 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShowFriendOptionsAction
  implements Command
{
  private FriendsScreen screen;

  static
  {
    CalraRel.classLoaded("bi");
  }

  ShowFriendOptionsAction(FriendsScreen screen)
  {
    this.screen = screen;
  }

  public final void run() {
    FriendsScreen screen = this.screen;
    Vector commands = new Vector();
    if (screen.tab == 2) {
      commands.addElement(screen.addFriendCommand);
      // Delete is offered only when selected points at an existing friend, so an empty list or -1
      // leaves only the add command.
      if ((screen.selected >= 0) && (screen.selected < screen.friends.size()))
        commands.addElement(screen.deleteFriendCommand);
    } else {
      commands.addElement(screen.updateCommand);
      commands.addElement(screen.viewMoreCommand);
    }

    GameCanvas.listLayout.layoutItems(commands, 0);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bi");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
