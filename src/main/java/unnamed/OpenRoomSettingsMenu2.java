/*
 * Room settings menu for a GunShopRoom. Each execute lists five entries: change map, bet,
 * password, player count and battle name. It hands them to GameCanvas2.menuLayout2 with index 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class OpenRoomSettingsMenu2 implements Action {
    /**
     * Package-visible because each entry action receives this menu, not the room. PickMapAction2
     * reaches the room through this field.
     */
    final GunShopRoom room;

    static {
        CalraRel.classLoaded("gj");
    }

    OpenRoomSettingsMenu2(GunShopRoom room) {
        this.room = room;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem2("Đổi màn", new PickMapAction2(this)));
        items.addElement(new MenuItem2("Đặt tiền cược", new ShowBetInputAction2(this)));
        items.addElement(new MenuItem2("Đặt mật khẩu", new ShowPasswordInputAction2(this)));
        items.addElement(new MenuItem2("Đặt số người", new TeamSizeMenuAction2(this)));
        items.addElement(new MenuItem2("Đặt tên trận chiến", new BattleNameAction2(this)));
        GameCanvas2.menuLayout2.setItems(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
