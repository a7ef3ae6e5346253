package unnamed;

import calrarel.CalraRel;

/**
 * OK of the board password dialog: joins the selected board of the BoardListScreen it was built for.
 */
final class PasswordJoinAction implements Command {

	private BoardListScreen boardList;

	static {
		CalraRel.classLoaded("j");
	}

	PasswordJoinAction(BoardListScreen boardList) {
		this.boardList = boardList;
	}

	public final void run() {
		BoardListScreen.joinWithPassword(boardList);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
