package unnamed;

import calrarel.CalraRel;

final class FocusLoginPasswordAction implements Command {

    private TitleScreen session;

    static {
        CalraRel.classLoaded("s");
    }

    FocusLoginPasswordAction(TitleScreen owner) {
        this.session = owner;
    }

    @Override
    public final void run() {
        // Returns the title screen to password entry: the user field is locked and the password is
        // editable. Unlike ClearPasswordAction, the password text is not cleared.
        GameCanvas.closeOverlay();
        session.focusIndex = 1;
        session.userField.focused = false;
        session.passField.focused = true;
        session.rightCommand = session.passField.command;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
