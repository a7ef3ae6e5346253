package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class Session2 implements Action {
    final GunShopRoom room;

    static {
        CalraRel.classLoaded("gj");
    }

    Session2(GunShopRoom room) {
        this.room = room;
    }

    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem2("Đổi màn", new EnableFlagAction(this)));
        items.addElement(new MenuItem2("Đặt tiền cược", new ResetAction2(this)));
        items.addElement(new MenuItem2("Đặt mật khẩu", new LogoutAction(this)));
        items.addElement(new MenuItem2("Đặt số người", new SessionCloseAction(this)));
        items.addElement(new MenuItem2("Đặt tên trận chiến", new SessionConfirmAction(this)));
        GameCanvas2.menuLayout2.setItems(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
