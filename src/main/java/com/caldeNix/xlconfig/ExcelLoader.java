/*
 * Reads every file in a directory as an .xlsx workbook and publishes each sheet as a lookup table
 * in application global data. loadData walks the directory and passes each file's stream to
 * loadXlInMap. loadXlInMap opens the workbook and takes row 0 of each sheet as column headers
 * through getHeader. It turns every later row into a key and a header-to-value map through
 * getValue, then stores the finished map under the sheet name. getCellValue turns a single cell
 * into the text used for both headers and values.
 */
package com.caldeNix.xlconfig;

import com.audium.server.global.ApplicationStartAPI;
import com.obnelia.util.AppLogging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelLoader
{

	/**
	 * Startup API that receives each sheet's map through setGlobalData; the constructor sets it
	 * once and every sheet loaded uses it.
	 */
	private ApplicationStartAPI data;

	public ExcelLoader(ApplicationStartAPI data)
	{
		this.data = data;

	}

	/**
	 * One try covers the whole loop, so an exception from opening a file, such as FileInputStream
	 * refusing a subdirectory, is logged once and the files after it are skipped. Bad workbooks do
	 * not stop the loop, because loadXlInMap catches its own errors.
	 */
	public void loadData(final String strDirectoryPath)
	{
		File xlFilePath = null;
		File[] arrXlFiles = null;
		try
		{
			// Create File from specified path
			xlFilePath = new File(strDirectoryPath);

			// Check path is directory or not
			if (xlFilePath.isDirectory())
			{
				// Get files from directory
				arrXlFiles = xlFilePath.listFiles();

				// Check the directory listing is available
				if (arrXlFiles != null)
				{
					// Loading XL in map for each file in directory
					for (final File objFile : arrXlFiles)
					{
						AppLogging.InfoLog("XL File Loading :" + objFile.getAbsolutePath());

						// Getting XL file name
						AppLogging.InfoLog("XL File Name :" + objFile.getName());

						// Load XL in map
						loadXlInMap(new FileInputStream(objFile));
					}
				}
				else
				{
					AppLogging.InfoLog("XL File is not available");
				}
			}
			else
			{
				AppLogging.InfoLog("XL File Path is not a Directory");
			}
		}
		catch (final Exception e)
		{
			AppLogging.ErrorLog("EXCEL LOADER : ", e);
		}
		finally
		{
			xlFilePath = null;
			arrXlFiles = null;
		}

	}

	// Create MAP from XL file
	private void loadXlInMap(final FileInputStream file)
	{
		// This method owns the stream: the finally block closes it whether or not the workbook
		// parses, so callers must not reuse it.
		try
		{
			// Creates a workbook object from the loaded XL file stream.
			final XSSFWorkbook workbook = new XSSFWorkbook(file);
			AppLogging.InfoLog("Number of Sheet :" + workbook.getNumberOfSheets());
			// Loop through sheets in XL
			for (int i = 0; i < workbook.getNumberOfSheets(); i++)
			{
				// Creates a sheet object to retrive object
				final XSSFSheet sheet = workbook.getSheetAt(i);
				AppLogging.InfoLog("******** Loading Sheet :" + workbook.getSheetName(i) + "**********");

				// A fresh header list and result map for each sheet keep one sheet's columns and
				// rows out of the next.
				List<String> objHeader = new ArrayList<String>();
				Map<String, Map<String, String>> objFinalMap = new HashMap<String, Map<String, String>>();
				// Function to get column header in XL sheet
				getHeader(objHeader, sheet);
				AppLogging.InfoLog("******** Column Header :" + objHeader.toString() + "**********");

				// Loop through rows in sheet
				for (int j = 1; j <= sheet.getLastRowNum(); j++)
				{
					// Row object through which we can get cell data
					final Row row = sheet.getRow(j);
					// Function to get data from cell and insert in map; an empty row has no Row
					if (row != null)
					{
						getValue(row, objHeader, objFinalMap);
					}
				}
				// For example, a sheet "Rates" with headers "ID|Count" and a row "A1|5" is stored
				// as Rates -> {A1 -> {Count=5}}.
				data.setGlobalData(workbook.getSheetName(i), objFinalMap);

			}
		}
		catch (final Exception e)
		{
			// A failure here stops the remaining sheets of this workbook, but sheets already
			// passed to setGlobalData keep their maps.
			AppLogging.ErrorLog("EXCEL LOADER : " + e);
		}
		finally
		{
			try
			{
				if (file != null)
				{
					file.close();
				}
			}
			catch (final IOException e)
			{
				AppLogging.ErrorLog(e);
			}
		}

	}

	// Function to get header of xl sheet
	private void getHeader(final List<String> header, final XSSFSheet sheet)
	{
		Cell cell;
		final Row row = sheet.getRow(0);
		// An empty sheet, or an empty first row, gives no headers
		final int column = row == null ? 0 : row.getLastCellNum();
		for (int j = 0; j < column; j++)
		{
			cell = row.getCell(j);
			// List index equals column index, which getValue relies on to pair each cell with its
			// header.
			header.add(getCellValue(cell));
		}
	}

	// Function to get data value from xl in map in key value pair
	private void getValue(final Row row, final List<String> header, final Map<String, Map<String, String>> objFinalMap)
	{
		Cell cell;
		String key = null;
		// Column 0 becomes the outer key, untrimmed. Every other non-blank cell is stored under
		// its trimmed header as trimmed text, so blank or missing cells, and cells past the last
		// header, leave no entry.
		final Map<String, String> objMap = new HashMap<String, String>();
		final int column = row.getLastCellNum();
		for (int i = 0; i <= column; i++)
		{
			if (i == 0)
			{
				// First column holds the row key
				cell = row.getCell(0);
				key = getCellValue(cell);
			}
			else
			{
				cell = row.getCell(i);
				if (cell != null && i < header.size())
				{
					if (cell.getCellType() != Cell.CELL_TYPE_BLANK)
					{
						objMap.put(header.get(i).trim(), getCellValue(cell).trim());
					}
				}
			}
		}
		AppLogging.InfoLog("Key :" + key);
		AppLogging.InfoLog("Value :" + objMap.toString());
		// A later row with the same key replaces the earlier row's map.
		objFinalMap.put(key, objMap);
	}

	// Function to get cell data type and data
	private String getCellValue(final Cell cell)
	{
		// Only numeric, string and boolean cells give text; other types, and a missing cell, return
		// the empty string. Numbers are cast to int, so 12.7 becomes "12".
		String strCellValue = "";
		// Check the cell type and format accordingly
		switch (cell == null ? Cell.CELL_TYPE_BLANK : cell.getCellType())
		{
			case Cell.CELL_TYPE_NUMERIC:
				strCellValue += (int) cell.getNumericCellValue();
				break;
			case Cell.CELL_TYPE_STRING:
				strCellValue += cell.getStringCellValue();
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				strCellValue += cell.getBooleanCellValue();
				break;
		}
		return strCellValue;
	}

}
