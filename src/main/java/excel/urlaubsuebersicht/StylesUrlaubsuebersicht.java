/*
 * Builds and caches the HSSF cell styles, fonts and a one-decimal number format for a spreadsheet
 * export, adding grey-filled, light-grey-font and green variants to the styles that
 * AbstractExcelStyles already offers. One static instance is kept for the most recently supplied
 * workbook, and every getter creates its object in that workbook on first call, then returns the
 * cached object on later calls. The overloads that take a boolean pick the inherited style when it
 * is true and the grey-filled private counterpart when it is false. Shared fonts and the number
 * format come from their own cached getters, so styles built from them reuse one object.
 */
package excel.urlaubsuebersicht;

import de.archimedon.base.util.excel.excelExporter.AbstractExcelStyles;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;

public class StylesUrlaubsuebersicht extends AbstractExcelStyles {


	/**
	 * The current instance. Its styles and fonts are created in the workbook it was made for.
	 */
	private static StylesUrlaubsuebersicht instance;

	/**
	 * Each style field stays null until its getter first runs and then holds the same object for
	 * the life of this instance, so a style is created at most once per instance.
	 */
	private HSSFCellStyle normalLeftDunkel;
	private HSSFCellStyle normalLeftWrapDunkel;
	private HSSFCellStyle integerNormalRightDunkel;
	private HSSFCellStyle normalRightWrapDunkel;
	private HSSFCellStyle stundenDezimalNormalDunkel;
	private HSSFCellStyle headerBoldNormalCenterTopDunkel;
	private HSSFCellStyle boldLeftDunkelStyle;

	private HSSFCellStyle normalLeftHelleSchriftStyle;
	private HSSFCellStyle normalRightHelleSchriftStyle;

	private HSSFCellStyle normalLeftDunkel40;
	private HSSFCellStyle doubleNormalRightLightGreenStyle;
	private HSSFCellStyle doubleNormalRightGreenStyle;
	private HSSFCellStyle normalLeftLightGreenStyle;
	private HSSFCellStyle normalLeftGreenStyle;

	private HSSFFont normalFontLightGrey;
	private HSSFFont normalFontWeiss;

	private HSSFCellStyle normalLeftDunkel50;

	/**
	 * Zero means the format has not been looked up yet; getDoubleFormat treats any value not above
	 * zero as unset.
	 */
	private short doubleFormat;

	/**
	 * Private, so instances come only from getInstance, which ties each one to the workbook it is
	 * created with.
	 */
	private StylesUrlaubsuebersicht(HSSFWorkbook workbook) {
		super(workbook);
	}

	/**
	 * Passing null never replaces an existing instance, so this returns whatever instance the last
	 * getInstance(workbook) call left. If none exists yet, an instance is made with a null
	 * workbook, so callers should call getInstance(workbook) first.
	 */
	public static StylesUrlaubsuebersicht getInstance() {
		return getInstance(null);
	}

	/**
	 * Returns the current instance if it was made for this workbook, or if the workbook is null.
	 * Otherwise a new instance is made for the workbook and becomes the current one.
	 */
	public static StylesUrlaubsuebersicht getInstance(HSSFWorkbook workbook) {
		// Example: after getInstance(A), a call with B builds a new instance and drops every style
		// cached for A; a later call with null returns the B instance. Calling with A again then
		// builds yet another instance, and its getters create fresh styles in A instead of reusing
		// the earlier ones, because POI styles belong to the workbook they were made in.
		if(instance == null || (workbook != null && workbook != instance.getWorkbook())) {
			instance = new StylesUrlaubsuebersicht(workbook);
		}
		return instance;
	}

	/**
	 * The workbook's data format table returns the index of "#,##0.0", adding the format if it is
	 * missing; the index is cached so the lookup runs once. With this format 1234.56 is shown as
	 * 1,234.6.
	 */
	public short getDoubleFormat() {
		if(doubleFormat<=0) {
			doubleFormat = super.getWorkbook().createDataFormat().getFormat("#,##0.0");
		}
		return doubleFormat;
	}

	/**
	 * Shared by the left and right light-grey-font styles, so both reference one font object.
	 */
	public HSSFFont getNormalFontLightGrey() {
		if(normalFontLightGrey==null) {
			normalFontLightGrey = super.createNormalFont(8);
			normalFontLightGrey.setColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
		}

		return normalFontLightGrey;
	}

	/**
	 * Shared by the 40 and 50 percent grey styles and by both dark green styles; changing it
	 * changes all four.
	 */
	public HSSFFont getNormalFontWeiss() {
		if(normalFontWeiss==null) {
			normalFontWeiss = super.createNormalFont(8);
			normalFontWeiss.setColor(HSSFColorPredefined.WHITE.getIndex());
		}

		return normalFontWeiss;
	}

	/**
	 * The fill only shows because the pattern is set to solid foreground; without that line the
	 * foreground colour would not be drawn.
	 */
	public HSSFCellStyle getNormalLeftDunkel40Style() {
		if (normalLeftDunkel40 == null) {
			normalLeftDunkel40 = super.createCellStyle();
			normalLeftDunkel40.setFont(getNormalFontWeiss());
			normalLeftDunkel40.setAlignment(HorizontalAlignment.LEFT);
			normalLeftDunkel40.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftDunkel40.setFillForegroundColor(HSSFColorPredefined.GREY_40_PERCENT.getIndex());
			normalLeftDunkel40.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return normalLeftDunkel40;
	}

	/**
	 * Same as the 40 percent style except for a darker 50 percent grey fill; both use the shared
	 * white font.
	 */
	public HSSFCellStyle getNormalLeftDunkel50Style() {
		if (normalLeftDunkel50 == null) {
			normalLeftDunkel50 = super.createCellStyle();
			normalLeftDunkel50.setFont(getNormalFontWeiss());
			normalLeftDunkel50.setAlignment(HorizontalAlignment.LEFT);
			normalLeftDunkel50.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftDunkel50.setFillForegroundColor(HSSFColorPredefined.GREY_50_PERCENT.getIndex());
			normalLeftDunkel50.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return normalLeftDunkel50;
	}


	/**
	 * Unlike the 40 and 50 percent variants, the 25 percent grey styles each call
	 * createNormalFont(8) themselves instead of sharing a cached font.
	 */
	public HSSFCellStyle getNormalLeftDunkelStyle() {
		if (normalLeftDunkel == null) {
			normalLeftDunkel = super.createCellStyle();
			normalLeftDunkel.setFont(super.createNormalFont(8));
			normalLeftDunkel.setAlignment(HorizontalAlignment.LEFT);
			normalLeftDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			normalLeftDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return normalLeftDunkel;
	}

	/**
	 * Same grey fill as getNormalLeftDunkelStyle, but text wraps inside the cell.
	 */
	private HSSFCellStyle getNormalLeftWrapDunkelStyle() {
		if (normalLeftWrapDunkel == null) {
			normalLeftWrapDunkel = super.createCellStyle();
			normalLeftWrapDunkel.setFont(super.createNormalFont(8));
			normalLeftWrapDunkel.setAlignment(HorizontalAlignment.LEFT);
			normalLeftWrapDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftWrapDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			normalLeftWrapDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			normalLeftWrapDunkel.setWrapText(true);
		}
		return normalLeftWrapDunkel;
	}

	/**
	 * Takes its number format from the inherited getIntegerFormat, so it shows numbers the way the
	 * white-background integer style does, on a grey fill.
	 */
	private HSSFCellStyle getIntegerNormalRightDunkelStyle() {
		if (integerNormalRightDunkel == null) {
			integerNormalRightDunkel = super.createCellStyle();
			integerNormalRightDunkel.setFont(super.createNormalFont(8));
			integerNormalRightDunkel.setAlignment(HorizontalAlignment.RIGHT);
			integerNormalRightDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			integerNormalRightDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			integerNormalRightDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			integerNormalRightDunkel.setDataFormat(getIntegerFormat());
		}
		return integerNormalRightDunkel;
	}

	/**
	 * Right-aligned wrapping text on the 25 percent grey fill, with no number format set.
	 */
	private HSSFCellStyle getNormalRightWrapDunkelStyle() {
		if (normalRightWrapDunkel == null) {
			normalRightWrapDunkel = super.createCellStyle();
			normalRightWrapDunkel.setFont(super.createNormalFont(8));
			normalRightWrapDunkel.setAlignment(HorizontalAlignment.RIGHT);
			normalRightWrapDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			normalRightWrapDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			normalRightWrapDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			normalRightWrapDunkel.setWrapText(true);
		}
		return normalRightWrapDunkel;
	}


	/**
	 * Uses getDoubleFormat, so a value such as 7.25 appears as 7.3 on grey.
	 */
	private HSSFCellStyle getStundenDezimalNormalDunkelStyle() {
		if (stundenDezimalNormalDunkel == null) {
			stundenDezimalNormalDunkel = super.createCellStyle();
			stundenDezimalNormalDunkel.setFont(super.createNormalFont(8));
			stundenDezimalNormalDunkel.setAlignment(HorizontalAlignment.RIGHT);
			stundenDezimalNormalDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			stundenDezimalNormalDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			stundenDezimalNormalDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			stundenDezimalNormalDunkel.setDataFormat(getDoubleFormat());
		}
		return stundenDezimalNormalDunkel;
	}

	/**
	 * Header variant with a bold font built with argument 10 rather than 8, centred and wrapping,
	 * on the grey fill.
	 */
	private HSSFCellStyle getHeaderBoldNormalCenterTopDunkelStyle() {
		if(headerBoldNormalCenterTopDunkel==null) {
			headerBoldNormalCenterTopDunkel = super.createCellStyle();
			headerBoldNormalCenterTopDunkel.setFont(super.createBoldNormalFont(10));
			headerBoldNormalCenterTopDunkel.setAlignment(HorizontalAlignment.CENTER);
			headerBoldNormalCenterTopDunkel.setVerticalAlignment(VerticalAlignment.TOP);
			headerBoldNormalCenterTopDunkel.setWrapText(true);
			headerBoldNormalCenterTopDunkel.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			headerBoldNormalCenterTopDunkel.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return headerBoldNormalCenterTopDunkel;
	}

	/**
	 * Public, unlike most grey variants, so it can also be used without the boolean selector
	 * below.
	 */
	public HSSFCellStyle getBoldLeftDunkelStyle() {
		if(boldLeftDunkelStyle==null) {
			boldLeftDunkelStyle = super.createCellStyle();
			boldLeftDunkelStyle.setFont(super.createBoldNormalFont(8));
			boldLeftDunkelStyle.setAlignment(HorizontalAlignment.LEFT);
			boldLeftDunkelStyle.setVerticalAlignment(VerticalAlignment.TOP);
			boldLeftDunkelStyle.setFillForegroundColor(HSSFColorPredefined.GREY_25_PERCENT.getIndex());
			boldLeftDunkelStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return boldLeftDunkelStyle;
	}

	/**
	 * True returns the inherited white-background style and false the grey one, letting callers
	 * alternate row shading with a single flag; the same pattern holds for the six overloads that
	 * follow.
	 */
	public HSSFCellStyle getNormalLeftStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getNormalLeftStyle();
		}else {
			return getNormalLeftDunkelStyle();
		}
	}

	public HSSFCellStyle getNormalLeftWrapStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getNormalLeftWrapStyle();
		}else {
			return getNormalLeftWrapDunkelStyle();
		}
	}

	public HSSFCellStyle getIntegerNormalRightStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getIntegerNormalRightStyle();
		}else {
			return getIntegerNormalRightDunkelStyle();
		}
	}

	public HSSFCellStyle getNormalRightWrapStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getNormalRightWrapStyle();
		}else {
			return getNormalRightWrapDunkelStyle();
		}
	}

	/**
	 * For example, getStundenDezimalNormalStyle(false) returns the grey style with the "#,##0.0"
	 * format, while true returns whatever the inherited method supplies.
	 */
	public HSSFCellStyle getStundenDezimalNormalStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getStundenDezimalNormalStyle();
		}else {
			return getStundenDezimalNormalDunkelStyle();
		}
	}

	public HSSFCellStyle getHeaderBoldNormalCenterTopStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getHeaderBoldNormalCenterTopStyle();
		}else {
			return getHeaderBoldNormalCenterTopDunkelStyle();
		}
	}

	public HSSFCellStyle getBoldLeftStyle(boolean weisserHintergrund) {
		if(weisserHintergrund) {
			return super.getBoldLeftStyle();
		}else {
			return getBoldLeftDunkelStyle();
		}
	}

	/**
	 * No fill is set, so only the light grey font sets these cells apart; the right-aligned twin
	 * below shares the same font.
	 */
	public HSSFCellStyle getNormalLeftHelleSchriftStyle() {
		if (normalLeftHelleSchriftStyle == null) {
			normalLeftHelleSchriftStyle = super.createCellStyle();
			normalLeftHelleSchriftStyle.setFont(getNormalFontLightGrey());
			normalLeftHelleSchriftStyle.setAlignment(HorizontalAlignment.LEFT);
			normalLeftHelleSchriftStyle.setVerticalAlignment(VerticalAlignment.TOP);
		}
		return normalLeftHelleSchriftStyle;
	}

	public HSSFCellStyle getNormalRightHelleSchriftStyle() {
		if (normalRightHelleSchriftStyle == null) {
			normalRightHelleSchriftStyle = super.createCellStyle();
			normalRightHelleSchriftStyle.setFont(getNormalFontLightGrey());
			normalRightHelleSchriftStyle.setAlignment(HorizontalAlignment.RIGHT);
			normalRightHelleSchriftStyle.setVerticalAlignment(VerticalAlignment.TOP);
		}
		return normalRightHelleSchriftStyle;
	}



	/**
	 * Light green fill with the "#,##0.0" format; its font is a new one from createNormalFont(8)
	 * whose colour is not changed here.
	 */
	public HSSFCellStyle getDoubleNormalRightLightGreenStyle() {
		if (doubleNormalRightLightGreenStyle == null) {
			doubleNormalRightLightGreenStyle = super.createCellStyle();
			doubleNormalRightLightGreenStyle.setFont(super.createNormalFont(8));
			doubleNormalRightLightGreenStyle.setAlignment(HorizontalAlignment.RIGHT);
			doubleNormalRightLightGreenStyle.setVerticalAlignment(VerticalAlignment.TOP);
			doubleNormalRightLightGreenStyle.setFillForegroundColor(HSSFColorPredefined.LIGHT_GREEN.getIndex());
			doubleNormalRightLightGreenStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			doubleNormalRightLightGreenStyle.setDataFormat(getDoubleFormat());
		}
		return doubleNormalRightLightGreenStyle;
	}

	/**
	 * Dark green fill pairs with the shared white font, and the value uses the same one-decimal
	 * format as the light green style.
	 */
	public HSSFCellStyle getDoubleNormalRightGreenStyle() {
		if (doubleNormalRightGreenStyle == null) {
			doubleNormalRightGreenStyle = super.createCellStyle();
			doubleNormalRightGreenStyle.setFont(getNormalFontWeiss());
			doubleNormalRightGreenStyle.setAlignment(HorizontalAlignment.RIGHT);
			doubleNormalRightGreenStyle.setVerticalAlignment(VerticalAlignment.TOP);
			doubleNormalRightGreenStyle.setFillForegroundColor(HSSFColorPredefined.GREEN.getIndex());
			doubleNormalRightGreenStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			doubleNormalRightGreenStyle.setDataFormat(getDoubleFormat());
		}
		return doubleNormalRightGreenStyle;
	}


	/**
	 * Text counterpart of the light green number style: same fill and font setup but left-aligned
	 * and without a data format.
	 */
	public HSSFCellStyle getNormalLeftLightGreenStyle() {
		if (normalLeftLightGreenStyle == null) {
			normalLeftLightGreenStyle = super.createCellStyle();
			normalLeftLightGreenStyle.setFont(super.createNormalFont(8));
			normalLeftLightGreenStyle.setAlignment(HorizontalAlignment.LEFT);
			normalLeftLightGreenStyle.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftLightGreenStyle.setFillForegroundColor(HSSFColorPredefined.LIGHT_GREEN.getIndex());
			normalLeftLightGreenStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return normalLeftLightGreenStyle;
	}


	/**
	 * Text counterpart of the dark green number style, reusing the shared white font on the green
	 * fill.
	 */
	public HSSFCellStyle getNormalLeftGreenStyle() {
		if (normalLeftGreenStyle == null) {
			normalLeftGreenStyle = super.createCellStyle();
			normalLeftGreenStyle.setFont(getNormalFontWeiss());
			normalLeftGreenStyle.setAlignment(HorizontalAlignment.LEFT);
			normalLeftGreenStyle.setVerticalAlignment(VerticalAlignment.TOP);
			normalLeftGreenStyle.setFillForegroundColor(HSSFColorPredefined.GREEN.getIndex());
			normalLeftGreenStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}
		return normalLeftGreenStyle;
	}
}
