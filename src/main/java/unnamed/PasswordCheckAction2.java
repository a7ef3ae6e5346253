package unnamed;

import calrarel.CalraRel;

final class PasswordCheckAction2
  implements Action
{
  final LoginScreen loginForm;

  PasswordCheckAction2(LoginScreen obj)
  {
    this.loginForm = obj;
  }

  public final void execute() {
    // Registration is sent only when the retyped text matches exactly. Otherwise a mismatch dialog
    // becomes the overlay, and its OK runs ClearPasswordAction2.
    if (GameCanvas2.messageDialog.form.getText().equals(GameCanvas2.loginScreen.passwordField.getText()))
      this.loginForm.sendRegisterRequest();
    else {
      GameCanvas2.choiceDialog.setup("Password bạn vừa gõ không khớp với password phía trên.", null, new MenuItem2("OK", new ClearPasswordAction2(this)), null);
      GameCanvas2.dialog = GameCanvas2.choiceDialog;
    }
  }
  static {
    CalraRel.classLoaded("fm");
  }
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fm");
  }
  public static void staticSuperCleaningRoutine() {
  }
}
