package unnamed;

import calrarel.CalraRel;

final class FocusPasswordAction2
  implements Action
{
  private LoginScreen state;

  FocusPasswordAction2(LoginScreen obj)
  {
    this.state = obj;
  }

  /**
   * Moves focus from the user id field to the password field, binds the right soft key to that
   * field's item, then clears the dialog.
   */
  public final void execute() {
    this.state.focusIndex = 1;
    this.state.userIdField.focused = false;
    this.state.passwordField.focused = true;
    this.state.rightKey = this.state.passwordField.menuItem;
    GameCanvas2.clearDialog();
  }

  static
  {
    CalraRel.classLoaded("fl");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fl");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
