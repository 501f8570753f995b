package com.net.util;

public final class Decimal
{
  public static final int[] POWERS_OF_TEN = { 1, 10, 100, 1000, 10000, 100000 };
  public int scale = 0;
  public int value = 0;

  public Decimal()
  {
  }

  // The packed value keeps the number of decimal places in its lowest two bits
  public Decimal(int paramInt)
  {
    this.scale = (paramInt % 4);
    if (this.scale < 0)
      this.scale += 4;
    this.value = ((paramInt - this.scale) / 4);
  }

  @Override
  public final String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer(16);
    localStringBuffer.append(this.value);
    int i = localStringBuffer.length();
    // skip the minus sign of negative values
    int j = 1;
    if (this.value >= 0)
      j = 0;
    if (this.scale > 0)
    {
      if (i - j <= this.scale)
      {
        localStringBuffer.insert(j, "0.");
        for (; i - j < this.scale; i++)
          localStringBuffer.insert(j + 2, '0');
      }
      else
      {
        localStringBuffer.insert(i - this.scale, '.');
      }
    }
    return localStringBuffer.toString();
  }
}
