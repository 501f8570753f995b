/*
 * Wraps a market message whose body is parsed as a ReportListResponse, and lets callers look up
 * report entries by identifier. Both constructors use the value 5014; the byte-array constructor
 * then parses the body through setBody.
 */
package com.wellebex.a.c.a.a.i.report;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 除权数返回数据
 */
public final class ExRightsMessage extends BaseMarketData
{
    private ReportListResponse body3;

	/**
	 * 创建数据包
	 */
	public ExRightsMessage()
	{
		super(5014, 5014);
	}

    public final void submit(Identifier data)
    {
        if (data == null) { return; }
        // The same identifier is both added as an item and set as the message identifier.
        addItem((Encodable) data);
        setIdentifier(data);
    }

    @Override
    public final boolean setBody(byte[] message)
    {
        try
        {
            // Sets both packet and body3. If the constructor throws, neither is reassigned
            // and the old body stays.
            body3 = (ReportListResponse) (packet = new ReportListResponse(message));
            refresh();
        }
        catch (Exception e)
        {
            // On failure the name is set to an error text and false is returned.
            setName("简化除权数据报文解包失败！");
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        return true;
    }

	/**
	 * 查找关键字匹配的数据项
	 * @param keyword 关键字
	 * @return 数据项对象，<br>null表示未找到匹配的关键字或者该实例还未设置数据项
	 */
	public ReportEntry findEntry(Identifier keyword)
	{
        // body3 stays null until a body has been parsed.
        if (body3 == null) { return null; }
        return body3.findEntry(keyword);
	}

	/**
	 * (non-Javadoc)
	 * @see BaseMarketData#BaseMarketData(byte[])
	 */
    public ExRightsMessage(byte[] pack)
	{
		super(pack);
		setSeqNo(5014);
		this.setBody(pack);
	}
}
