/*
 * Holds up to eight text cells for one row and returns them by fixed getters or by index. The
 * adapter reads getCellCount of its header RowData to work out how many two-text column groups its
 * rows show.
 */
package com.wellebex.winner.trade.views.listview;

/**
 * 行数据
 */
public final class RowData
{
	private String[] cells;
	private int[] widths;


	/**
	 * The array keeps the caller's length, but only indexes 0 to 7 are copied, so any slot past
	 * the eighth reads as null.
	 */
	public RowData(String... cells)
	{
		this.cells = new String[cells.length];
		if (cells.length > 0)
		{
			this.cells[0] = cells[0];
		}
		if (cells.length > 1)
		{
			this.cells[1] = cells[1];
		}
		if (cells.length > 2)
		{
			this.cells[2] = cells[2];
		}
		if (cells.length > 3)
		{
			this.cells[3] = cells[3];
		}
		if (cells.length > 4)
		{
			this.cells[4] = cells[4];
		}
		if (cells.length > 5)
		{
			this.cells[5] = cells[5];
		}
		if (cells.length > 6)
		{
			this.cells[6] = cells[6];
		}
		if (cells.length > 7)
		{
			this.cells[7] = cells[7];
		}
	}

	/**
	 * @return the cell0
	 */
	public String getCell0()
	{
		return this.cells.length > 0 ? this.cells[0] : null;
	}

	/**
	 * @return the cell1
	 */
	public String getCell1()
	{
		return this.cells.length > 1 ? this.cells[1] : null;
	}

	/**
	 * @return the cell2
	 */
	public String getCell2()
	{
		return this.cells.length > 2 ? this.cells[2] : null;
	}

	/**
	 * @return the cell3
	 */
	public String getCell3()
	{
		return this.cells.length > 3 ? this.cells[3] : null;
	}
	
	
	/**
	 * @return the cell4
	 */
	public String getCell4()
	{
		return this.cells.length > 4 ? this.cells[4] : null;
	}
	
	
	/**
	 * @return the cell5
	 */
	public String getCell5()
	{
		return this.cells.length > 5 ? this.cells[5] : null;
	}
	
	
	/**
	 * @return the cell6
	 */
	public String getCell6()
	{
		return this.cells.length > 6 ? this.cells[6] : null;
	}
	
	
	/**
	 * @return the cell7
	 */
	public String getCell7()
	{
		return this.cells.length > 7 ? this.cells[7] : null;
	}
	

	/**
	 * An index outside 0 to 7 returns null. An index in range but past the array length also
	 * returns null, through the guarded getters.
	 */
	public String getCell(int index)
	{
		switch (index)
		{
		case 0:
			return getCell0();
		case 1:
			return getCell1();
		case 2:
			return getCell2();
		case 3:
			return getCell3();
		case 4:
			return getCell4();
		case 5:
			return getCell5();
		case 6:
			return getCell6();
		case 7:
			return getCell7();
		default:
			return null;
		}
	}

	/**
	 * Counts slots, including null cells. For example, five cells give 5, which the adapter turns
	 * into three column groups.
	 */
	public int getCellCount()
	{
		return this.cells == null ? 0 : this.cells.length;
	}
	
	
	/**
	 * Returns the held array reference as it is.
	 */
	public int[] getWidths()
	{
		return widths;
	}

}
