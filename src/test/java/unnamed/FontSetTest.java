package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Wrapping to a width (FontSet; Fonts has the same code): every character is 6 px wide here. */
public class FontSetTest {

	@BeforeClass
	public static void fonts() {
		FixedFontDevice.install();
	}

	@Test
	public void breaksBetweenWordsThatDoNotFit() {
		// 7 characters (42 px) fit in 45 px, 11 do not.
		assertArrayEquals(new String[] {"aaa bbb", "ccc"}, FontSet.SmallFontText.wrapText("aaa bbb ccc", 45));
	}

	@Test
	public void breaksAtNewlines() {
		assertArrayEquals(new String[] {"AK", "Dam: 10", ""}, FontSet.narrowFont.wrap("AK\nDam: 10\n", 60));
	}

	@Test
	public void cutsAWordWiderThanTheLine() {
		assertArrayEquals(new String[] {"abcd", "efgh", "ij"}, FontSet.body.wrapText("abcdefghij", 24));
	}

	@Test
	public void emptyTextIsOneEmptyLine() {
		assertArrayEquals(new String[] {""}, FontSet.body.wrapText("", 100));
	}
}
