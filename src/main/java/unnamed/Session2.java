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

    public final void run() {
        Vector items = new Vector();
        items.addElement(new MenuItem2("Đổi màn", new EnableFlagAction(this)));
        items.addElement(new MenuItem2("Đặt tiền cược", new ResetAction2(this)));
        items.addElement(new MenuItem2("Đặt mật khẩu", new LogoutAction(this)));
        items.addElement(new MenuItem2("Đặt số người", new MenuCloseAction(this)));
        items.addElement(new MenuItem2("Đặt tên trận chiến", new MenuConfirmAction(this)));
        GameCanvas2.menuBar.show(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
