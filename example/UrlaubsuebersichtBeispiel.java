import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import excel.urlaubsuebersicht.StylesUrlaubsuebersicht;

/**
 * Example caller: reads a semicolon-separated file (a header line, then a name and numbers per
 * employee) and writes it as a holiday overview .xls with white and grey rows.
 * Arguments: input file, output .xls.
 */
public class UrlaubsuebersichtBeispiel {

	public static void main(String[] args) throws Exception {
		List<String> lines = Files.readAllLines(Path.of(args[0]));
		try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(args[1])) {
			StylesUrlaubsuebersicht styles = StylesUrlaubsuebersicht.getInstance(workbook);
			HSSFSheet sheet = workbook.createSheet("Urlaubsübersicht");
			for(int r = 0; r < lines.size(); r++) {
				String[] fields = lines.get(r).split(";");
				HSSFRow row = sheet.createRow(r);
				boolean weisserHintergrund = r % 2 == 1;
				for(int c = 0; c < fields.length; c++) {
					HSSFCell cell = row.createCell(c);
					if(r == 0) {
						cell.setCellValue(fields[c]);
						cell.setCellStyle(styles.getHeaderBoldNormalCenterTopStyle(true));
					}else if(c == 0) {
						cell.setCellValue(fields[c]);
						cell.setCellStyle(styles.getNormalLeftStyle(weisserHintergrund));
					}else {
						cell.setCellValue(Double.parseDouble(fields[c]));
						cell.setCellStyle(styles.getStundenDezimalNormalStyle(weisserHintergrund));
					}
				}
			}
			workbook.write(out);
		}
	}
}
