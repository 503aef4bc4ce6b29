package de.archimedon.base.util.excel.excelExporter;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * Base of the cell styles of an Excel export: creates styles and fonts in one workbook and holds
 * the styles for a white background. Each style is made once per instance and then reused.
 * Written for this project in place of the maker's base library, with only the members that
 * StylesUrlaubsuebersicht uses.
 */
public abstract class AbstractExcelStyles {

	private final HSSFWorkbook workbook;

	private HSSFCellStyle normalLeft;
	private HSSFCellStyle normalLeftWrap;
	private HSSFCellStyle integerNormalRight;
	private HSSFCellStyle normalRightWrap;
	private HSSFCellStyle stundenDezimalNormal;
	private HSSFCellStyle headerBoldNormalCenterTop;
	private HSSFCellStyle boldLeft;

	protected AbstractExcelStyles(HSSFWorkbook workbook) {
		this.workbook = workbook;
	}

	public HSSFWorkbook getWorkbook() {
		return workbook;
	}

	/**
	 * Adds a new style to the workbook.
	 */
	protected HSSFCellStyle createCellStyle() {
		return workbook.createCellStyle();
	}

	/**
	 * Adds a new font of the given height in points to the workbook.
	 */
	protected HSSFFont createNormalFont(int points) {
		HSSFFont font = workbook.createFont();
		font.setFontHeightInPoints((short) points);
		return font;
	}

	protected HSSFFont createBoldNormalFont(int points) {
		HSSFFont font = createNormalFont(points);
		font.setBold(true);
		return font;
	}

	/**
	 * The data format index for whole numbers with thousands grouping.
	 */
	public short getIntegerFormat() {
		return workbook.createDataFormat().getFormat("#,##0");
	}

	private HSSFCellStyle createStyle(HSSFFont font, HorizontalAlignment alignment) {
		HSSFCellStyle style = createCellStyle();
		style.setFont(font);
		style.setAlignment(alignment);
		style.setVerticalAlignment(VerticalAlignment.TOP);
		return style;
	}

	public HSSFCellStyle getNormalLeftStyle() {
		if(normalLeft==null) {
			normalLeft = createStyle(createNormalFont(8), HorizontalAlignment.LEFT);
		}
		return normalLeft;
	}

	public HSSFCellStyle getNormalLeftWrapStyle() {
		if(normalLeftWrap==null) {
			normalLeftWrap = createStyle(createNormalFont(8), HorizontalAlignment.LEFT);
			normalLeftWrap.setWrapText(true);
		}
		return normalLeftWrap;
	}

	public HSSFCellStyle getIntegerNormalRightStyle() {
		if(integerNormalRight==null) {
			integerNormalRight = createStyle(createNormalFont(8), HorizontalAlignment.RIGHT);
			integerNormalRight.setDataFormat(getIntegerFormat());
		}
		return integerNormalRight;
	}

	public HSSFCellStyle getNormalRightWrapStyle() {
		if(normalRightWrap==null) {
			normalRightWrap = createStyle(createNormalFont(8), HorizontalAlignment.RIGHT);
			normalRightWrap.setWrapText(true);
		}
		return normalRightWrap;
	}

	/**
	 * Hours as decimal numbers with one decimal place.
	 */
	public HSSFCellStyle getStundenDezimalNormalStyle() {
		if(stundenDezimalNormal==null) {
			stundenDezimalNormal = createStyle(createNormalFont(8), HorizontalAlignment.RIGHT);
			stundenDezimalNormal.setDataFormat(workbook.createDataFormat().getFormat("#,##0.0"));
		}
		return stundenDezimalNormal;
	}

	public HSSFCellStyle getHeaderBoldNormalCenterTopStyle() {
		if(headerBoldNormalCenterTop==null) {
			headerBoldNormalCenterTop = createStyle(createBoldNormalFont(10), HorizontalAlignment.CENTER);
			headerBoldNormalCenterTop.setWrapText(true);
		}
		return headerBoldNormalCenterTop;
	}

	public HSSFCellStyle getBoldLeftStyle() {
		if(boldLeft==null) {
			boldLeft = createStyle(createBoldNormalFont(8), HorizontalAlignment.LEFT);
		}
		return boldLeft;
	}
}
