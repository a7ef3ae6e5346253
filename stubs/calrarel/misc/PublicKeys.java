/*
 * Stand-in for the CalraRel runtime, which is not to be had: the key entry points of a canvas
 * that CalraRel hands key events to.
 */
package calrarel.misc;

public interface PublicKeys {
	void __keyPressed(int keyCode);

	void __keyReleased(int keyCode);

	void __keyRepeated(int keyCode);
}
