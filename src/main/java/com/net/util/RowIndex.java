package com.net.util;

/**
 * One entry of a ResultTable's index list: the stored row that the n-th position of the index shows.
 */
public class RowIndex {
  private final int row;

  public RowIndex(int row) {
    this.row = row;
  }

  public int getRow() {
    return this.row;
  }
}
