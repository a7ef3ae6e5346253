/*
 * Confirms a second password entry. If the input dialog's text equals the title screen's password
 * field, the owner sends the registration. Otherwise an error dialog with an OK command becomes
 * the overlay.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordCheckAction implements Command {
	final TitleScreen owner;

	static {
		CalraRel.classLoaded("ab");
	}

	PasswordCheckAction(TitleScreen parent) {
		this.owner = parent;
	}

	public final void run() {
		if (GameCanvas.inputDialog.form.getText().equals(GameCanvas.titleScreen.passField.getText())) {
			this.owner.sendRegistration();
		} else {
			GameCanvas.dialog.setContent("Password bạn vừa gõ không khớp với password phía trên.", null, new MenuItem("OK", new ClearPasswordAction(this)), null);
			GameCanvas.overlay = GameCanvas.dialog;
		}
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ab");}
	public static void staticSuperCleaningRoutine() {}
}
