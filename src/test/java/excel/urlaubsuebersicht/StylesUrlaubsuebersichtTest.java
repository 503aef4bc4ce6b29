/*
 * Tests StylesUrlaubsuebersicht against real HSSF workbooks, each test building a fresh workbook
 * and getting its styles through getInstance(workbook). The checks cover how instances relate to
 * workbooks, the white or grey pairs behind the boolean getters, darker grey and light-grey-text
 * cells, green highlights, styles surviving a write and re-read, and caching of styles and fonts.
 * Assertions read back fill pattern, fill colour, alignment, wrap, data format and font, looking
 * fonts up through the workbook because a style holds only a font index.
 */
package excel.urlaubsuebersicht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.junit.jupiter.api.Test;

class StylesUrlaubsuebersichtTest {

	/**
	 * Fill expected for the grey row variant (flag false), for the plain Dunkel styles and as the
	 * font colour of the light-grey text styles.
	 */
	private static final short GREY_25 = HSSFColorPredefined.GREY_25_PERCENT.getIndex();
	private static final short WHITE = HSSFColorPredefined.WHITE.getIndex();

	/**
	 * A cell counts as filled only with a solid foreground pattern, so both the pattern and the
	 * colour index are checked.
	 */
	private static void assertFill(HSSFCellStyle style, short colour) {
		assertEquals(FillPatternType.SOLID_FOREGROUND, style.getFillPattern());
		assertEquals(colour, style.getFillForegroundColor());
	}

	/**
	 * The style stores only a font index, so the font and its colour are resolved through the
	 * owning workbook.
	 */
	private static short fontColour(HSSFWorkbook workbook, HSSFCellStyle style) {
		return style.getFont(workbook).getColor();
	}

	/**
	 * HSSF setCellStyle rejects a style from another workbook, so styling a cell in each workbook
	 * checks that each instance built its styles in its own workbook; the no-argument getInstance
	 * then returns the instance of the second, most recent workbook.
	 */
	@Test
	void eachExportWorkbookGetsItsOwnStyles() {
		HSSFWorkbook first = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(first);
		assertSame(styles, StylesUrlaubsuebersicht.getInstance(first));
		first.createSheet().createRow(0).createCell(0).setCellStyle(styles.getDoubleNormalRightGreenStyle());

		HSSFWorkbook second = new HSSFWorkbook();
		StylesUrlaubsuebersicht secondStyles = StylesUrlaubsuebersicht.getInstance(second);
		assertNotSame(styles, secondStyles);
		second.createSheet().createRow(0).createCell(0).setCellStyle(secondStyles.getDoubleNormalRightGreenStyle());
		assertSame(secondStyles, StylesUrlaubsuebersicht.getInstance());
	}

	/**
	 * For every flag getter, true gives no fill and false gives solid 25% grey, while alignment,
	 * wrap, format, font size and boldness stay equal, so the flag changes only the background.
	 */
	@Test
	void flagGettersGiveWhiteOrGreyStripedStyles() {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		// The seven getters mirror the no-argument styles of AbstractExcelStyles, with the
		// background flag added.
		List<Function<Boolean, HSSFCellStyle>> getters = List.of(styles::getNormalLeftStyle,
				styles::getNormalLeftWrapStyle, styles::getIntegerNormalRightStyle, styles::getNormalRightWrapStyle,
				styles::getStundenDezimalNormalStyle, styles::getHeaderBoldNormalCenterTopStyle, styles::getBoldLeftStyle);
		for(Function<Boolean, HSSFCellStyle> getter : getters) {
			HSSFCellStyle weiss = getter.apply(true);
			HSSFCellStyle grau = getter.apply(false);
			assertEquals(FillPatternType.NO_FILL, weiss.getFillPattern());
			assertFill(grau, GREY_25);
			assertEquals(weiss.getAlignment(), grau.getAlignment());
			assertEquals(weiss.getWrapText(), grau.getWrapText());
			assertEquals(weiss.getDataFormatString(), grau.getDataFormatString());
			assertEquals(weiss.getFont(workbook).getFontHeightInPoints(), grau.getFont(workbook).getFontHeightInPoints());
			assertEquals(weiss.getFont(workbook).getBold(), grau.getFont(workbook).getBold());
		}
		// After the pairwise checks, spot values from the base class: the integer and hours
		// formats, the centred 10-point header and the bold font.
		assertEquals("#,##0", styles.getIntegerNormalRightStyle(true).getDataFormatString());
		assertEquals("#,##0.0", styles.getStundenDezimalNormalStyle(true).getDataFormatString());
		assertEquals(HorizontalAlignment.CENTER, styles.getHeaderBoldNormalCenterTopStyle(true).getAlignment());
		assertEquals(10, styles.getHeaderBoldNormalCenterTopStyle(true).getFont(workbook).getFontHeightInPoints());
		assertTrue(styles.getBoldLeftStyle(true).getFont(workbook).getBold());
	}

	/**
	 * The plain Dunkel styles reuse the 25% grey of striped rows; the 40% and 50% variants go
	 * darker and switch to a white font.
	 */
	@Test
	void darkerGreyCells() {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		assertFill(styles.getNormalLeftDunkelStyle(), GREY_25);
		assertFill(styles.getNormalLeftDunkel40Style(), HSSFColorPredefined.GREY_40_PERCENT.getIndex());
		assertFill(styles.getNormalLeftDunkel50Style(), HSSFColorPredefined.GREY_50_PERCENT.getIndex());
		assertEquals(WHITE, fontColour(workbook, styles.getNormalLeftDunkel40Style()));
		assertEquals(WHITE, fontColour(workbook, styles.getNormalLeftDunkel50Style()));
		assertFill(styles.getBoldLeftDunkelStyle(), GREY_25);
		assertTrue(styles.getBoldLeftDunkelStyle().getFont(workbook).getBold());
	}

	/**
	 * Both light-text styles share the font returned by getNormalFontLightGrey, which is coloured
	 * 25% grey and sits on an unfilled cell.
	 */
	@Test
	void lightGreyTextOnWhite() {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		for(HSSFCellStyle style : List.of(styles.getNormalLeftHelleSchriftStyle(), styles.getNormalRightHelleSchriftStyle())) {
			assertEquals(FillPatternType.NO_FILL, style.getFillPattern());
			assertEquals(styles.getNormalFontLightGrey().getIndex(), style.getFontIndex());
			assertEquals(GREY_25, fontColour(workbook, style));
		}
		assertEquals(HorizontalAlignment.RIGHT, styles.getNormalRightHelleSchriftStyle().getAlignment());
	}

	/**
	 * Green highlights come in light green and green; the green double style also uses a white
	 * font and the getDoubleFormat index.
	 */
	@Test
	void greenHighlights() {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		short lightGreen = HSSFColorPredefined.LIGHT_GREEN.getIndex();
		short green = HSSFColorPredefined.GREEN.getIndex();
		HSSFCell cell = workbook.createSheet().createRow(0).createCell(0);
		cell.setCellValue(1234.56);
		cell.setCellStyle(styles.getDoubleNormalRightLightGreenStyle());
		// With a US locale, 1234.56 renders as "1,234.6", showing that the double format groups
		// thousands and rounds to one decimal place.
		assertEquals("1,234.6", new DataFormatter(Locale.US).formatCellValue(cell));
		assertFill(styles.getDoubleNormalRightLightGreenStyle(), lightGreen);
		assertFill(styles.getDoubleNormalRightGreenStyle(), green);
		assertEquals(styles.getDoubleFormat(), styles.getDoubleNormalRightGreenStyle().getDataFormat());
		assertEquals(WHITE, fontColour(workbook, styles.getDoubleNormalRightGreenStyle()));
		assertFill(styles.getNormalLeftLightGreenStyle(), lightGreen);
		assertFill(styles.getNormalLeftGreenStyle(), green);
		assertEquals(HorizontalAlignment.LEFT, styles.getNormalLeftGreenStyle().getAlignment());
		// The green left style uses the shared white font, compared by font index rather than by
		// colour.
		assertEquals(styles.getNormalFontWeiss().getIndex(), styles.getNormalLeftGreenStyle().getFontIndex());
	}

	/**
	 * Writing the workbook to bytes and reading it back checks that fill, alignment, font and
	 * format are stored in the file, not held only in memory.
	 */
	@Test
	void savedWorkbookKeepsTheStyles() throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		HSSFCell cell = workbook.createSheet("Urlaub").createRow(0).createCell(0);
		cell.setCellValue(7.25);
		cell.setCellStyle(styles.getStundenDezimalNormalStyle(false));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);

		try (HSSFWorkbook read = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
			HSSFCell readCell = read.getSheet("Urlaub").getRow(0).getCell(0);
			HSSFCellStyle style = readCell.getCellStyle();
			assertFill(style, GREY_25);
			assertEquals(HorizontalAlignment.RIGHT, style.getAlignment());
			assertEquals(8, style.getFont(read).getFontHeightInPoints());
			assertFalse(style.getFont(read).getBold());
			// 7.25 under the one-decimal hours format displays as "7.3".
			assertEquals("7.3", new DataFormatter(Locale.US).formatCellValue(readCell));
		}
	}

	/**
	 * Style and font counts are taken after the first calls, so any repeated call that built a new
	 * style or font would raise them; equal counts and identical objects show that each getter
	 * caches its result.
	 */
	@Test
	void eachStyleAndFontIsMadeOnce() {
		HSSFWorkbook workbook = new HSSFWorkbook();
		StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
		HSSFCellStyle style = styles.getNormalLeftStyle(true);
		HSSFCellStyle dunkel = styles.getNormalLeftDunkel40Style();
		int cellStyles = workbook.getNumCellStyles();
		int fonts = workbook.getNumberOfFonts();
		assertSame(style, styles.getNormalLeftStyle(true));
		assertSame(dunkel, styles.getNormalLeftDunkel40Style());
		assertSame(styles.getNormalFontWeiss(), styles.getNormalFontWeiss());
		assertEquals(cellStyles, workbook.getNumCellStyles());
		assertEquals(fonts, workbook.getNumberOfFonts());
	}
}
