/*
 * Drives a bare TextField through key presses and update frames, checking how repeated presses of
 * one key step through its letters and how a pause or a different key commits the letter. It also
 * covers digit mode, deletion through the field's command action, and password masking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Multi-tap entry, delete and password masking (TextField; TextField2 has the same code). */
public class TextFieldTest {

	/**
	 * Runs exactly COMMIT_FRAMES updates, which is the wait these tests rely on to commit the
	 * pending letter.
	 */
	private static void pause(TextField field) {
		for (int i = 0; i < TextField.COMMIT_FRAMES; ++i) field.update();
	}

	@Test
	public void sameKeyStepsThroughItsLetters() {
		TextField field = new TextField();
		field.onKeyPressed(Canvas.KEY_NUM2);
		field.onKeyPressed(Canvas.KEY_NUM2);
		field.onKeyPressed(Canvas.KEY_NUM2);
		assertEquals("c", field.getText());
		// The fourth and fifth presses pass through '2' and wrap back to 'a'.
		field.onKeyPressed(Canvas.KEY_NUM2);
		field.onKeyPressed(Canvas.KEY_NUM2);
		assertEquals("a", field.getText()); // after "abc2" it starts again
	}

	@Test
	public void aPauseKeepsTheLetter() {
		TextField field = new TextField();
		field.onKeyPressed(Canvas.KEY_NUM2);
		pause(field);
		field.onKeyPressed(Canvas.KEY_NUM2);
		assertEquals("aa", field.getText());
	}

	@Test
	public void anotherKeyKeepsTheLetter() {
		TextField field = new TextField();
		field.onKeyPressed(Canvas.KEY_NUM2);
		field.onKeyPressed(Canvas.KEY_NUM2);
		// The two presses of 2 leave "b" pending; 3 commits it and starts "d"; 0 commits "d" and
		// types a space.
		field.onKeyPressed(Canvas.KEY_NUM3);
		field.onKeyPressed(Canvas.KEY_NUM0);
		assertEquals("bd ", field.getText());
	}

	@Test
	public void digitModeTypesDigits() {
		TextField field = new TextField();
		field.setInputMode(1);
		field.onKeyPressed(Canvas.KEY_NUM5);
		field.onKeyPressed(Canvas.KEY_NUM5);
		assertEquals("55", field.getText());
	}

	@Test
	public void deleteItemRemovesTheLastCharacter() {
		TextField field = new TextField();
		field.setText("ab");
		field.onKeyPressed(Canvas.KEY_NUM2);
		// The first run only drops the pending letter from key 2; the second removes the committed
		// "b".
		field.command.action.run();
		assertEquals("ab", field.getText());
		field.command.action.run();
		assertEquals("a", field.getText());
		// the next press of 2 starts a new letter, it does not step the deleted one
		field.onKeyPressed(Canvas.KEY_NUM2);
		assertEquals("aa", field.getText());
	}

	@Test
	public void passwordShowsOnlyTheLetterBeingChosen() {
		TextField field = new TextField();
		field.setInputMode(2);
		field.setText("ab");
		field.onKeyPressed(Canvas.KEY_NUM3);
		// Only the letter still being chosen shows in clear, and the pause masks it too.
		assertEquals("**d", field.shownText());
		pause(field);
		assertEquals("***", field.shownText());
		assertEquals("abd", field.getText());
	}
}
