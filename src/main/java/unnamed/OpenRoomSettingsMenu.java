/*
 * Builds the room settings menu when run. It creates five labelled entries and passes this command
 * to each entry's action, then hands the list to GameCanvas.listLayout to display.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class OpenRoomSettingsMenu implements Command {

  final Controller screen;

  static {
    CalraRel.classLoaded("ay");
  }
  
  OpenRoomSettingsMenu(Controller screen) {
    this.screen = screen;
  }
  
  public final void run() {
    Vector vector = new Vector();
    // Entries are added in order: map, bet, password, player count, battle name, and the menu
    // shows them in that order.
    vector.addElement(new MenuItem("Đổi màn", new PickMapAction(this)));
    vector.addElement(new MenuItem("Đặt tiền cược", new ShowBetInputAction(this)));
    vector.addElement(new MenuItem("Đặt mật khẩu", new ShowPasswordInputAction(this)));
    vector.addElement(new MenuItem("Đặt số người", new TeamSizeMenuAction(this)));
    vector.addElement(new MenuItem("Đặt tên trận chiến", new BattleNameAction(this)));
    GameCanvas.listLayout.layoutItems(vector, 0);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ay");
  }

  public static void staticSuperCleaningRoutine() {}
}
